// Plain stand-in for the beacon SDK's manager (device, vendor unknown; the code's obfuscated name): a scan round reports the regions in range.
package com.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    private static c_2 instance;
    // The beacons the stand-in radio "hears"; a test sets them with setRegionsInRange.
    private static final List<a_2> regionsInRange = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private b_2 listener;

    private c_2() {
    }

    // getInstance
    public static synchronized c_2 a(Context context) {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    // Binds the SDK to the calling service; the stand-in needs nothing from it.
    public static void b(Context context) {
    }

    public static synchronized void setRegionsInRange(String... uids) {
        regionsInRange.clear();
        for (String uid : uids) {
            regionsInRange.add(new a_2(uid));
        }
    }

    // setListener
    public void a(b_2 listener) {
        this.listener = listener;
    }

    // Runs one scan round on the main thread: started, each region in range sighted, ended.
    public void a() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                List<a_2> regions;
                synchronized (c_2.class) {
                    regions = new ArrayList<>(regionsInRange);
                }
                listener.a(1);
                for (a_2 region : regions) {
                    listener.c(region);
                }
                listener.a(2);
            }
        });
    }
}

package com.cyvivex.fanskit.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.cyvivex.fanskit.models.event.Event;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Singleton holding the selected event, persisted as JSON in the shared "fansKitPrefs" file.
 */
public class EventManager {
    private static EventManager instance;
    private SharedPreferences preferences;
    private Event currentEvent;
    private Set<EventManager.EventChangeListener> listeners = new HashSet();

    /**
     * Null until init has been called.
     */
    public static EventManager getInstance() {
        return instance;
    }

    /**
     * Later calls are ignored, so the first context wins.
     */
    public static void init(Context context) {
        if(instance == null) {
            instance = new EventManager(context);
        }

    }

    private void notifyListeners() {
        // Callbacks always run on the main thread. They read currentEvent when they run, not when
        // they are posted.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Iterates a snapshot so listeners may add or remove themselves during the
                // callback.
                HashSet tmpListeners = new HashSet();
                tmpListeners.addAll(EventManager.this.listeners);
                Iterator iterator = tmpListeners.iterator();

                while(iterator.hasNext()) {
                    EventManager.EventChangeListener listener = (EventManager.EventChangeListener)iterator.next();
                    listener.onEventChanged(EventManager.this.currentEvent);
                }

            }
        });
    }

    public void addListener(EventManager.EventChangeListener listener) {
        this.listeners.add(listener);
    }

    private EventManager(Context context) {
        this.preferences = context.getSharedPreferences("fansKitPrefs", Context.MODE_PRIVATE);
        String eventStr = this.preferences.getString("currentEvent", (String)null);
        if(eventStr != null) {
            this.currentEvent = (new Gson()).fromJson(eventStr, Event.class);
            // Posted rather than run directly, so listeners added right after init still receive
            // the restored event.
            this.notifyListeners();
        }
    }

    public void setCurrentEvent(Event newEvent) {
        // Skips the update when both events are null or the events are equal. A null event is
        // persisted as the JSON text "null".
        if((this.currentEvent != null || newEvent != null) && (this.currentEvent == null || !this.currentEvent.equals(newEvent))) {
            this.currentEvent = newEvent;
            String eventStr = (new Gson()).toJson(newEvent);
            SharedPreferences.Editor edit = this.preferences.edit();
            edit.putString("currentEvent", eventStr);
            edit.apply();
            this.notifyListeners();
        }
    }

    public Event getCurrentEvent() {
        return this.currentEvent;
    }

    public void removeListener(EventManager.EventChangeListener listener) {
        this.listeners.remove(listener);
    }

    public interface EventChangeListener {
        void onEventChanged(Event event);
    }
}

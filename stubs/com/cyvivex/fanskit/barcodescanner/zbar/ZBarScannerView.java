// Plain stand-in for the ZBar camera scanner view (device): while the camera runs, a code shown to it (scan) goes to the result handler.
package com.cyvivex.fanskit.barcodescanner.zbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ZBarScannerView extends FrameLayout {
    public interface ResultHandler {
        void handleResult(Result rawResult);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<BarcodeFormat> formats = new ArrayList<>();
    private ResultHandler resultHandler;
    private boolean cameraStarted;
    private boolean flash;

    public ZBarScannerView(Context context) {
        super(context);
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
    }

    public void setFlash(boolean flag) {
        flash = flag;
    }

    public boolean getFlash() {
        return cameraStarted && flash;
    }

    /**
     * Shows a code to the camera: read only while the camera runs and only in one of the formats
     * set; the result reaches the handler on the main thread, as a decoded frame does. Returns
     * whether the code was read.
     */
    public boolean scan(String contents, BarcodeFormat format) {
        if (!cameraStarted || resultHandler == null || !formats.contains(format)) {
            return false;
        }
        final ResultHandler target = resultHandler;
        final Result result = new Result(contents, format);
        handler.post(new Runnable() {
            @Override
            public void run() {
                target.handleResult(result);
            }
        });
        return true;
    }
}

// Plain stand-in for the barcode scanner's camera helper (device): asks the package manager whether the camera has a flash.
package com.cyvivex.fanskit.barcodescanner.core;

import android.content.Context;
import android.content.pm.PackageManager;

public class CameraUtils {
    public static boolean isFlashSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }
}

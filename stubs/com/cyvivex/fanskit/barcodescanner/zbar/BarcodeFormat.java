// Plain stand-in for the barcode scanner's formats (device): the symbologies the ticket scanner reads.
package com.cyvivex.fanskit.barcodescanner.zbar;

public enum BarcodeFormat {
    I25, CODE39, QRCODE
}

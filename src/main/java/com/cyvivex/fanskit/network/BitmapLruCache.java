package com.cyvivex.fanskit.network;

import android.graphics.Bitmap;

import com.android.volley.toolbox.h;

public class BitmapLruCache extends android.support.v4.e.e<String, Bitmap> implements h.b_2 {

	/**
	 * maxSize is in bytes, to match the byte sizes that b returns.
	 */
	public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Bitmap a(String key) {
        // The Object cast selects the inherited overload; without it this method would call
        // itself.
        return a((Object) key);
    }

    @Override
    public void a(String key, Bitmap bitmap) {
        a((Object) key, (Object) bitmap);
    }

    // Entries are sized by their bitmap's byte count
    @Override
    protected int b(String key, Bitmap value) {
        // For example, a 100×100 ARGB_8888 bitmap has 400 row bytes, so it counts as 40,000.
        return value.getRowBytes() * value.getHeight();
    }

}

package com.cyvivex.fanskit.network;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

public class BitmapLruCache extends android.support.v4.util.LruCache<String, Bitmap> implements ImageLoader.ImageCache {

	/**
	 * maxSize is in bytes, to match the byte sizes that sizeOf returns.
	 */
	public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Bitmap getBitmap(String key) {
        return get(key);
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        put(key, bitmap);
    }

    // Entries are sized by their bitmap's byte count
    @Override
    protected int sizeOf(String key, Bitmap value) {
        // For example, a 100×100 ARGB_8888 bitmap has 400 row bytes, so it counts as 40,000.
        return value.getRowBytes() * value.getHeight();
    }

}

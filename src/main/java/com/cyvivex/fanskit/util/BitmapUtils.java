/*
 * Turns bitmaps and drawables into new ARGB_8888 bitmaps for display. cropToCircle shifts a shader
 * so the centre square of the source fills a circle, and can stroke a border just inside its edge.
 * BitmapBorderOptions carries the shape, border width and color that such a crop needs.
 * drawableToBitmap renders a drawable at a fixed or intrinsic size, and overlay stretches one
 * bitmap over a copy of another.
 */
package com.cyvivex.fanskit.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmap transformations for photos and icons.
 */
public class BitmapUtils {

    /**
     * How ImageLoader transforms a loaded bitmap: CIRCULAR crops it to a circle with a border.
     */
    public static class BitmapBorderOptions {

        /**
         * NONE has no factory here, so the public constructor builds it and leaves borderWidth and
         * color at 0.
         */
        public enum Shape {
            NONE,
            CIRCULAR,
        }

        /**
         * Only createCircular sets borderWidth. Color can still change later through setColor,
         * while shape and borderWidth stay fixed after creation.
         */
        private Shape shape;
        private float borderWidth;
        private int color;

        public BitmapBorderOptions(Shape shape) {
            this.shape = shape;
        }

        public static BitmapBorderOptions createCircular(float borderWidth, int color) {
            BitmapBorderOptions options = new BitmapBorderOptions(Shape.CIRCULAR);
            options.borderWidth = borderWidth;
            options.color = color;
            return options;
        }

        public Shape getShape() {
            return shape;
        }

        public float getBorderWidth() {
            return borderWidth;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }
    }

    /**
     * Crops the centre square of the bitmap to a circle and draws a border of borderWidth pixels in
     * color around it (none for 0).
     */
    public static Bitmap cropToCircle(Bitmap bitmap, float borderWidth, int color) {
        // The shorter side sets the output size, so a 300 x 200 bitmap gives a 200 x 200 result.
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // ARGB_8888 has an alpha channel, so the pixels outside the drawn circle stay transparent.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        float radius = size / 2f;

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifting by half the excess centres the square. For 300 x 200 the shift is (-50, 0), so
        // the circle samples columns 50 to 249.
        matrix.setTranslate(-(bitmap.getWidth() - size) / 2f, -(bitmap.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        canvas.drawCircle(radius, radius, radius, paint);

        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(color);
            // A stroke straddles its path, so the radius shrinks by half the width to keep the
            // border inside the bitmap. Size 200 and width 4 give radius 98, and the stroke runs
            // from 96 to 100.
            canvas.drawCircle(radius, radius, radius - borderWidth / 2f, border);
        }
        return output;
    }

    /**
     * Draws the drawable into a bitmap of size x size pixels, or of its intrinsic size when size is
     * negative.
     */
    public static Bitmap drawableToBitmap(Drawable drawable, int size) {
        // With a negative size, a BitmapDrawable's own bitmap is returned rather than a copy, so
        // the caller shares it with the drawable.
        if (size < 0 && drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth is -1 for drawables without a size, and createBitmap rejects sizes
        // below 1, so the intrinsic path falls back to 1 pixel.
        int width = size < 0 ? Math.max(1, drawable.getIntrinsicWidth()) : size;
        int height = size < 0 ? Math.max(1, drawable.getIntrinsicHeight()) : size;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable paints into its bounds, so they must match the new bitmap. The bounds stay
        // changed for later draws of the same drawable.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns a copy of base with top drawn over it, scaled to base's size.
     */
    public static Bitmap overlay(Bitmap base, Bitmap top) {
        Bitmap output = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(base, 0, 0, null);
        // A null source rectangle takes all of top and stretches it into base's rectangle.
        // FILTER_BITMAP_FLAG smooths that scaling.
        canvas.drawBitmap(top, null, new Rect(0, 0, base.getWidth(), base.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        return output;
    }
}

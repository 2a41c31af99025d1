// Stand-in for the action-bar home icon drawable (not served): three bars that turn into an arrow as the drawer slides open.
package ui.drawable;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ActionBarIconDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** The icon's size, as a share of the action bar's 24dp icon size. */
    private float maximumIconSize = 1f;
    private float slideOffset;

    public ActionBarIconDrawable(Resources resources) {
        density = resources.getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    public void setMaximumIconSize(float maximumIconSize) {
        this.maximumIconSize = maximumIconSize;
        invalidateSelf();
    }

    public void setDrawerOpen(boolean drawerOpen) {
        setSlideOffset(drawerOpen ? 1f : 0f);
    }

    public void setSlideOffset(float slideOffset) {
        this.slideOffset = Math.max(0f, Math.min(1f, slideOffset));
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) (maximumIconSize * 24 * density);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) (maximumIconSize * 24 * density);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(getIntrinsicWidth(), Math.min(bounds.width(), bounds.height()));
        float left = bounds.exactCenterX() - size / 2;
        float right = left + size;
        float centerY = bounds.exactCenterY();
        float gap = size / 3;
        float t = slideOffset;
        // Open, the outer bars fold from the right onto the left end of the middle bar: an arrow.
        canvas.drawLine(left, centerY, right, centerY, paint);
        canvas.drawLine(left, centerY - gap * (1 - t), right - size / 2 * t, centerY - gap - (size / 2 - gap) * t, paint);
        canvas.drawLine(left, centerY + gap * (1 - t), right - size / 2 * t, centerY + gap + (size / 2 - gap) * t, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

// Stand-in for android-spinnerwheel's AbstractWheel (not served): shows its adapter's current item; dragging turns it by one item per step.
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import antistatic.spinnerwheel.adapters.WheelViewAdapter;

public abstract class AbstractWheel extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelViewAdapter viewAdapter;
    private boolean cyclic;
    private int currentItem;
    private float lastY;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        currentItem = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (cyclic) {
            index = ((index % count) + count) % count;
        } else {
            // Out of range on a non-cyclic wheel, an index is clamped here (7 of 5 items gives 4);
            // the library ignores it and keeps its item.
            index = Math.max(0, Math.min(count - 1, index));
        }
        // No listeners hear of the change, unlike the library, which notifies its changing
        // listeners.
        currentItem = index;
        invalidate();
    }

    /** As tall as two lines of its text (the current item with room around it); as wide as it is let be. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (textPaint.getTextSize() * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter != null) {
            CharSequence text = viewAdapter.getItemText(currentItem);
            if (text != null) {
                textPaint.setColor(viewAdapter.getTextColor());
                float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(text.toString(), getWidth() / 2f, y, textPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float step = textPaint.getTextSize() * 1.5f;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float moved = lastY - event.getY();
                if (Math.abs(moved) >= step) {
                    // Jumps one item per step, without the library's smooth scroll and fling.
                    setCurrentItem(currentItem + (moved > 0 ? 1 : -1));
                    lastY = event.getY();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}

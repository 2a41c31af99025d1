// Stand-in for the SlidingLayer widget (renamed package, not served): a layer that opens when tapped, covering its
// parent, closes when tapped again, and reports opening and closing.
package com.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingLayer extends FrameLayout {
    public interface OnInteractListener {
        void onOpen();

        void onClose();

        void onOpened();

        void onClosed();
    }

    private OnInteractListener onInteractListener;
    private boolean opened;

    public SlidingLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!opened) {
                    openLayer(true);
                } else {
                    closeLayer(true);
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (opened && getParent() instanceof View) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(((View) getParent()).getHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Open, the layer is drawn over its parent from the top.
        setTranslationY(opened ? -top : 0);
    }

    public void setOnInteractListener(OnInteractListener listener) {
        onInteractListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    /**
     * smoothAnim is ignored: the layer opens at once and onOpen and onOpened come back to back,
     * unlike SlidingLayer, which animates the slide and calls onOpened when it ends.
     */
    public void openLayer(boolean smoothAnim) {
        if (!opened) {
            if (onInteractListener != null) {
                onInteractListener.onOpen();
            }
            opened = true;
            requestLayout();
            if (onInteractListener != null) {
                onInteractListener.onOpened();
            }
        }
    }

    /**
     * Closes at once likewise, with onClose and onClosed back to back.
     */
    public void closeLayer(boolean smoothAnim) {
        if (opened) {
            if (onInteractListener != null) {
                onInteractListener.onClose();
            }
            opened = false;
            requestLayout();
            if (onInteractListener != null) {
                onInteractListener.onClosed();
            }
        }
    }
}

// Stand-in for the SlidingLayer widget (renamed package, not served): a layer that opens when tapped and reports opening and closing.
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
                }
            }
        });
    }

    public void setOnInteractListener(OnInteractListener listener) {
        onInteractListener = listener;
    }

    public boolean isOpened() {
        return opened;
    }

    public void openLayer(boolean smoothAnim) {
        if (!opened) {
            if (onInteractListener != null) {
                onInteractListener.onOpen();
            }
            opened = true;
            if (onInteractListener != null) {
                onInteractListener.onOpened();
            }
        }
    }

    public void closeLayer(boolean smoothAnim) {
        if (opened) {
            if (onInteractListener != null) {
                onInteractListener.onClose();
            }
            opened = false;
            if (onInteractListener != null) {
                onInteractListener.onClosed();
            }
        }
    }
}

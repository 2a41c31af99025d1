/*
 * Loads remote images into ImageViews through RequestManager's Volley image loader. A view that
 * has no size yet gets a one-shot layout listener, and the load starts once the view has both
 * width and height. loadNow can add width, height and crop query parameters, drops any earlier
 * callback for the same view, and registers an ImageCallback that shows the bitmap, fading it in
 * when it did not come from memory. The view's original scale type is kept in its tag so it can be
 * restored after the FIT_XY placeholder, which is why load rejects views carrying any other tag.
 */
package com.cyvivex.fanskit.network;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.View.OnLayoutChangeListener;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.cyvivex.fanskit.FanskitResourceIds;
import com.cyvivex.fanskit.util.BitmapUtils;
import com.cyvivex.fanskit.util.BitmapUtils.BitmapBorderOptions;
import com.cyvivex.fanskit.util.QueryUrl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ImageLoader {
	private static final String TAG = ImageLoader.class.getSimpleName();

	public enum CropMode {
		NONE,
		CENTER,
		TOP,
		BOTTOM,
		LEFT,
		RIGHT,
	}

	private RequestManager requestManager;
	/**
	 * Pending callbacks. Each holds its view only weakly, and an entry is removed on success, on
	 * error, or when a new load for the same view or a collected view starts.
	 */
	private List<ImageCallback> callbacks = new ArrayList<>();
	/**
	 * The views hold these listeners strongly; this list keeps weak references only so pending
	 * listeners can be detached or removed.
	 */
	private List<WeakReference<OnLayoutChangeListener>> layoutListeners = new ArrayList<>();

	public ImageLoader(RequestManager requestManager) {
		this.requestManager = requestManager;
	}

	private void removeCallback(ImageCallback callback) {
		callbacks.remove(callback);
	}

	private String appendViewParams(String url, ImageView view, CropMode cropMode) {
		QueryUrl queryUrl = new QueryUrl(url);

		// Only measured sizes are sent. For example, a 300x0 view adds width=300 and no height.
		if (view.getWidth() > 0) {
			queryUrl.getParams().put("width", Integer.toString(view.getWidth()));
		}

		if (view.getHeight() > 0) {
			queryUrl.getParams().put("height", Integer.toString(view.getHeight()));
		}

		// For example, CENTER adds crop=center; NONE adds no crop parameter.
		if(cropMode != CropMode.NONE) {
			String cropString = "";
			switch (cropMode) {
				case TOP:
					cropString = "top";
					break;
				case BOTTOM:
					cropString = "bottom";
					break;
				case CENTER:
					cropString = "center";
					break;
				case LEFT:
					cropString = "left";
					break;
				case RIGHT:
					cropString = "right";
					break;
			}
			queryUrl.getParams().put("crop", cropString);
		}

		return queryUrl.toString();
	}

	private void loadNow(String url, ImageView view, CropMode cropMode, BitmapBorderOptions transformOptions, boolean useViewParams) {
		// Get rid of callbacks for the same view or for views that are gone
		Iterator<ImageCallback> i = callbacks.iterator();
		while (i.hasNext()) {
			ImageCallback callback = i.next();
			ImageView callbackView = callback.viewRef.get();
			// Clearing the weak reference means a late response for the old URL finds no view and
			// leaves the new image alone.
			if (callbackView == view || callbackView == null) {
				callback.clear();
				i.remove();
			}
		}

		if (useViewParams) {
			url = appendViewParams(url, view, cropMode);
		}

		ImageCallback callback = new ImageCallback(view, transformOptions);
		callbacks.add(callback);
		requestManager.loadImage(url, callback);
	}

	/**
	 * Same sizing rule as appendViewParams, using explicit numbers. For example, 200x0 adds only
	 * width=200.
	 */
	public String buildResizedUrl(String url, int width, int height) {
		QueryUrl queryUrl = new QueryUrl(url);

		if (width > 0) {
			queryUrl.getParams().put("width", Integer.toString(width));
		}

		if (height > 0) {
			queryUrl.getParams().put("height", Integer.toString(height));
		}

		return queryUrl.toString();
	}

	public void load(String url, ImageView view) {
		load(url, view, CropMode.NONE, null, true);
	}

	public void load(String url, ImageView view, CropMode cropMode) {
		load(url, view, cropMode, null, true);
	}

	public void load(String url, ImageView view, CropMode cropMode, BitmapBorderOptions bitmapBorderOptions) {
		load(url, view, cropMode, bitmapBorderOptions, true);
	}

	public void load(String url, ImageView view, boolean useViewParams) {
		load(url, view, CropMode.NONE, null, useViewParams);
	}

	public void load(String url, ImageView view, CropMode cropMode, BitmapBorderOptions transformOptions, boolean useViewParams) {
		// A null URL is logged and ignored, and the view keeps its current image.
		if(url == null) {
			Log.w(TAG, "loadImageAfterLayout method being called with a null url parameter");
			return;
		}
		// The only tag allowed is the ScaleType that ImageCallback stores.
		if(view.getTag() != null && !(view.getTag() instanceof ImageView.ScaleType)) {
			throw new IllegalArgumentException("ImageView must not have a tag.");
		}
		// Only a view with both dimensions zero waits for layout; if either is above zero the load
		// starts now.
		if (view.getWidth() == 0 && view.getHeight() == 0) {
			// Detach the previously registered layout listeners from this view and drop collected ones
			Iterator<WeakReference<OnLayoutChangeListener>> i = layoutListeners.iterator();
			while(i.hasNext()) {
				View.OnLayoutChangeListener layoutChangeListener = i.next().get();
				if(layoutChangeListener == null) {
					i.remove();
				}
				else {
					view.removeOnLayoutChangeListener(layoutChangeListener);
				}
			}

			OnLayoutChangeListener newListener = new LayoutChangeListener(url, cropMode, transformOptions, useViewParams);
			// Only a weak reference is kept here; the view itself holds the listener until it
			// fires.
			layoutListeners.add(new WeakReference<>(newListener));
			view.addOnLayoutChangeListener(newListener);
		} else {
			loadNow(url, view, cropMode, transformOptions, useViewParams);
		}
	}

	private class ImageCallback implements com.android.volley.toolbox.ImageLoader.ImageListener {
		private WeakReference<ImageView> viewRef;
		private BitmapBorderOptions transformOptions;

		public ImageCallback(ImageView view, BitmapBorderOptions transformOptions) {
			// Only the first callback for a view records its scale type, so later loads keep the
			// original rather than FIT_XY.
			if(view.getTag() == null) {
				view.setTag(view.getScaleType());
			}
			final float scale = Resources.getSystem().getDisplayMetrics().density;
			// The limit is 130dp in pixels. For example, at density 2.0 it is 260 px, and a 300 px
			// tall view shows the placeholder with FIT_XY.
			float pixelsHeightLimit = 130 * scale;
			if(view.getHeight() > pixelsHeightLimit) {
				view.setScaleType(ImageView.ScaleType.FIT_XY);
				view.setImageResource(FanskitResourceIds.DrawableIds.fe_image_view_placeholder);
			}
			viewRef = new WeakReference<>(view);
			this.transformOptions = transformOptions;
		}

		private void clear() {
			viewRef.clear();
		}

		private void setBitmap(ImageView view, Bitmap bitmap) {
			if(transformOptions != null && transformOptions.getShape() == BitmapBorderOptions.Shape.CIRCULAR) {
				view.setImageBitmap(BitmapUtils.cropToCircle(bitmap, transformOptions.getBorderWidth(), transformOptions.getColor()));
			} else {
				view.setImageBitmap(bitmap);
			}
		}

		@Override
		public void onErrorResponse(VolleyError error) {
			// On error the callback is dropped and whatever the view shows stays.
			removeCallback(this);
		}

		@Override
		public void onResponse(final com.android.volley.toolbox.ImageLoader.ImageContainer response, boolean isImmediate) {
			ImageView view = viewRef.get();
			// Volley first reports a cache miss with a null bitmap. The callback stays registered
			// until a call arrives that carries a bitmap.
			if (response.getBitmap() != null) {
				if (view != null) {
					// Restores the scale type saved in the tag, undoing the placeholder's FIT_XY.
					view.setScaleType((ImageView.ScaleType) view.getTag());
					// Bitmaps served at once from the memory cache appear directly; network
					// results fade in over 300 ms.
					if (isImmediate) {
						setBitmap(view, response.getBitmap());
					} else {
						view.setAlpha(0f);
						setBitmap(view, response.getBitmap());
						view.animate().alpha(1f).setDuration(300);
					}
				}
				removeCallback(this);
			}
		}
	}

	private class LayoutChangeListener implements OnLayoutChangeListener {
		private String url;
		private ImageLoader.CropMode cropMode;
		private boolean useViewParams;
		private BitmapBorderOptions transformOptions;

		private LayoutChangeListener(String url, ImageLoader.CropMode cropMode, BitmapBorderOptions transformOptions, boolean useViewParams) {
			this.url = url;
			this.cropMode = cropMode;
			this.transformOptions = transformOptions;
			this.useViewParams = useViewParams;
		}

		@Override
		public void onLayoutChange(View view, int left, int top, int right, int bottom,
								   int oldLeft, int oldTop, int oldRight, int oldBottom) {
			ImageView imageView = (ImageView) view;
			// Waits until both width and height are positive, then loads once and detaches itself,
			// so it fires only once.
			if (bottom - top > 0 && right - left > 0) {
				ImageLoader.this.loadNow(url, imageView, cropMode, transformOptions, useViewParams);
				imageView.removeOnLayoutChangeListener(this);

				// Clear myself from the listener list
				Iterator<WeakReference<OnLayoutChangeListener>> i = layoutListeners.iterator();
				while(i.hasNext()) {
					OnLayoutChangeListener onLayoutChangeListener = i.next().get();
					// Also removes listeners that have been garbage-collected.
					if(onLayoutChangeListener == null || onLayoutChangeListener == this) {
						i.remove();
					}
				}
			}
		}
	}
}

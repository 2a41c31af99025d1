/*
 * Draws an SVG map in a BackgroundView and lays marker views over it at map-relative positions.
 * The background view holds a gesture matrix that pinch and drag gestures change. Each change to
 * that matrix, to the picture or to the view size goes through transformChanged. That call redraws
 * the map and requests layout of this layout, so onLayout places every anchor again. Each anchor
 * is placed by passing its relative position through the fit-and-center picture matrix and then
 * through the gesture matrix. Anchors are kept in two maps: one by id for lookup, and one from
 * view to position for layout.
 */
package com.cyvivex.fanskit.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

import com.caverock.androidsvg.SVG;
import com.cyvivex.fanskit.models.venuemap.RelativePosition;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows an SVG map that can be zoomed and panned, with marker views (anchors) pinned to
 * positions relative to the map: x from 0 at the left edge to 1 at the right, y from 0 at the
 * top to 1 at the bottom. Anchors follow the map when it moves; an anchor at a negative position
 * (unknown) is not shown.
 */
public class AnchorLayout extends FrameLayout {
	private BackgroundView backgroundView;
	/**
	 * If an id is added twice, this map points to the newer view, but the older view keeps its
	 * entry in positions and stays a child.
	 */
	private final Map<String, View> anchors = new HashMap<>();
	private final Map<View, RelativePosition> positions = new HashMap<>();

	public AnchorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Null until the first SVG background is set.
	 */
	public BackgroundView getBackgroundView() {
		return backgroundView;
	}

	/**
	 * Renders the document as the map; a later call replaces the drawing and keeps the zoom.
	 */
	public void setSVGBackground(SVG svg) {
		if (backgroundView == null) {
			backgroundView = new BackgroundView(getContext());
			// Index 0 puts the map below every anchor, whether the anchor was added before or
			// after.
			addView(backgroundView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		// The gesture matrix is not reset here, so a new document keeps the current zoom and pan;
		// setPicture triggers a redraw and a relayout.
		backgroundView.setPicture(svg.renderToPicture());
	}

	public View getAnchor(String id) {
		return anchors.get(id);
	}

	/**
	 * Adds the view centered on the position, width by height pixels.
	 */
	public void addAnchor(View view, String id, RelativePosition position, int width, int height) {
		anchors.put(id, view);
		positions.put(view, position);
		addView(view, new LayoutParams(width, height));
	}

	public void moveAnchor(String id, RelativePosition position) {
		View view = anchors.get(id);
		if (view != null) {
			positions.put(view, position);
			// The new position takes effect only in onLayout, which this request schedules.
			requestLayout();
		}
	}

	public void toggleAnchorVisibility(String id) {
		View view = anchors.get(id);
		if (view != null) {
			// A GONE anchor is also not VISIBLE, so a toggle makes it VISIBLE.
			view.setVisibility(view.getVisibility() == VISIBLE ? INVISIBLE : VISIBLE);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// The superclass lays out every child with frame rules first; the loop then overrides the
		// bounds of each anchor.
		super.onLayout(changed, left, top, right, bottom);
		for (Map.Entry<View, RelativePosition> entry : positions.entrySet()) {
			View view = entry.getKey();
			RelativePosition position = entry.getValue();
			// A zero-size rectangle hides the anchor; this also covers anchors added before any
			// SVG background is set.
			if (backgroundView == null || position.getX() < 0 || position.getY() < 0) {
				view.layout(0, 0, 0, 0);
			} else {
				float[] point = backgroundView.mapPosition(position.getX(), position.getY());
				// The anchor is centered on the point: for the point (200,150) and a 40x20 view,
				// the bounds start at (180,140).
				int x = Math.round(point[0]) - view.getMeasuredWidth() / 2;
				int y = Math.round(point[1]) - view.getMeasuredHeight() / 2;
				view.layout(x, y, x + view.getMeasuredWidth(), y + view.getMeasuredHeight());
			}
		}
	}

	/**
	 * Draws the map picture fitted inside the view, zoomed between 1 and the maximum zoom by
	 * pinching and moved by dragging.
	 */
	public class BackgroundView extends View {
		private Picture picture;
		private final Matrix transform = new Matrix();
		/**
		 * The running product of the clamped scale factors, which the transform also holds; it
		 * stays between 1 and maxZoom.
		 */
		private float zoom = 1f;
		private float maxZoom = 1f;
		private final ScaleGestureDetector scaleDetector;
		private final GestureDetector dragDetector;

		BackgroundView(Context context) {
			super(context);
			// Pictures are drawn in software.
			setLayerType(LAYER_TYPE_SOFTWARE, null);
			scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
				@Override
				public boolean onScale(ScaleGestureDetector detector) {
					// The factor is clamped so zoom stays in [1, maxZoom]: with zoom 2, maxZoom 3
					// and a pinch of 2, the factor becomes 1.5 and zoom 3. While maxZoom is 1,
					// every factor clamps to 1.
					float factor = Math.max(1f / zoom, Math.min(detector.getScaleFactor(), maxZoom / zoom));
					zoom *= factor;
					// Scaling about the focus point keeps the map spot under the fingers in place.
					transform.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
					transformChanged();
					return true;
				}
			});
			dragDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
				@Override
				public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
					// The scroll distance is the previous position minus the current one, so it is
					// negated to move the map with the finger.
					transform.postTranslate(-distanceX, -distanceY);
					transformChanged();
					return true;
				}
			});
		}

		public void setMaxZoom(float maxZoom) {
			this.maxZoom = maxZoom;
		}

		void setPicture(Picture picture) {
			this.picture = picture;
			transformChanged();
		}

		/**
		 * The view point of a relative map position under the current zoom.
		 */
		float[] mapPosition(float x, float y) {
			float[] point = {x, y};
			getPictureMatrix().mapPoints(point);
			// The picture matrix is applied first and then the gesture transform, the same order
			// that onDraw uses on the canvas.
			transform.mapPoints(point);
			return point;
		}

		/**
		 * Maps relative positions (0 to 1) onto the picture fitted and centered in the view.
		 */
		private Matrix getPictureMatrix() {
			Matrix matrix = new Matrix();
			// With no picture or a zero-size picture, the identity matrix is returned, so a
			// relative position maps to the same numbers in pixels.
			if (picture != null && picture.getWidth() > 0 && picture.getHeight() > 0) {
				// The picture is fitted inside the view: a 200x200 picture in a 1000x500 view gets
				// scale min(5, 2.5) = 2.5. That gives a 500x500 area shifted by (250,0), so the
				// position (0.5,0.5) maps to (500,250).
				float scale = Math.min(getWidth() / (float) picture.getWidth(), getHeight() / (float) picture.getHeight());
				matrix.setScale(picture.getWidth() * scale, picture.getHeight() * scale);
				matrix.postTranslate((getWidth() - picture.getWidth() * scale) / 2, (getHeight() - picture.getHeight() * scale) / 2);
			}
			return matrix;
		}

		private void transformChanged() {
			invalidate();
			// Anchors are children of the outer layout, so that layout, not this view, must lay
			// out again.
			AnchorLayout.this.requestLayout();
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			// The fit scale and centering depend on the view size, so anchors must be placed
			// again.
			transformChanged();
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			scaleDetector.onTouchEvent(event);
			dragDetector.onTouchEvent(event);
			// Both detectors see every event, and returning true keeps the rest of the gesture
			// coming to this view.
			return true;
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);
			if (picture != null && picture.getWidth() > 0 && picture.getHeight() > 0) {
				canvas.save();
				canvas.concat(transform);
				Matrix matrix = getPictureMatrix();
				// The picture matrix maps 0..1, so it is scaled back to the picture's own size.
				matrix.preScale(1f / picture.getWidth(), 1f / picture.getHeight());
				canvas.concat(matrix);
				canvas.drawPicture(picture);
				canvas.restore();
			}
		}
	}
}

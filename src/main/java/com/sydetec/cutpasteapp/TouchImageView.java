package com.sydetec.cutpasteapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView whose image is fitted to the view at first, then zoomed with two fingers and
 * dragged with one; the listener hears of every move or zoom.
 */
public class TouchImageView extends ImageView {

	public interface OnTouchImageViewListener {
		void onMove();
	}

	private Matrix matrix = new Matrix();
	/**
	 * Zoom is reported against this, so the fitted image reads as 1.
	 */
	private float fitScale = 1f;
	private float lastX, lastY;
	private boolean dragging;
	private ScaleGestureDetector scaleDetector;
	private OnTouchImageViewListener touchImageViewListener;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// setImageMatrix only takes effect with the MATRIX scale type.
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context,
				new ScaleGestureDetector.SimpleOnScaleGestureListener() {
					@Override
					public boolean onScale(ScaleGestureDetector detector) {
						// Scaling about the focus keeps the point between the fingers in place;
						// there are no zoom limits.
						matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(),
								detector.getFocusX(), detector.getFocusY());
						moved();
						return true;
					}
				});
	}

	public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
		touchImageViewListener = listener;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// A new bitmap, like a new size, resets any zoom and pan to the fitted view.
		fit();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fit();
	}

	/** Scales the whole image into the view and centres it. */
	private void fit() {
		Drawable d = getDrawable();
		// Before layout the width is 0, and onSizeChanged fits again later; a drawable with no
		// intrinsic size is left alone.
		if (d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
			return;
		}
		// View 400x300 and image 40x20 give min(10, 15) = 10; the image shows at 400x200, shifted
		// down 50.
		fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(),
				(float) getHeight() / d.getIntrinsicHeight());
		matrix.setScale(fitScale, fitScale);
		matrix.postTranslate((getWidth() - fitScale * d.getIntrinsicWidth()) / 2,
				(getHeight() - fitScale * d.getIntrinsicHeight()) / 2);
		setImageMatrix(matrix);
	}

	private void moved() {
		setImageMatrix(matrix);
		if (touchImageViewListener != null) {
			touchImageViewListener.onMove();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first, so it tracks the second finger's down and up.
		scaleDetector.onTouchEvent(event);
		int action = event.getActionMasked();
		// One finger drags; a move right after a second finger lifts only takes up the new
		// position, so the image does not jump.
		if (action == MotionEvent.ACTION_MOVE && dragging) {
			matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
			moved();
		}
		dragging = event.getPointerCount() == 1 && action != MotionEvent.ACTION_UP;
		lastX = event.getX();
		lastY = event.getY();
		return true;
	}

	public float getCurrentZoom() {
		float[] values = new float[9];
		matrix.getValues(values);
		// MSCALE_X is the scale because this matrix only scales and translates; fit 10 and scale
		// 15 give zoom 1.5.
		return values[Matrix.MSCALE_X] / fitScale;
	}

	public boolean isZoomed() {
		// Exact float compare, so any pinch at all counts as zoomed.
		return getCurrentZoom() != 1f;
	}

	/** The part of the image that shows, in fractions of the image's width and height. */
	public RectF getZoomedRect() {
		Drawable d = getDrawable();
		Matrix inverse = new Matrix();
		matrix.invert(inverse);
		RectF rect = new RectF(0, 0, getWidth(), getHeight());
		inverse.mapRect(rect);
		// With fit 10 and shift 50 above, the view maps to (0, -5, 40, 25), giving fractions (0,
		// -0.25, 1, 1.25).
		rect.set(rect.left / d.getIntrinsicWidth(), rect.top / d.getIntrinsicHeight(),
				rect.right / d.getIntrinsicWidth(), rect.bottom / d.getIntrinsicHeight());
		// With no overlap, intersect leaves the rect unchanged, outside 0 to 1.
		rect.intersect(0, 0, 1, 1);
		return rect;
	}

	/** The centre of the part that shows, in fractions of the image. */
	public PointF getScrollPosition() {
		RectF rect = getZoomedRect();
		return new PointF(rect.centerX(), rect.centerY());
	}
}

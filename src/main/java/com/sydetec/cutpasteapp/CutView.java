package com.sydetec.cutpasteapp;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the photo at its own size from the top-left corner and the line the finger traces round
 * the part to cut; when the finger lifts, asks whether to keep the inside or the outside.
 */
public class CutView extends View {

	/** The current trace, in the photo's pixels; Edit_Activity cuts along it. */
	public static List<Point> Points = new ArrayList<Point>();

	private Bitmap bitmap;
	private Paint paint;

	public CutView(Context context, Bitmap bitmap) {
		super(context);
		this.bitmap = bitmap;
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		paint.setColor(Color.RED);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Cut_activity hands in no photo when temp.jpg is missing; then only the trace shows.
		if (bitmap != null) {
			canvas.drawBitmap(bitmap, 0, 0, null);
		}
		// The path is rebuilt from Points on every draw and never closed, so the segment back to
		// the start shows only if the trace ends where it began.
		Path path = new Path();
		for (Point point : Points) {
			if (path.isEmpty()) {
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
			}
		}
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The photo is drawn unscaled at (0,0), so these view coordinates are the photo's pixel
		// coordinates; fractions are truncated.
		Point point = new Point((int) event.getX(), (int) event.getY());
		switch (event.getActionMasked()) {
		// Replacing the list rather than clearing it also copes with a fixed-size list assigned
		// from outside.
		case MotionEvent.ACTION_DOWN:
			// A new trace starts a new list, so nothing of an earlier cut remains.
			Points = new ArrayList<Point>();
			Points.add(point);
			break;
		case MotionEvent.ACTION_MOVE:
			Points.add(point);
			break;
		// Only a lift asks the question; ACTION_CANCEL falls to default and leaves the trace
		// without a dialog.
		case MotionEvent.ACTION_UP:
			Points.add(point);
			askCrop();
			break;
		default:
			break;
		}
		invalidate();
		// True on the down is what keeps the moves and the lift of the gesture coming here.
		return true;
	}

	private void askCrop() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		builder.setMessage("Keep the part inside the line, or the part outside it?")
		.setPositiveButton("Crop", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				edit(true);
			}
		})
		.setNegativeButton("Non-crop", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				edit(false);
			}
		});
		builder.create().show();
	}

	/**
	 * True keeps the inside of Points, false the outside; Edit_Activity reads the trace from the
	 * static Points, not from the intent.
	 */
	private void edit(boolean crop) {
		Intent i = new Intent(getContext(), Edit_Activity.class);
		i.putExtra("crop", crop);
		getContext().startActivity(i);
	}
}

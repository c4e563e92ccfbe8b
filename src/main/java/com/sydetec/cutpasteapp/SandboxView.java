package com.sydetec.cutpasteapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;

/**
 * The pasted layer of the edit screen: the cut, which one finger drags and two fingers scale,
 * with a brightness shift.
 */
public class SandboxView extends TouchImageView {

	public SandboxView(Context context, Bitmap bitmap) {
		// Built in code, so there are no XML attributes.
		super(context, null);
		setImageBitmap(bitmap);
	}

	/** Adds progress, from -255 to 255, to the red, green and blue of every pixel. */
	public void setBrightProgress(int progress) {
		// A grey of 100 with progress 100 becomes 200; results clamp to 0 and 255.
		setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[] {
				1, 0, 0, 0, progress,
				0, 1, 0, 0, progress,
				0, 0, 1, 0, progress,
				0, 0, 0, 1, 0 })));
	}
}

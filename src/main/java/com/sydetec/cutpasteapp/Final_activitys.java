package com.sydetec.cutpasteapp;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

/** Shows the picture that the edit screen's Done put in Glob.bitmapfinal. */
public class Final_activitys extends Activity {

	ImageView ivfinal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.final_activity);
		ivfinal = (ImageView) findViewById(R.id.ivfinal);
		// Before any Done, Glob.bitmapfinal is null and the view shows no image.
		ivfinal.setImageBitmap(Glob.bitmapfinal);
	}
}

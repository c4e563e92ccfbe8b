/*
 * Lets the user choose an image through any app that answers ACTION_GET_CONTENT, decodes it into
 * Glob.bmp and opens the adjust screen; a tap on ivpick sends the request and onActivityResult
 * handles the answer.
 */
package com.sydetec.cutpasteapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.FileNotFoundException;

public class Main_Activity extends Activity {
	public static final int PICK_PICTURE = 0;
	ImageView ivpick;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		ivpick = (ImageView) findViewById(R.id.ivpick);

		ivpick.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT,
						null);
				photoPickerIntent.setType("image/*");
				// PICK_PICTURE comes back as requestCode, which onActivityResult checks before
				// reading the data.
				startActivityForResult(photoPickerIntent, PICK_PICTURE);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		// This screen stays under the adjust screen, so its Cancel comes back here.
		if (requestCode == PICK_PICTURE && resultCode == RESULT_OK) {
			try {
				// decodeStream returns null for data it cannot decode, and the adjust screen still
				// opens, with Glob.bmp null.
				Glob.bmp = BitmapFactory.decodeStream(getContentResolver()
						.openInputStream(imageReturnedIntent.getData()));
				Intent i = new Intent(getApplicationContext(),
						SingleTouchImageViewActivity.class);
				startActivity(i);
			} catch (FileNotFoundException e) {
				// When the uri has no readable content, nothing opens and Glob.bmp keeps its
				// earlier value.
				e.printStackTrace();
			}
		}
	}
}

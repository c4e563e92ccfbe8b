/*
 * Checks two screens through Robolectric with native graphics, so bitmaps carry real pixels. The
 * result screen must show the very bitmap put in the shared static Glob.bitmapfinal. The
 * saved-work grid must show one scaled tile per picture file in the "Cut Paste Photo" folder under
 * external storage, and none when that folder is absent.
 */
package com.sydetec.cutpasteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResultAndMyWorkTest {

	@Test
	public void resultShowsThePictureItWasHanded() {
		// Set before the activity is built, because the assertion expects the screen to have taken
		// this bitmap during setup.
		Glob.bitmapfinal = Bitmap.createBitmap(50, 80, Bitmap.Config.ARGB_8888);
		Final_activitys result = Robolectric.buildActivity(Final_activitys.class).setup().get();
		ImageView shown = result.findViewById(R.id.ivfinal);
		assertSame(Glob.bitmapfinal, ((BitmapDrawable) shown.getDrawable()).getBitmap());
	}

	@Test
	public void myWorkShowsEachSavedPictureAndNothingWithoutTheFolder() throws Exception {
		GridView grid = Robolectric.buildActivity(MyGallary_Activity.class).setup().get()
				.findViewById(R.id.gridmywork);
		// This grid is built before the folder exists, so it must be empty.
		assertEquals(0, grid.getCount());

		File dir = new File(Environment.getExternalStorageDirectory(), "Cut Paste Photo");
		dir.mkdirs();
		for (int i = 0; i < 2; i++) {
			Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
			picture.eraseColor(i == 0 ? Color.RED : Color.BLUE);
			FileOutputStream out = new FileOutputStream(new File(dir, "Cut Paste" + i + ".jpg"));
			// PNG is lossless, so the 10 has no effect and every pixel keeps its exact colour,
			// which the blue check below relies on.
			picture.compress(Bitmap.CompressFormat.PNG, 10, out);
			out.close();
		}
		grid = Robolectric.buildActivity(MyGallary_Activity.class).setup().get().findViewById(R.id.gridmywork);
		assertEquals(2, grid.getChildCount());
		Bitmap tile = ((BitmapDrawable) ((ImageView) grid.getChildAt(1)).getDrawable()).getBitmap();
		// The 400-pixel pictures must come out as 100-pixel-wide tiles, and tile 1 must be the
		// blue one written second.
		assertEquals(100, tile.getWidth());
		assertEquals(Color.BLUE, tile.getPixel(5, 5));
	}
}

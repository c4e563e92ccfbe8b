/*
 * Robolectric tests of the cut screen, run on a 60x40 green JPEG that each test finds at
 * /sdcard/temp/temp.jpg and that is removed afterwards. One test checks that the screen loads and
 * draws that photo, that a finger trace lands in CutView.Points, and that each dialog button opens
 * the edit screen with its crop flag. The other checks an absent photo and the back and home
 * buttons.
 */
package com.sydetec.cutpasteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.util.Arrays;

/** The cut screen reads the device path /sdcard/temp/temp.jpg, so these runs use /sdcard as a phone does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CutTest {

	private final File temp = new File("/sdcard/temp/temp.jpg");

	@Before
	public void writePhoto() throws Exception {
		// Points the shadowed external storage at /sdcard, so Environment-based paths and the
		// literal temp path name the same folder.
		ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
		temp.getParentFile().mkdirs();
		Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.GREEN);
		FileOutputStream out = new FileOutputStream(temp);
		// JPEG is lossy even at quality 100, which is why the drawn colour is checked as green
		// above 200 rather than as an exact value.
		photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
	}

	@After
	public void removePhoto() {
		temp.delete();
		// The folder can be deleted only once it is empty, so the file goes first.
		temp.getParentFile().delete();
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static CutView cutView() {
		Cut_activity cut = Robolectric.buildActivity(Cut_activity.class).setup().get();
		// The test takes the CutView to be the first child of rlmainn.
		return (CutView) ((ViewGroup) cut.findViewById(R.id.rlmainn)).getChildAt(0);
	}

	private static void trace(CutView view, int... xy) {
		for (int i = 0; i < xy.length; i += 2) {
			// The first pair is DOWN, the last UP and the rest MOVE; ten values give DOWN, three
			// MOVEs and UP, and the UP raises the crop dialog.
			int action = i == 0 ? MotionEvent.ACTION_DOWN
					: i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(0, i, action, xy[i], xy[i + 1], 0));
		}
	}

	private static Intent choose(int button) {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		// Runs what the click posted on the main looper before the started activity is read.
		shadowOf(Looper.getMainLooper()).idle();
		return next();
	}

	@Test
	public void showsThePhotoAndATracedSquareOpensEditWithTheChoice() {
		CutView view = cutView();
		assertEquals(60, Glob.bmp.getWidth());
		// The 100x100 canvas is larger than the photo, so (30,20) falls on green photo and (80,80)
		// on untouched, transparent canvas.
		Bitmap shown = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shown));
		assertTrue(Color.green(shown.getPixel(30, 20)) > 200);
		assertEquals(0, shown.getPixel(80, 80));

		trace(view, 10, 10, 50, 10, 50, 30, 10, 30, 10, 10);
		assertEquals(Arrays.asList(new Point(10, 10), new Point(50, 10), new Point(50, 30),
				new Point(10, 30), new Point(10, 10)), CutView.Points);
		Intent crop = choose(AlertDialog.BUTTON_POSITIVE);
		assertEquals(Edit_Activity.class.getName(), crop.getComponent().getClassName());
		assertTrue(crop.getBooleanExtra("crop", false));

		// A new DOWN starts a fresh list, so only this trace's three points remain.
		trace(view, 20, 20, 40, 20, 30, 35);
		assertEquals(Arrays.asList(new Point(20, 20), new Point(40, 20), new Point(30, 35)),
				CutView.Points);
		assertFalse(choose(AlertDialog.BUTTON_NEGATIVE).getBooleanExtra("crop", true));
	}

	@Test
	public void missingPhotoShowsNothingAndBackAndHomeLeave() {
		temp.delete();
		CutView view = cutView();
		assertNull(Glob.bmp);
		// Drawing with no photo must not throw.
		view.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)));

		Cut_activity cut = Robolectric.buildActivity(Cut_activity.class).setup().get();
		cut.findViewById(R.id.bback_cut).performClick();
		assertEquals(Main_Activity.class.getName(), next().getComponent().getClassName());
		cut.findViewById(R.id.bhome_cut).performClick();
		assertEquals(Start_Activity.class.getName(), next().getComponent().getClassName());
	}
}

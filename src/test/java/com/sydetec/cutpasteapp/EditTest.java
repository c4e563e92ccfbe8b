/*
 * Robolectric tests of the edit screen, each built by edit() from a one-colour 100x100 Glob.bmp
 * and a square trace in CutView.Points. They check the crop and non-crop cut in bitmap1, the
 * background buttons and a gallery pick, the opacity and brightness bars, the panel toggles,
 * sticker placing and dragging, Done's saved file and result, the leave buttons, and flip.
 */
package com.sydetec.cutpasteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditTest {

	/** The edit screen for a 100x100 photo of one colour, cut along the square (20,20)-(80,80). */
	private static Edit_Activity edit(boolean crop, int color) {
		// Both shared values are set before the activity is built, so the screen takes this photo
		// and trace when it is created.
		Glob.bmp = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Glob.bmp.eraseColor(color);
		// Four corners, without the start repeated; the checks below expect the cut to close the
		// outline itself.
		CutView.Points = Arrays.asList(new Point(20, 20), new Point(80, 20), new Point(80, 80),
				new Point(20, 80));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_Activity.class);
		intent.putExtra("crop", crop);
		return Robolectric.buildActivity(Edit_Activity.class, intent).setup().get();
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static int pixel(View view, int x, int y) {
		Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(shot));
		return shot.getPixel(x, y);
	}

	@Test
	public void cropKeepsTheInsideAndNonCropTheOutsideOfTheTrace() {
		Bitmap inside = edit(true, Color.RED).bitmap1;
		assertEquals(Color.RED, inside.getPixel(50, 50));
		// Crop keeps the inside: (50,50) stays red, while (95,95), outside the square, is
		// transparent 0.
		assertEquals(0, inside.getPixel(95, 95));
		// (12,30) lies between the corner and the trace, outside the square.
		assertEquals(0, inside.getPixel(12, 30));

		Bitmap outside = edit(false, Color.RED).bitmap1;
		// Non-crop reverses every check: the inside is cleared and both outside points keep red.
		assertEquals(0, outside.getPixel(50, 50));
		assertEquals(Color.RED, outside.getPixel(95, 95));
		assertEquals(Color.RED, outside.getPixel(12, 30));
	}

	private static int backPixel(Edit_Activity edit) {
		// Reads the top-left pixel of the background image, which is compared with the same pixel
		// of a decoded drawable.
		return ((BitmapDrawable) ((ImageView) edit.findViewById(R.id.iv_back_img)).getDrawable())
				.getBitmap().getPixel(0, 0);
	}

	@Test
	public void backgroundControlsAndAGalleryPickChangeTheBackground() {
		Edit_Activity edit = edit(true, Color.RED);
		// With frame_pos at 0, the screen opens on Glob.back[0].
		assertEquals(BitmapFactory.decodeResource(edit.getResources(), Glob.back[0]).getPixel(0, 0),
				backPixel(edit));
		edit.findViewById(R.id.bbg5).performClick();
		assertEquals(BitmapFactory.decodeResource(edit.getResources(), R.drawable.back5).getPixel(0, 0),
				backPixel(edit));

		edit.findViewById(R.id.bgalalry1).performClick();
		Intent pick = next();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		Uri uri = Uri.parse("content://com.android.providers.media.documents/document/image%3A9");
		RoboCursor cursor = new RoboCursor();
		cursor.setColumnNames(Arrays.asList("_data"));
		// The cursor's _data path names no file, so the magenta check passes only if the picture
		// is read through the stream registered below.
		cursor.setResults(new Object[][] { { "/nowhere/picked.png" } });
		shadowOf(edit.getContentResolver()).setCursor(uri, cursor);
		Bitmap picked = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
		picked.eraseColor(Color.MAGENTA);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		picked.compress(Bitmap.CompressFormat.PNG, 100, png);
		// A supplier hands out a new stream on each open, so the picture can be read more than
		// once.
		shadowOf(edit.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
		// Hands the edit screen a RESULT_OK answer to its pick request, with the uri as data.
		shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(Color.MAGENTA, backPixel(edit));
	}

	@Test
	public void opacityFadesAndBrightnessLightensTheLayer() {
		// Grey 100 leaves room for a +100 shift without reaching 255.
		Edit_Activity edit = edit(true, Color.rgb(100, 100, 100));
		SeekBar opacity = edit.findViewById(R.id.sb_opecity);
		// Half the bar's maximum is expected to give rl_up_img an alpha of 0.5, within 0.01.
		opacity.setProgress(opacity.getMax() / 2);
		assertEquals(0.5f, edit.findViewById(R.id.rl_up_img).getAlpha(), 0.01f);

		float[] cut = { 50, 50 };
		// Maps the cut's pixel (50,50) through the layer's image matrix to view coordinates, where
		// the grey is sampled.
		edit.view.getImageMatrix().mapPoints(cut);
		assertEquals(Color.rgb(100, 100, 100), pixel(edit.view, (int) cut[0], (int) cut[1]));
		((SeekBar) edit.findViewById(R.id.sb_britness)).setProgress(255 + 100);
		// The test expects the bar's value less 255 as the shift: the 355 set above gives +100, so
		// grey 100 reads 200.
		assertEquals(Color.rgb(200, 200, 200), pixel(edit.view, (int) cut[0], (int) cut[1]));
	}

	@Test
	public void panelsStayExclusive() {
		Edit_Activity edit = edit(true, Color.RED);
		View[] panels = { edit.findViewById(R.id.hs_bg), edit.findViewById(R.id.rl_sb_brightnes),
				edit.findViewById(R.id.rl_sb_opecity), edit.findViewById(R.id.rlsticker) };
		// ivbg comes twice: after each click exactly one of the four panels is open, and the run
		// ends with the background panel shown.
		int[] controls = { R.id.ivbg, R.id.ivbritnes, R.id.ivopecity, R.id.ivsticker, R.id.ivbg };
		for (int control : controls) {
			edit.findViewById(control).performClick();
			int open = 0;
			for (View panel : panels) {
				open += panel.getVisibility() == View.VISIBLE ? 1 : 0;
			}
			assertEquals(1, open);
		}
		assertEquals(View.VISIBLE, panels[0].getVisibility());
		// A further click on ivbg closes the panel it opened, so the control toggles.
		edit.findViewById(R.id.ivbg).performClick();
		assertEquals(View.GONE, panels[0].getVisibility());
	}

	@Test
	public void aTappedStickerLandsOnTheStickerLayerAndDrags() {
		Edit_Activity edit = edit(true, Color.RED);
		// ivsticker opens the sticker panel and item 2 of its gallery is clicked; the test expects
		// a sticker of this green at the layer's centre, where addSticker places new stickers.
		edit.findViewById(R.id.ivsticker).performClick();
		((Gallery) edit.findViewById(R.id.gallerysticker)).performItemClick(null, 2, 2);
		View layer = edit.findViewById(R.id.photosortr456);
		int x = layer.getWidth() / 2, y = layer.getHeight() / 2;
		int green = Color.parseColor("#43A047");
		assertEquals(green, pixel(layer, x, y));

		// A DOWN at (5,5) hits no sticker and returns false, which leaves the touch to the layer
		// below; a DOWN on the sticker returns true.
		assertFalse(layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0)));
		assertTrue(layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0)));
		// A 60-pixel move shifts the sticker's bounds by 60; x-20 is clear afterwards as long as
		// the sticker is under 160 pixels wide.
		layer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + 60, y, 0));
		assertEquals(green, pixel(layer, x + 60, y));
		assertEquals(0, pixel(layer, x - 20, y));
	}

	@Test
	public void doneSavesThePictureAndShowsTheResult() {
		Edit_Activity edit = edit(true, Color.RED);
		edit.findViewById(R.id.bdone).performClick();
		File[] saved = new File(Environment.getExternalStorageDirectory(), "Cut Paste Photo").listFiles();
		// Done is expected to write one non-empty file under Cut Paste Photo and to open
		// Final_activitys.
		assertEquals(1, saved.length);
		assertTrue(saved[0].length() > 0);
		assertEquals(Final_activitys.class.getName(), next().getComponent().getClassName());
		assertFalse(Glob.bitmapfinal.isRecycled());
		// The result must still be usable and as wide as rlsave.
		assertEquals(edit.findViewById(R.id.rlsave).getWidth(), Glob.bitmapfinal.getWidth());
	}

	@Test
	public void homeBackAndTheBackKeyLeaveAsWritten() {
		Edit_Activity edit = edit(true, Color.RED);
		edit.findViewById(R.id.bhome).performClick();
		// Each button starts a screen; next() returns them in the order they were started.
		assertEquals(Start_Activity.class.getName(), next().getComponent().getClassName());
		edit.findViewById(R.id.bback_edit).performClick();
		assertEquals(Cut_activity.class.getName(), next().getComponent().getClassName());
		edit.findViewById(R.id.bback_final).performClick();
		assertEquals(Main_Activity.class.getName(), next().getComponent().getClassName());

		// The back key raises a dialog whose positive button is expected to open the cut screen.
		edit.onBackPressed();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Cut_activity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void flipMirrorsThePicture() {
		Bitmap photo = Bitmap.createBitmap(2, 1, Bitmap.Config.ARGB_8888);
		photo.setPixel(0, 0, Color.RED);
		photo.setPixel(1, 0, Color.BLUE);
		// Mirroring a 2x1 red-blue picture horizontally swaps its two pixels.
		Bitmap flipped = Edit_Activity.flip(photo, Edit_Activity.FLIP_HORIZONTAL);
		assertEquals(Color.BLUE, flipped.getPixel(0, 0));
		assertEquals(Color.RED, flipped.getPixel(1, 0));
	}
}

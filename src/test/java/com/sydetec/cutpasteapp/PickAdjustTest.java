/*
 * Robolectric tests of picking a photo and of the adjust screen, all on a 40x20 photo, red on the
 * left and blue on the right, so each turn or mirror shows in where each colour sits. They cover
 * the pick request with its cancel and OK answers, rotate and flip, a pinch zoom and one-finger
 * drag on TouchImageView with its listener, and Done writing temp/temp.jpg before the cut screen
 * opens.
 */
package com.sydetec.cutpasteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickAdjustTest {

	/**
	 * Event time, raised by 20 ms for each built event so the scale detector sees time move
	 * forward.
	 */
	private long time;

	/** A 40x20 photo, red on its left half and blue on its right. */
	private static Bitmap photo() {
		Bitmap photo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.RED);
		for (int x = 20; x < 40; x++) {
			for (int y = 0; y < 20; y++) {
				photo.setPixel(x, y, Color.BLUE);
			}
		}
		return photo;
	}

	private static Intent next() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	@Test
	public void pickedPhotoGoesToGlobAndOpensAdjustWhileCancelChangesNothing() {
		Main_Activity main = Robolectric.buildActivity(Main_Activity.class).setup().get();
		main.findViewById(R.id.ivpick).performClick();
		Intent pick = next();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		assertEquals("image/*", pick.getType());

		// Cleared first so that the cancel's lack of effect shows: Main_Activity acts only on
		// RESULT_OK, so nothing is decoded or started.
		Glob.bmp = null;
		shadowOf(main).receiveResult(pick, Activity.RESULT_CANCELED, null);
		assertNull(Glob.bmp);
		assertNull(next());

		Uri uri = Uri.parse("content://media/external/images/media/7");
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		photo().compress(Bitmap.CompressFormat.PNG, 100, png);
		// The stream served for the uri holds a PNG of the photo, which keeps the colours exact.
		shadowOf(main.getContentResolver()).registerInputStream(uri,
				new ByteArrayInputStream(png.toByteArray()));
		shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
		assertEquals(40, Glob.bmp.getWidth());
		// (30,10) lies in the blue right half, showing that the whole picture was decoded.
		assertEquals(Color.BLUE, Glob.bmp.getPixel(30, 10));
		assertEquals(SingleTouchImageViewActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void rotateTurnsAndFlipMirrorsThePhoto() {
		Glob.bmp = photo();
		SingleTouchImageViewActivity adjust = Robolectric.buildActivity(SingleTouchImageViewActivity.class).setup().get();
		adjust.findViewById(R.id.ivright).performClick();
		// Turning right makes 40x20 into 20x40 and moves the red left half to the top: (10,5) is
		// red and (10,35) is blue.
		assertEquals(20, Glob.bmp.getWidth());
		assertEquals(40, Glob.bmp.getHeight());
		assertEquals(Color.RED, Glob.bmp.getPixel(10, 5));
		assertEquals(Color.BLUE, Glob.bmp.getPixel(10, 35));
		// Turning left undoes the turn, so red is back on the left, at (5,10).
		adjust.findViewById(R.id.ivleft).performClick();
		assertEquals(40, Glob.bmp.getWidth());
		assertEquals(Color.RED, Glob.bmp.getPixel(5, 10));

		adjust.findViewById(R.id.ivflip).performClick();
		// A horizontal mirror swaps the halves: (5,10) becomes blue and (35,10) red.
		assertEquals(Color.BLUE, Glob.bmp.getPixel(5, 10));
		assertEquals(Color.RED, Glob.bmp.getPixel(35, 10));
	}

	private MotionEvent touch(int action, float... xy) {
		// xy holds an x,y pair per finger; pointer ids run from 0, and each finger has tool type
		// finger and pressure 1.
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1;
		}
		time += 20;
		return MotionEvent.obtain(0, time, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void pinchZoomsAndDragPansCallingOnMove() {
		Glob.bmp = photo();
		SingleTouchImageViewActivity adjust = Robolectric.buildActivity(SingleTouchImageViewActivity.class).setup().get();
		TouchImageView image = adjust.findViewById(R.id.img);
		final int[] moves = { 0 };
		image.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {
			@Override
			public void onMove() {
				moves[0]++;
			}
		});
		// Right after fitting, the zoom is 1.
		assertEquals(1f, image.getCurrentZoom(), 0.001f);

		// Second finger down: ACTION_POINTER_DOWN with pointer index 1 shifted into the action
		// bits.
		int second = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 60, 100));
		image.dispatchTouchEvent(touch(second, 60, 100, 260, 100));
		for (int step = 1; step <= 4; step++) {
			// Each step moves both fingers 10 pixels outward, so their gap grows from 200 to 280,
			// a spread of about 1.4 that the scale detector turns into zoom.
			image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 60 - 10 * step, 100, 260 + 10 * step, 100));
		}
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
				20, 100, 300, 100));
		// The second finger's lift still reports two pointers, so dragging turns off, and the
		// final UP moves nothing.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 20, 100));
		assertTrue(image.isZoomed());
		assertTrue(image.getCurrentZoom() > 1.1f);
		// A zoomed-in view shows less than the whole width of the image.
		assertTrue(image.getZoomedRect().width() < 1f);
		assertTrue(moves[0] > 0);

		int zoomMoves = moves[0];
		PointF before = image.getScrollPosition();
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 130, 100));
		// The finger moves 30 right and drags the image right, so the centre of the visible part
		// shifts left in the image while its y stays.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 130, 100));
		assertTrue(image.getScrollPosition().x < before.x);
		assertEquals(before.y, image.getScrollPosition().y, 0.001f);
		assertTrue(moves[0] > zoomMoves);
	}

	@Test
	public void doneSavesTheFramedPhotoAndOpensCut() {
		Glob.bmp = photo();
		SingleTouchImageViewActivity adjust = Robolectric.buildActivity(SingleTouchImageViewActivity.class).setup().get();
		adjust.findViewById(R.id.ivdone).performClick();
		// Done is expected to write the framed photo to temp/temp.jpg, the file the cut screen
		// reads, and then to open that screen.
		File saved = new File(Environment.getExternalStorageDirectory(), "temp/temp.jpg");
		assertTrue(saved.length() > 0);
		assertEquals(Cut_activity.class.getName(), next().getComponent().getClassName());
	}
}

package com.sydetec.cutpasteapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric as a phone would, from the launcher's activity to the
 * screen that the splash opens, and writes a picture of that screen to target/start-screen.png.
 * Run with: mvn -q test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// This is null if the manifest names no launcher activity, and activityClass then fails.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Robolectric.buildActivity(activityClass(launch), launch).setup();
		// The splash waits 2 seconds on a thread of its own before it asks for the next screen.
		Thread.sleep(2500);
		// Robolectric only records the intent and starts nothing, so the next screen is built here
		// by hand. The result is null if the splash has not asked yet.
		Intent next = shadowOf(app).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
		System.out.println("Screen shown: " + screen.getClass().getName());

		View root = screen.getWindow().getDecorView();
		// setup has laid the decor out by now. A zero width or height would make createBitmap
		// throw.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// The path is relative to the working directory. The target folder must already exist, or
		// FileOutputStream throws.
		File png = new File("target/start-screen.png");
		FileOutputStream out = new FileOutputStream(png);
		picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("Picture of it: " + png.getAbsolutePath());
	}

	private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
		// An intent without a component fails here, and so does one naming a class that is not an
		// Activity.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}
}

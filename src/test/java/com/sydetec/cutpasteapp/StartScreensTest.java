/*
 * Drives the app's first screens in Robolectric and checks the intents they send: the splash
 * opening the start screen after its wait, each start button and app tile, the exit grid shown on
 * back, and the ad banner with and without a network. Every check reads started activities one at
 * a time from the shadow application's queue. So each assertion must follow the click that queued
 * its intent.
 */
package com.sydetec.cutpasteapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Removes and returns the oldest started-activity intent, so two calls read two different
	 * starts.
	 */
	private Intent next() {
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void splashOpensStartAfterTwoSeconds() throws Exception {
		Robolectric.buildActivity(AutoSplashActivity.class).setup();
		// This is half a second longer than the splash's two-second wait, which runs on its own
		// thread rather than the looper.
		Thread.sleep(2500);
		assertEquals(Start_Activity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void startButtonsAndAppTilesSendTheirIntents() {
		Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
		start.findViewById(R.id.start).performClick();
		assertEquals(Main_Activity.class.getName(), next().getComponent().getClassName());
		start.findViewById(R.id.mywork).performClick();
		assertEquals(MyGallary_Activity.class.getName(), next().getComponent().getClassName());
		start.findViewById(R.id.moreapp).performClick();
		// The more-apps button opens a store developer page, so only that path is checked.
		assertTrue(next().getData().toString().contains("/store/apps/developer"));
		start.findViewById(R.id.startshareapp).performClick();
		Intent share = next();
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(Glob.share_string + Glob.package_name, share.getStringExtra(Intent.EXTRA_TEXT));
		start.findViewById(R.id.startrateusapp).performClick();
		assertEquals(Glob.package_name, next().getData().toString());

		GridView grid = start.findViewById(R.id.application);
		// Position 5 of the 27 tiles must open appurl[5], since grid positions and array indexes
		// line up one to one.
		assertEquals(27, grid.getCount());
		grid.performItemClick(grid.getChildAt(5), 5, 5);
		assertEquals(Start_Activity.appurl[5], next().getData().toString());
	}

	@Test
	public void backShowsExitGridWhoseExitClosesAndCancelRestarts() {
		Start_Activity start = Robolectric.buildActivity(Start_Activity.class).setup().get();
		start.onBackPressed();
		// The last four tiles join the grid's list after its adapter; the layout pass counts them.
		shadowOf(Looper.getMainLooper()).idle();
		GridView grid = start.findViewById(R.id.overapp);
		assertEquals(27, grid.getCount());
		// 26 is the last of the 27 tiles, and the listener is handed a null view, so it has to go
		// by position alone.
		grid.performItemClick(null, 26, 26);
		assertEquals(Start_Activity.appurl[26], next().getData().toString());

		start.findViewById(R.id.cancel).performClick();
		assertEquals(Start_Activity.class.getName(), next().getComponent().getClassName());
		start.findViewById(R.id.exit).performClick();
		// Exit must send an ACTION_CLOSE broadcast, the first this test sees, and then finish the
		// activity.
		assertEquals("ACTION_CLOSE", shadowOf(app).getBroadcastIntents().get(0).getAction());
		assertTrue(start.isFinishing());
	}

	@Test
	public void bannerShowsOnlineAndIsGoneOffline() {
		RelativeLayout banner = Robolectric.buildActivity(Start_Activity.class).setup().get()
				.findViewById(R.id.adView);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertTrue(banner.getChildAt(0) instanceof AdView);

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the screen counts as offline, so a freshly built one hides the
		// banner and adds no ad view to it.
		shadowOf(cm).setActiveNetworkInfo(null);
		banner = Robolectric.buildActivity(Start_Activity.class).setup().get().findViewById(R.id.adView);
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(0, banner.getChildCount());
	}
}

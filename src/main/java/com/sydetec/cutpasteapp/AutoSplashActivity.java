package com.sydetec.cutpasteapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class AutoSplashActivity extends Activity {
	Thread myThread;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.autosplash);
		// Waits 2000 ms off the UI thread, then clears the stack down to Start_Activity; an
		// interrupt is swallowed and nothing opens. Closing the splash (back) interrupts it.
		myThread = new Thread() {
			@Override
			public void run() {
				try {
					sleep(2000);
					Intent intent = new Intent(getApplicationContext(),
							Start_Activity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(intent);
				} catch (Exception e) {
				}
			}
		};
		myThread.start();
	}

	@Override
	protected void onDestroy() {
		myThread.interrupt();
		super.onDestroy();
	}

}

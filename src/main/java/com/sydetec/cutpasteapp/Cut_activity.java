/*
 * Shows the image saved at /sdcard/temp/temp.jpg inside a CutView placed in the main layout, with
 * ads and navigation around it. onCreate decodes the file into the shared Glob.bmp before building
 * the CutView, so the view receives that same bitmap, or null when the file is absent. The back
 * arrow and the system back key both return to Main_Activity, while the home icon returns to
 * Start_Activity.
 */
package com.sydetec.cutpasteapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

@SuppressLint("SdCardPath")
public class Cut_activity extends Activity {

	ImageView ivimg, bback, bhome;
	Bitmap bm;
	int imagwidth, imageheight;
	int bitmapwidth, bitmapheight;
	CutView view;
	RelativeLayout layout,rlmain;
	private InterstitialAd interstitial;
	AdRequest adRequest;
	int width, height;
	int widthOfscreen, heightOfScreen;
	

	Context cnx;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cut);
		rlmain = (RelativeLayout)findViewById(R.id.rlmainn);
		bback = (ImageView) findViewById(R.id.bback_cut);
		bhome = (ImageView) findViewById(R.id.bhome_cut);
		// Ad setup is wrapped so that any exception leaves the screen usable without ads; the
		// interstitial is shown as soon as it finishes loading, and a failed load is ignored.
		try{
			layout=(RelativeLayout)findViewById(R.id.adViewcrop);
			adRequest = new AdRequest.Builder().build();
			interstitial = new InterstitialAd(Cut_activity.this);

		    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

		    interstitial.loadAd(adRequest);

		    interstitial.setAdListener(new AdListener() {
		        public void onAdLoaded() {
		          if (interstitial.isLoaded()) {
		            interstitial.show();
		          }
		        }

		        public void onAdFailedToLoad(int errorCode) {

		        }
		    });
		}catch(Exception ex){

		}

		// The banner is added only when isOnline reports a network; otherwise the container is set
		// to GONE so it takes no space. The banner reuses the request built for the interstitial.
		if( isOnline() ){
	           layout.setVisibility(layout.VISIBLE);
	           try{
	      		AdView av=new AdView(this);
	      		av.setAdSize(AdSize.SMART_BANNER);
	      		av.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY");
	      		layout.addView(av);
	      		av.loadAd(adRequest);
	      		}catch(Exception ex){}
	          
	      	}else{
	      		layout.setVisibility(layout.GONE);
	      	}
		
		
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		Bitmap bitmap = null;

		// Screen size in pixels, kept in fields of this activity.
		width = displaymetrics.widthPixels;
		height = displaymetrics.heightPixels;
		File file = new File("/sdcard/temp/temp.jpg");
		// decodeFile runs only when the file exists, so a missing file leaves bitmap null and that
		// null is what Glob.bmp and the CutView get.
		if (file.exists()) {

			bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
		}

		Glob.bmp = bitmap;
		rlmain.addView(new CutView(Cut_activity.this, Glob.bmp));

		bback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),			
								Main_Activity.class);
				// CLEAR_TOP closes any activities stacked above an existing Main_Activity instead
				// of adding another copy; finishing first also takes this screen off the back
				// stack.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);

			}
		});
		
		bhome.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),			
								Start_Activity.class);
				// Same pattern as the back arrow, but unwinding to Start_Activity.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(intent);

			}
		});

	}

	 public boolean isOnline() {
	      ConnectivityManager mConnectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
	      // False both when there is no active network at all and when the active one is neither
	      // connected nor connecting.
	      return (mConnectivityManager.getActiveNetworkInfo() != null && mConnectivityManager
	          .getActiveNetworkInfo().isConnectedOrConnecting());
	    }
	
	@Override
	protected void onResume() {

		
		super.onResume();
	}

	@Override
	public void onBackPressed() {

		
		
		// Replaces the default back behaviour so that it mirrors the back arrow, and leaving this
		// screen by either route goes to Main_Activity.
		Intent intent = new Intent(getApplicationContext(), Main_Activity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		finish();
		startActivity(intent);
	}

}

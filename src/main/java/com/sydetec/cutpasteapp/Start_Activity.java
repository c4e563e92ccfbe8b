/*
 * Builds the opening screen: a menu of image buttons that open other screens or store pages, a
 * banner ad and an interstitial ad, and a grid of promoted apps whose cells open store pages.
 * Three parallel static arrays (logos, store URLs, names) are read by the same index, so a grid
 * position maps straight to one entry in each. onCreate wires the start layout. Pressing back
 * swaps the content to an exit layout in the same activity, repeats the ad setup and fills a
 * second grid through its own adapter. Both adapters render AppInfo entries and attach the blink
 * animation that onCreate loads.
 */
package com.sydetec.cutpasteapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the blink animation's listener in onCreate, which is why the three empty
 * animation callbacks at the end exist.
 */
public class Start_Activity extends Activity implements
		Animation.AnimationListener {

	/**
	 * exit and cancel are only bound once onBackPressed has swapped in the exit layout; the other
	 * three belong to the start layout.
	 */
	ImageView btnstart, btnmywork, btnmoreapp, exit, cancel;
	/**
	 * Replaced by a new instance each time ads are set up, once in onCreate and again on every
	 * back press.
	 */
	private InterstitialAd interstitial;
	/**
	 * One request object is reused for both the interstitial and the banner load; onBackPressed
	 * builds a fresh one.
	 */
	AdRequest adRequest;
	ImageView startshareapp, startrateapp, overshareapp, overrateusapp;
	/**
	 * A single Animation instance, loaded once in onCreate and attached to every icon cell in both
	 * grids.
	 */
	Animation blinkanimation;
	/**
	 * Grid on the start layout; appgrid1 is the grid on the exit layout.
	 */
	private GridView appgrid;
	GridView appgrid1;
	/**
	 * Container that receives the banner on the start layout; layout1 plays the same role on the
	 * exit layout.
	 */
	RelativeLayout layout;
	RelativeLayout layout1;
	
	/**
	 * Logo resources, aligned by index with appurl and allappname; the 27 entries cover indices 0
	 * to 26, and onCreate reads every one of them.
	 */
	Integer[] applogo = {
			R.drawable.logo_mvixplauer_128,
			R.drawable.logo_whatsapp_128,		
			R.drawable.logo_tshirtphotoframe_128,
			R.drawable.logo_rainphotoframe_128,
			
			R.drawable.logo_videocutter_128,
			R.drawable.logo_videoconverter_128,
			R.drawable.logo_videolocker_128,
			R.drawable.logo_collage_128,
			
			R.drawable.logo_yogatips_128,
			R.drawable.logo_photomixer_128,
			R.drawable.logo_photoshape_128,
			R.drawable.logo_photoeditor_128,
			
			R.drawable.logo_facechager_128,
			R.drawable.logo_hindi_english_status,
			R.drawable.logo_rainphotoframe_128,
			R.drawable.logo_tshirtphotoframe_128,
			
			R.drawable.logo_gogglephotoframe_128,
			R.drawable.logo_bdayphoto_128,
			R.drawable.logo_flowerphoto_frame_128,
			R.drawable.logo_profilephotomaker_128,
			
			R.drawable.logo_animalvoice_128,
			R.drawable.logo_hindijokes_128,
			R.drawable.logo_flash_128,
			R.drawable.logo_gharelu_128,
			
			R.drawable.logo_health_128,
			R.drawable.logo_gujaratiupachar,
			R.drawable.logo_god_128
			};
	
	/**
	 * Store page opened when a grid cell is tapped: cell i opens entry i, so this order must stay
	 * matched with applogo and allappname, and the array must be at least as long as the grid.
	 */
	public static String[] appurl={
		
		"https://play.google.com/store/apps/details?id=com.sydetec.hdvideoplayer",
		"https://play.google.com/store/apps/details?id=com.sydetec.hindistatusapp",
		"https://play.google.com/store/apps/details?id=com.sydetec.tshirtphotoframe",
		"https://play.google.com/store/apps/details?id=com.sydetec.rainyphotoframess",
		"https://play.google.com/store/apps/details?id=com.sydetec.hdvideocutter",
		"https://play.google.com/store/apps/details?id=com.sydetec.hdvideoconverter",
		"https://play.google.com/store/apps/details?id=com.sydetec.webvideolocker&hl=en",
		"https://play.google.com/store/apps/details?id=com.sydetec.photocollagemaker",
		"https://play.google.com/store/apps/details?id=com.sydetec.yogatips",
		"https://play.google.com/store/apps/details?id=com.sydetec.photomixer",
		"https://play.google.com/store/apps/details?id=com.sydetec.photoshape",
		"https://play.google.com/store/apps/details?id=com.sydetec.smartphotoeditor",
		"https://play.google.com/store/apps/details?id=com.sydetec.funnyfaceschanger",
		
		"https://play.google.com/store/apps/details?id=com.sydetec.hestatusapp",
		"https://play.google.com/store/apps/details?id=com.sydetec.rainyphotoframess",
		"https://play.google.com/store/apps/details?id=com.sydetec.tshirtphotoframe",
		"https://play.google.com/store/apps/details?id=com.sydetec.gogglesphotoframe",
		"https://play.google.com/store/apps/details?id=com.sydetec.bdayphotoframe",
		"https://play.google.com/store/apps/details?id=com.sydetec.flowerphotoframe&hl=en",
		"https://play.google.com/store/apps/details?id=com.sydetec.webprofilephotomaker&hl=en",
		"https://play.google.com/store/apps/details?id=com.sydetec.webanimalvoice&hl=en",
		"https://play.google.com/store/apps/details?id=com.sydetec.hindijokes",
		
		
		"https://play.google.com/store/apps/details?id=com.sydetec.flashoncallsms",
		"https://play.google.com/store/apps/details?id=com.sydetec.ghareluupachar",
		"https://play.google.com/store/apps/details?id=com.sydetec.healthtips",
		"https://play.google.com/store/apps/details?id=com.sydetec.gujaratiupachar",
		"https://play.google.com/store/apps/details?id=com.sydetec.allgods"
		
	};
	/**
	 * Captions shown under each logo, also 27 entries in the shared index order; the trailing
	 * comma after the last name is legal Java and adds no element.
	 */
	public static String[] allappname={
		"Mvix Player",
		"Status For WhatsApp",
		"T-Shirt Photo Frame",
		"Rain Photo Frame",
		
		"HD Video Cutter",
		"HD Video Converter",
		"Video Locker Pro",
		"Photo Collage",
		
		"Yoga Tips",
		"Photo Mixer",
		"Photo Shape Maker",
		"Photo Editor Pro",
		
		"Funny Face Changer",
		"Hindi English Status",
		"Rain Photo Frame",
		"Tshirt Photo Frame",
		
		"Goggles Photo Frame",
		"Birthday Photo Frame",
		"Flower Photo Frame",
		"Profile Photo Maker",
		
		
		"Animal Voice",
		"Hindi Jokes",
		"Flash Alerts on Call & Sms",
		"Gharelu Upachar in Hindi",
		
		"Health Tips in Hindi",
		"Gujarati Gharelu Upchar",
		"HD God Wallpaper",
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById below, which would otherwise find nothing in this
		// activity.
		setContentView(R.layout.start_activity);	
		
		layout = (RelativeLayout) findViewById(R.id.adView);
		adRequest = new AdRequest.Builder().build();

		// Any exception thrown while setting up the interstitial is swallowed, so the rest of the
		// screen is still built without it.
		try {
			layout = (RelativeLayout) findViewById(R.id.adView);
			adRequest = new AdRequest.Builder().build();
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitial.loadAd(adRequest);
			// Shows the interstitial as soon as it reports loaded; the failure callback is empty,
			// so a failed load simply leaves no ad on screen.
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (Exception e) {
		}

		// The banner is added only while a network is connected or connecting; otherwise the
		// container is set to GONE so it takes no space in the layout.
		if (isOnline()) {
			layout.setVisibility(View.VISIBLE);
			try {
				// Creates the AdView in code and adds it to the container; SMART_BANNER sizes the
				// ad to the screen width.
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
				layout.addView(adView);
				adView.loadAd(adRequest);
			} catch (Exception e) {
			}
		} else {
			layout.setVisibility(View.GONE);
		}			
		
			
		startshareapp = (ImageView) findViewById(R.id.startshareapp);
		startrateapp = (ImageView) findViewById(R.id.startrateusapp);
		
		btnstart = (ImageView) findViewById(R.id.start);
		btnmywork = (ImageView) findViewById(R.id.mywork);
		btnmoreapp = (ImageView) findViewById(R.id.moreapp);
		
		btnstart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Main_Activity.class);
				// CLEAR_TOP removes any activities above an existing instance of the target in the
				// task; finish() does not end this handler early, so startActivity on the next
				// line still runs.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();				
				startActivity(i);
			}
		});
		btnmywork.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MyGallary_Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();				
				startActivity(i);

			}
		});

		btnmoreapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens a developer listing in the store; if no installed app can handle the VIEW
				// intent, the ActivityNotFoundException is caught and a toast is shown instead.
				Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example%20Studio&hl=en");
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {

					startActivity(myAppLinkToMarket);        	
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app",Toast.LENGTH_LONG).show();
				}				
			}
		});
		
		startshareapp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String sharestring = Glob.share_string;
				String link = Glob.package_name;
				// Share text is the two Glob strings joined with no separator, e.g. "Get it: "
				// plus "X" gives "Get it: X".
				String selectedText = sharestring + link;
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);
				sendIntent.setType("text/plain");
				sendIntent.putExtra(Intent.EXTRA_TEXT, selectedText);
				startActivity(sendIntent);
			}
		});
		
		startrateapp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The same Glob.package_name value that is appended to the share text is parsed
				// here as the URI to view.
				Uri uri = Uri.parse(Glob.package_name);
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							try {

								startActivity(myAppLinkToMarket);        	
							} catch (ActivityNotFoundException e) {
								Toast.makeText(getApplicationContext(),
										" unable to find market app",Toast.LENGTH_LONG).show();
							}
				
			}
		});
		
		
		// Loaded before the adapter is created, because getView reads blinkanimation for every
		// cell.
		blinkanimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blink);
		blinkanimation.setAnimationListener(this);
		
		appgrid=(GridView) findViewById(R.id.application);
		Resources res = getResources();
		// Entries are added in index order 0 to 26, so a list position equals the array index used
		// by the click handler; every logo is decoded to a bitmap up front and held for as long as
		// the list lives.
		List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[0]), allappname[0]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[1]), allappname[1]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[2]), allappname[2]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[3]), allappname[3]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[4]), allappname[4]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[5]), allappname[5]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[6]), allappname[6]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[7]), allappname[7]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[8]), allappname[8]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[9]), allappname[9]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[10]), allappname[10]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[11]), allappname[11]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[12]), allappname[12]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[13]), allappname[13]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[14]), allappname[14]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[15]), allappname[15]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[16]), allappname[16]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[17]), allappname[17]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[18]), allappname[18]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[19]), allappname[19]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[20]), allappname[20]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[21]), allappname[21]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[22]), allappname[22]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[23]), allappname[23]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[24]), allappname[24]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[25]), allappname[25]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[26]), allappname[26]));
		
		// The adapter keeps this list object itself and reads it on each getCount and getView
		// call.
		appgrid.setAdapter(new AppInfoAdapter(this, listAppInfo));
		
		appgrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
				
				
				// position is the tapped cell's index in the list, which equals the array index;
				// for example, tapping position 4 shows allappname[4] and opens appurl[4].
				Uri uri = Uri.parse(
						appurl[position] );
				
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
					
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app",Toast.LENGTH_LONG).show();
				} 
								
				
			}

			
		});
		

	}

	/**
	 * Returns false when there is no active network (null info) and true while the active network
	 * is connected or still connecting; getActiveNetworkInfo needs the ACCESS_NETWORK_STATE
	 * permission.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isConnectedOrConnecting();
	}
	
	
	// Shows the exit screen with app suggestions instead of leaving directly.
	@Override
	public void onBackPressed() {
		// The activity is not finished: the start layout's views are replaced, so the listeners
		// set in onCreate can no longer be reached, and since super.onBackPressed is never called,
		// each further back press rebuilds this exit screen again.
		setContentView(R.layout.exit_activity);
		
		
		
		try {
			layout1 = (RelativeLayout) findViewById(R.id.adView1);
			adRequest = new AdRequest.Builder().build();
			// A new interstitial is created on every back press, and the field drops the one
			// created earlier.
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
			interstitial.loadAd(adRequest);
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (Exception e) {
		}

		// Same connectivity rule as on the start screen, applied to the exit layout's container.
		if (isOnline()) {
			layout1.setVisibility(View.VISIBLE);
			try {
				AdView adView = new AdView(this);
				adView.setAdSize(AdSize.SMART_BANNER);
				adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
				layout1.addView(adView);
				adView.loadAd(adRequest);
			} catch (Exception e) {
			}
		} else {
			layout1.setVisibility(View.GONE);
		}
		
		// Must be looked up after the exit layout is set, because the grid exists only in that
		// layout.
		appgrid1=(GridView) findViewById(R.id.overapp);
		
		exit = (ImageView) findViewById(R.id.exit);
		cancel = (ImageView) findViewById(R.id.cancel);
			
		exit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Broadcasts an intent with the action string ACTION_CLOSE to any receivers
				// registered for it, then finishes this activity.
				sendBroadcast(new Intent("ACTION_CLOSE"));
				finish();
			}
		});
		
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// setFlags replaces any existing flags with CLEAR_TOP alone; a new Start_Activity
				// is started so onCreate rebuilds the start layout, then this instance, still
				// showing the exit layout, is finished.
				Intent j = new Intent(getApplicationContext(), Start_Activity.class);
				j.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(j);
				finish();

			}
		});
		
		// Builds a separate list for the exit grid from the same three arrays, so tapped positions
		// map to the same indices as on the start screen.
		Resources res = getResources();
		List<AppInfo> listAppInfo = new ArrayList<AppInfo>();
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[0]), allappname[0]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[1]), allappname[1]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[2]), allappname[2]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[3]), allappname[3]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[4]), allappname[4]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[5]), allappname[5]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[6]), allappname[6]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[7]), allappname[7]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[8]), allappname[8]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[9]), allappname[9]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[10]), allappname[10]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[11]), allappname[11]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[12]), allappname[12]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[13]), allappname[13]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[14]), allappname[14]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[15]), allappname[15]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[16]), allappname[16]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[17]), allappname[17]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[18]), allappname[18]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[19]), allappname[19]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[20]), allappname[20]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[21]), allappname[21]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[22]), allappname[22]));
		
		appgrid1.setAdapter(new AppInfoAdapter1(this, listAppInfo));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[23]), allappname[23]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[24]), allappname[24]));
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[25]), allappname[25]));
		
		listAppInfo.add(new AppInfo(BitmapFactory.decodeResource(res, applogo[26]), allappname[26]));
		
		// Same index mapping as the start grid: the tapped position selects the appurl entry, and
		// a missing store handler produces a toast.
		appgrid1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position,
					long id) {
			
				Uri uri = Uri.parse(
						appurl[position]);
				Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
				try {
					startActivity(myAppLinkToMarket);
					
				} catch (ActivityNotFoundException e) {
					Toast.makeText(getApplicationContext(),
							" unable to find market app",Toast.LENGTH_LONG).show();
				}

			}
			
		});
		
	}

	/**
	 * Feeds the start grid, inflating start_griditem for each cell and filling it from one AppInfo
	 * entry.
	 */
	public class AppInfoAdapter extends BaseAdapter {

		private Context mContext;
		private List<AppInfo> mListAppInfo;

		public AppInfoAdapter(Context context, List<AppInfo> listAppInfo) {
		    mContext = context;
		    mListAppInfo = listAppInfo;
		}

		@Override
		public int getCount() {
		    // Equals the list size, 27 for the list built in onCreate.
		    return mListAppInfo.size();
		}

		@Override
		public Object getItem(int position) {
		    return mListAppInfo.get(position);
		}

		@Override
		public long getItemId(int position) {
		    // The item id is the position, so ids are only unique within this list.
		    return (long)position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		    View view;
		    
		    AppInfo entry = mListAppInfo.get(position);

		    // Reuses the recycled view when the grid passes one in and inflates with no parent
		    // otherwise; because views are recycled, every field in the cell must be set on every
		    // call, as done below.
		    if (convertView == null)
		        view = LayoutInflater.from(mContext).inflate(R.layout.start_griditem, null);
		    else
		        view = convertView;

		    ImageView ivIcon = (ImageView)view.findViewById(R.id.applogo);
		    ivIcon.setImageBitmap(entry.getIcon());
		    // Every cell shares the one blink animation instance loaded in onCreate.
		    ivIcon.setAnimation(blinkanimation);
		    TextView tvName = (TextView)view.findViewById(R.id.appname);
		    tvName.setText(entry.getName());
		    
		    return view;
		}   
	}

	/**
	 * Required by Animation.AnimationListener; no action is taken when the blink animation starts,
	 * repeats or ends.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}
	
	/**
	 * Same logic as AppInfoAdapter, but it inflates exit_griditem and looks up the overapplogo and
	 * overappname ids used by the exit layout.
	 */
	public class AppInfoAdapter1 extends BaseAdapter {

		private Context mContext;
		private List<AppInfo> mListAppInfo;

		public AppInfoAdapter1(Context context, List<AppInfo> listAppInfo) {
		    mContext = context;
		    mListAppInfo = listAppInfo;
		}

		@Override
		public int getCount() {
		    return mListAppInfo.size();
		}

		@Override
		public Object getItem(int position) {
		    return mListAppInfo.get(position);
		}

		@Override
		public long getItemId(int position) {
		    return (long)position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
		    View view;
		    
		    AppInfo entry = mListAppInfo.get(position);

		    // The recycle-or-inflate rule is the same as in AppInfoAdapter; the inflated layout
		    // must contain both ids looked up below, or the setters fail on a null view.
		    if (convertView == null)
		        view = LayoutInflater.from(mContext).inflate(R.layout.exit_griditem, null);
		    else
		        view = convertView;

		    ImageView ivIcon = (ImageView)view.findViewById(R.id.overapplogo);
		    ivIcon.setImageBitmap(entry.getIcon());
		    // Attaches the same shared blink animation as the start grid, so it relies on onCreate
		    // having loaded it before the exit grid is drawn.
		    ivIcon.setAnimation(blinkanimation);
		    TextView tvName = (TextView)view.findViewById(R.id.overappname);
		    tvName.setText(entry.getName());
		    
		    return view;
		}   
	}


}

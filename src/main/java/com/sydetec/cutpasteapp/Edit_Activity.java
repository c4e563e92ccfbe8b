/*
 * Composes a cut-out picture onto a chosen background and saves or passes on the result. onCreate
 * wires up the views and copies Glob.bmp onto a screen-sized bitmap. touch() then masks that
 * bitmap with the path traced through CutView.Points, keeping the inside when the "crop" extra is
 * true and the outside otherwise. The masked bitmap is shown in a SandboxView inside rl_up_img,
 * whose alpha follows the opacity bar and whose brightness follows the brightness bar. The Done
 * button snapshots the rlsave layout, saves it and hands it to Final_activitys through
 * Glob.bitmapfinal.
 */
package com.sydetec.cutpasteapp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Edit_Activity extends Activity {
	public static final int PICK_PICTURE = 0;
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;
	ImageView iv_back_img, bhome,bback_edit;
	SeekBar sb_opecity, sb_britnes;
	HorizontalScrollView hs_bg;
	RelativeLayout  rl_up_img,
			rlsave, rl_sb_opecity, rl_sb_britnes, rlsticker;
	Uri imageUri;
	Bitmap bmp;
	/**
	 * j holds the screen height in pixels; k is the index of the next CutView point that touch()
	 * will add to the path.
	 */
	int j, k;
	Gallery gallerysticker;
	Bundle bundle1;
	Bitmap bitmap;
	/**
	 * Screen width in pixels, used as the width of the masked bitmap.
	 */
	int i;
	Path path;
	/**
	 * Screen-sized target that the canvas draws into; it ends up holding the masked picture shown
	 * by the SandboxView.
	 */
	Bitmap bitmap1;
	Canvas canvas;
	Paint paint;
	/**
	 * Taken from the "crop" extra; true keeps the traced area, and false, which is also the
	 * default when no extras arrive, keeps everything outside it.
	 */
	boolean crop;
	int progressB;
	Bitmap btmp;
	DisplayMetrics displaymetrics;
	Button bsave, bshare;
	PhotoSortrView photoSortrView, photosorter123;
	/**
	 * Set only at the end of touch(), so the brightness listener depends on touch() having run in
	 * onCreate.
	 */
	SandboxView view;
	private InterstitialAd interstitial;
	RelativeLayout layout;
	AdRequest adRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_activity);
		
		rl_up_img = (RelativeLayout) findViewById(R.id.rl_up_img);
		iv_back_img = (ImageView) findViewById(R.id.iv_back_img);
		bhome = (ImageView) findViewById(R.id.bhome);
		bback_edit = (ImageView) findViewById(R.id.bback_edit);
		
		hs_bg = (HorizontalScrollView) findViewById(R.id.hs_bg);
		rlsave = (RelativeLayout) findViewById(R.id.rlsave);
		photoSortrView = (PhotoSortrView) findViewById(R.id.photosortr456);
		rl_sb_opecity = (RelativeLayout) findViewById(R.id.rl_sb_opecity);
		rl_sb_britnes = (RelativeLayout) findViewById(R.id.rl_sb_brightnes);
		rlsticker = (RelativeLayout) findViewById(R.id.rlsticker);
		gallerysticker = (Gallery) findViewById(R.id.gallerysticker);
		sb_opecity = (SeekBar) findViewById(R.id.sb_opecity);
		sb_britnes = (SeekBar) findViewById(R.id.sb_britness);

		// A tapped sticker is placed on the sticker layer, where a finger drags it.
		gallerysticker.setAdapter(new Adosticker(this));
		gallerysticker.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes Glob.stickers directly, so the adapter is expected to list
				// stickers in the same order as that array.
				photoSortrView.addSticker(Glob.stickers[position]);
			}
		});

		try {
			layout = (RelativeLayout) this.findViewById(R.id.adView);
			adRequest = new AdRequest.Builder().build();
			interstitial = new InterstitialAd(Edit_Activity.this);
			interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_EDIT");
			interstitial.loadAd(adRequest);
			// The ad is shown the moment it loads, without waiting for any user action; load
			// failures are ignored.
			interstitial.setAdListener(new AdListener() {
				public void onAdLoaded() {
					if (interstitial.isLoaded()) {
						interstitial.show();
					}
				}

				public void onAdFailedToLoad(int errorCode) {
				}
			});
		} catch (Exception e) {
		}
		
		// The first background comes from Glob.back at Glob.frame_pos, so both must be set before
		// this activity starts.
		iv_back_img.setImageResource(Glob.back[Glob.frame_pos]);

		bhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						Start_Activity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// finish() runs before startActivity, so this screen leaves the back stack, and
				// CLEAR_TOP drops any activities above an existing Start_Activity.
				finish();
				startActivity(i);
			}
		});
		
		bback_edit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
					Intent i = new Intent(getApplicationContext(),
							Cut_activity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(i);
					
				} catch (OutOfMemoryError oe) {
				} catch (NullPointerException ne) {
				} catch (Exception ee) {
				}
			}
		});
		
		// The bar starts at its maximum, so the layer begins fully opaque.
		sb_opecity.setProgress(sb_opecity.getMax());
		sb_opecity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@SuppressLint("NewApi")
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Alpha is the bar's fraction of its maximum; for example, 50 out of 100 gives
				// 0.5, half transparent.
				float k = (float) progress / seekBar.getMax();
				rl_up_img.setAlpha(k);

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
		});
		sb_britnes.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// The bar is shifted down by 255, so a progress of 255 means no change, 0 gives
				// -255 and anything above 255 brightens.
				int progressB = progress - 255;
				view.setBrightProgress(progressB);
			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
		});
		/*
		 * for crop finish
		 */

		bundle1 = getIntent().getExtras();
		if (bundle1 != null) {
			crop = bundle1.getBoolean("crop");
		}

		displaymetrics = new DisplayMetrics();
		try {
			// If reading the metrics fails, the DisplayMetrics keep their default values and the
			// sizes below are taken from those.
			getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		} catch (Exception e) {

		}
		i = displaymetrics.widthPixels;
		j = displaymetrics.heightPixels;
		Glob.edit_bitmap = Glob.bmp;
		bitmap = Glob.edit_bitmap;
		// The result bitmap uses the screen size, not the source size, so any part of the source
		// beyond the screen's width or height is clipped.
		bitmap1 = Bitmap.createBitmap(i, j, bitmap.getConfig());
		canvas = new Canvas(bitmap1);
		paint = new Paint();
		paint.setAntiAlias(true);
		path = new Path();
		// Starting k at 0 makes touch() build the path from the first stored point.
		k = 0;

		// draw touch
		touch();
	}

	/**
	 * Mirrors the bitmap left to right by scaling x by -1 into a new filtered bitmap. Only
	 * FLIP_HORIZONTAL produces a result; any other type returns null.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix for transformation
		Matrix matrix = new Matrix();
		Bitmap flippedBitmap = null;
		if (type == FLIP_HORIZONTAL) {
			matrix.preScale(-1.0f, 1.0f);
			flippedBitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
					src.getHeight(), matrix, true);

		}

		return flippedBitmap;
	}

	private void touch() {
		// k is the index of the next point to add, so the loop appends only points not yet in the
		// path. It is reset to 0 in onCreate, so the first call walks the whole list.
		// The path starts at the first stored point, so the cut follows the trace alone.
		if (k == 0 && !CutView.Points.isEmpty()) {
			path.moveTo(CutView.Points.get(0).x, CutView.Points.get(0).y);
		}
		while (k < CutView.Points.size()) {
			path.lineTo(CutView.Points.get(k).x, CutView.Points.get(k).y);
			k++;
		}
		/*
		 * for crop finish
		 */

		canvas.drawPath(path, paint);

		if (crop == true) {
			// SRC_IN keeps source pixels only where the path shape was painted, while SRC_OUT
			// keeps them only where it was not, so one paint gives either the cut-out or the
			// remainder.
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		} else {
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
		}
		// The source is drawn unscaled at the top-left corner, so the traced points must be in the
		// same coordinates as the source bitmap.
		canvas.drawBitmap(bitmap, 0, 0, paint);
		
		view = new SandboxView(getApplicationContext(), bitmap1);
		// Any earlier SandboxView is removed first, so the layer holds just the newest masked
		// picture.
		rl_up_img.removeAllViews();
		rl_up_img.addView(view);		
	}


	/**
	 * Click handler named from the layout: each background button swaps in its own drawable, and
	 * the gallery button asks for any image, whose result arrives in onActivityResult under
	 * PICK_PICTURE.
	 */
	public void onbg(View v) {
		switch (v.getId()) {
		case R.id.bbg1:
			iv_back_img.setImageResource(R.drawable.back01);
			break;
		case R.id.bbg2:
			iv_back_img.setImageResource(R.drawable.back2);
			break;
		case R.id.bbg3:
			iv_back_img.setImageResource(R.drawable.back3);
			break;
		case R.id.bbg4:
			iv_back_img.setImageResource(R.drawable.back4);
			break;
		case R.id.bbg5:
			iv_back_img.setImageResource(R.drawable.back5);
			break;
		case R.id.bbg6:
			iv_back_img.setImageResource(R.drawable.back6);
			break;
		case R.id.bbg7:
			iv_back_img.setImageResource(R.drawable.back7);
			break;
		case R.id.bbg8:
			iv_back_img.setImageResource(R.drawable.back8);
			break;
		case R.id.bbg9:
			iv_back_img.setImageResource(R.drawable.back9);
			break;
		case R.id.bbg10:
			iv_back_img.setImageResource(R.drawable.back10);
			break;
		case R.id.bbg11:
			iv_back_img.setImageResource(R.drawable.back11);
			break;
		case R.id.bbg12:
			iv_back_img.setImageResource(R.drawable.back12);
			break;
		case R.id.bbg13:
			iv_back_img.setImageResource(R.drawable.back13);
			break;	
		case R.id.bbg14:
			iv_back_img.setImageResource(R.drawable.back14);
			break;
		case R.id.bbg15:
			iv_back_img.setImageResource(R.drawable.back15);
			break;
		case R.id.bbg16:
			iv_back_img.setImageResource(R.drawable.back16);
			break;	
		case R.id.bbg17:
			iv_back_img.setImageResource(R.drawable.back17);
			break;
		case R.id.bbg18:
			iv_back_img.setImageResource(R.drawable.back18);
			break;
		
		case R.id.bgalalry1:
			Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT,
					null);
			photoPickerIntent.setType("image/*");
			photoPickerIntent.putExtra("return-data", true);
			photoPickerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(photoPickerIntent, PICK_PICTURE);
			break;

		default:
			break;
		}
	}

	/**
	 * Click handler for the bottom bar. The background, brightness, opacity and sticker panels act
	 * as a group: opening one hides the other three, and tapping an open panel's button hides it
	 * again.
	 */
	public void btm_onclick(View v) {
		switch (v.getId()) {
		case R.id.ivbg:
			try {
				layout = (RelativeLayout) this.findViewById(R.id.adView);
				adRequest = new AdRequest.Builder().build();
				interstitial = new InterstitialAd(Edit_Activity.this);
				interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_ACTION");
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
			} catch (Exception e) {
			}
			if (hs_bg.getVisibility() == View.GONE) {

				rl_sb_britnes.setVisibility(View.GONE);
				rl_sb_opecity.setVisibility(View.GONE);
				rlsticker.setVisibility(View.GONE);
				hs_bg.setVisibility(View.VISIBLE);

			} else {
				hs_bg.setVisibility(View.GONE);

			}
			break;
		case R.id.ivbritnes:
			if (rl_sb_britnes.getVisibility() == View.GONE) {

				rl_sb_opecity.setVisibility(View.GONE);
				hs_bg.setVisibility(View.GONE);
				rlsticker.setVisibility(View.GONE);
				rl_sb_britnes.setVisibility(View.VISIBLE);

			} else {
				rl_sb_britnes.setVisibility(View.GONE);

			}
			break;
		case R.id.ivopecity:
			if (rl_sb_opecity.getVisibility() == View.GONE) {

				rl_sb_britnes.setVisibility(View.GONE);
				rl_sb_opecity.setVisibility(View.VISIBLE);
				rlsticker.setVisibility(View.GONE);
				hs_bg.setVisibility(View.GONE);

			} else {
				rl_sb_opecity.setVisibility(View.GONE);

			}
			break;
		case R.id.ivsticker:
			if (rlsticker.getVisibility() == View.GONE) {

				rl_sb_britnes.setVisibility(View.GONE);
				rl_sb_opecity.setVisibility(View.GONE);
				hs_bg.setVisibility(View.GONE);
				rlsticker.setVisibility(View.VISIBLE);

			} else {
				rlsticker.setVisibility(View.GONE);

			}
			break;

		case R.id.bdone:
			try {
				layout = (RelativeLayout) this.findViewById(R.id.adView);
				adRequest = new AdRequest.Builder().build();
				interstitial = new InterstitialAd(Edit_Activity.this);
				interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID_ACTION");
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
			} catch (Exception e) {
			}
			// saveimg() writes the picture and turns the drawing cache off, which recycles its
			// bitmap, so the snapshot below is taken afresh.
			saveimg();
			rlsave.setDrawingCacheEnabled(true);
			// The snapshot is passed through the static Glob.bitmapfinal instead of the intent
			// extras, so Final_activitys reads it from there.
			Bitmap bitmap = rlsave.getDrawingCache();
			Intent i = new Intent(getApplicationContext(), Final_activitys.class);
			Glob.bitmapfinal = bitmap;
			startActivity(i);

			break;
		case R.id.bback_final:
			Intent j = new Intent(getApplicationContext(), Main_Activity.class);
			j.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// finish() before starting Main_Activity removes this screen from the back stack.
			finish();
			startActivity(j);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent imageReturnedIntent) {

		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
		// Cancelled or failed picks are ignored and the current background stays.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case PICK_PICTURE:
				try {
					imageUri = imageReturnedIntent.getData();

					BitmapFactory.Options options = new BitmapFactory.Options();
					// This first pass reads only the image size, so the sample size can be chosen
					// before any pixels are decoded.
					options.inJustDecodeBounds = true;
					try {
						BitmapFactory.decodeFile(getRealPathFromURI(imageUri),
								options);
						// With no file path, the size is read from the picked content itself.
						if (options.outWidth <= 0) {
							InputStream bounds = getContentResolver().openInputStream(imageUri);
							BitmapFactory.decodeStream(bounds, null, options);
							bounds.close();
						}

						Display display = getWindowManager()
								.getDefaultDisplay();

						// Integer division truncates before rounding; for example, a 3000-pixel
						// image on a 1080-pixel screen gives 2, so the decode is half size at 1500
						// pixels wide. An 800-pixel image gives 0, which is raised to 1 below.
						options.inSampleSize = Math.round(options.outWidth
								/ display.getWidth());
						if (options.inSampleSize <= 1) {
							options.inSampleSize = 1;
						}
						options.inJustDecodeBounds = false;
						// A fresh stream is opened for the real decode, because the bounds pass
						// has already used up and closed its stream.
						InputStream picked = getContentResolver().openInputStream(imageUri);
						bmp = BitmapFactory.decodeStream(picked, null, options);
						picked.close();
					} catch (FileNotFoundException e) {
						e.printStackTrace();
						Toast.makeText(getApplicationContext(), "Image not loaded",
								Toast.LENGTH_SHORT).show();
					}
					// If decoding failed, bmp keeps any earlier picture, or null.
					iv_back_img.setImageBitmap(bmp);
				} catch (Exception e) {
					Toast.makeText(getApplicationContext(), "Image not loaded",
							Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				Log.w("ActivityHome",
						"got strange request code from activity: "
								+ requestCode);
				break;
			}
		}
	}

	/*
	 * on wallpaper
	 */

	@SuppressWarnings("unused")
	private void wallpaper() {
		// Sets the current rlsave snapshot as the system wallpaper and suggests the screen's width
		// and height as its size. Write failures are only logged.
		rlsave.setDrawingCacheEnabled(true);
		Bitmap bp = rlsave.getDrawingCache();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int i = dm.heightPixels;
		int j = dm.widthPixels;
		WallpaperManager wallpapermanager = WallpaperManager
				.getInstance(Edit_Activity.this);
		try {
			wallpapermanager.setBitmap(bp);
			wallpapermanager.suggestDesiredDimensions(j, i);
			Toast.makeText(getApplicationContext(), "Set As Wallpaper",
					Toast.LENGTH_SHORT).show();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	private void saveimg() {

		// The picture written is whatever the rlsave layout shows at this moment, so the
		// background, masked layer and stickers must already be in place.
		rlsave.setDrawingCacheEnabled(true);
		Bitmap bitmap = rlsave.getDrawingCache();
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/Cut Paste Photo");
		myDir.mkdirs();
		// The millisecond timestamp gives each save its own name, so earlier saves are not
		// overwritten.
		File file = new File(myDir, "Cut Paste" + System.currentTimeMillis()
				+ ".jpg");
		// The toast appears before the write, so it shows even if saving then fails.
		Toast.makeText(getApplicationContext(), "image Downloaded",
				Toast.LENGTH_SHORT).show();
		try {
			if (file.exists()) {
				file.delete();
			}
			try {
				if (!file.exists()) {
					file.createNewFile();
				}
				FileOutputStream ostream = new FileOutputStream(file);
				try {
					// For PNG the quality argument is ignored, because the format is lossless.
					bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
				} finally {
					ostream.close();
				}
				// The cache is turned off only after a successful write; after an exception it
				// stays enabled.
				rlsave.setDrawingCacheEnabled(false);
			} catch (Exception e) {

				e.printStackTrace();
			}
		} catch (OutOfMemoryError e) {
			Toast.makeText(getApplicationContext(), "Insufficient memory space",
					Toast.LENGTH_SHORT).show();
			System.gc();
			Runtime.getRuntime().gc();
		}
	}

	@SuppressWarnings("unused")
	private void shareimg() {
		rlsave.setDrawingCacheEnabled(true);
		Bitmap bitmap = rlsave.getDrawingCache();
		String root = Environment.getExternalStorageDirectory().toString();
		File myDir = new File(root + "/Cut Paste Photo");
		myDir.mkdirs();
		File file = new File(myDir, "Cut Paste.jpg");
		String filepath = file.getPath();
		Toast.makeText(getApplicationContext(), "image Share",
				Toast.LENGTH_SHORT).show();
		if (file.exists())
			file.delete();
		try {
			if (!file.exists()) {
				file.createNewFile();
			}
			FileOutputStream ostream = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			} finally {
				ostream.close();
			}
			rlsave.setDrawingCacheEnabled(false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		String selectedText = "https://play.google.com/store/apps/details?id=com.example.photoapp";
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		Uri screenshotUri = Uri.parse(filepath);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT, "Cut Paste Photo Create By : "
				+ selectedText);
		intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
		Intent openInChooser = Intent.createChooser(intent, "Share image using");
		startActivity(openInChooser);

	}

	/*
	 * get real path of selected images
	 */

	private String getRealPathFromURI(Uri contentURI) {
		// Looks up the file path in the "_data" column of the picked content. If that column is
		// missing it returns the text "null", which the caller's bounds decode cannot open, so the
		// caller falls back to reading the stream.
		Cursor cursor = getContentResolver().query(contentURI, null, null,
				null, null);
		cursor.moveToFirst();
		int column_index = cursor.getColumnIndex("_data");
		System.out.println("idx = " + column_index);
		if (column_index == -1) {
			cursor.close();
			return "null";
		}
		String path = cursor.getString(column_index);
		cursor.close();
		return path;
	}

	@Override
	public void onBackPressed() {
		// Back always asks for confirmation first. The dialog cannot be dismissed by tapping
		// outside it, "Yes" starts Cut_activity without finishing this screen, and "No" just
		// closes the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Warning!");
		builder.setMessage("Are you sure you want to back?")
		.setCancelable(false)
		.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {
				Intent i = new Intent(getApplicationContext(),
						Cut_activity.class);
				startActivity(i);
			}
		})
		.setNegativeButton("No", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {				
				dialog.cancel();
			}
		});
		AlertDialog alert = builder.create();
		alert.show();

	}
}

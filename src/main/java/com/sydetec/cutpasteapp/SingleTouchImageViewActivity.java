/*
 * Shows the bitmap held in Glob.bmp in a zoomable view and lets the user rotate it by quarter
 * turns or mirror it horizontally. On done, it renders the on-screen layout to a JPEG and hands
 * that rendered bitmap to Cut_activity. Glob.bmp is the state shared with other screens: it is
 * read at startup, replaced after each rotate or flip so later edits build on the last one, and
 * overwritten with the rendered bitmap before Cut_activity starts. Back returns to Main_Activity
 * and cancel finishes with a cancelled result.
 */
package com.sydetec.cutpasteapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.FormatFlagsConversionMismatchException;

public class SingleTouchImageViewActivity extends Activity {

	private TouchImageView image;
	int counter = 0;
	private DecimalFormat df;
	ImageView btnflip;
	
	public static final int FLIP_VERTICAL = 1;
	public static final int FLIP_HORIZONTAL = 2;
	private InterstitialAd interstitial;
	ImageView ivdone, ivright, ivleft, ivcancel, ivback;
	RelativeLayout relmain;
	Bitmap mirroredBitmap;
	AdRequest adRequest;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_touchimageview);

		try {

			adRequest = new AdRequest.Builder().build();

			// Prepare the Interstitial Ad
			interstitial = new InterstitialAd(
					SingleTouchImageViewActivity.this);
			// Insert the Ad Unit ID
			interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

			interstitial.loadAd(adRequest);
			// Prepare an Interstitial Ad Listener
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

		df = new DecimalFormat("#.##");
		image = (TouchImageView) findViewById(R.id.img);
		ivdone = (ImageView) findViewById(R.id.ivdone);
		ivright = (ImageView) findViewById(R.id.ivright);
		ivleft = (ImageView) findViewById(R.id.ivleft);
		ivcancel = (ImageView) findViewById(R.id.ivcancel);
		ivback = (ImageView) findViewById(R.id.ivback);
		relmain = (RelativeLayout) findViewById(R.id.relativL);
		btnflip = (ImageView) findViewById(R.id.ivflip);

		try {
			// If memory runs out while setting the shared bitmap, the view is cleared so the
			// screen still opens, just without an image.
			image.setImageBitmap(Glob.bmp);
		} 
		 catch (OutOfMemoryError e) {
			image.setImageBitmap(null);
        } catch (NullPointerException ne) {
        }catch (WindowManager.BadTokenException be) {
        }catch (ExceptionInInitializerError ee) {
        }catch (FormatFlagsConversionMismatchException fe) {
        }
		 catch (Exception e1) {
        }
		image.setOnTouchImageViewListener(new TouchImageView.OnTouchImageViewListener() {

			@Override
			public void onMove() {
				image.getScrollPosition();
				image.getZoomedRect();
				image.getCurrentZoom();
				image.isZoomed();

			}
		});
		
		btnflip.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					// Flip reads the bitmap the view currently shows and mirrors it left to right.
					Bitmap shown = ((BitmapDrawable) image.getDrawable())
							.getBitmap();
					// The mirrored copy also replaces Glob.bmp, so the rotate buttons, which read
					// Glob.bmp, continue from the flipped image.
					Glob.bmp = flip(shown, FLIP_HORIZONTAL);
					image.setImageBitmap(flip(shown, FLIP_HORIZONTAL));
				}catch (OutOfMemoryError e) {
		        } catch (NullPointerException ne) {
		        }catch (WindowManager.BadTokenException be) {
		        }catch (ExceptionInInitializerError ee) {
		        }catch (FormatFlagsConversionMismatchException fe) {
		        }
				 catch (Exception e1) {
		        }

			}
		});

		ivdone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				 try {
				// The drawing cache captures the whole relmain layout as drawn, so the result
				// reflects the current zoom and pan rather than the raw Glob.bmp.
				relmain.setDrawingCacheEnabled(true);
				Bitmap b = relmain.getDrawingCache();

				File myDir;
				String root = Environment.getExternalStorageDirectory()
						.toString();
				myDir = new File(root + "/temp/");
				myDir.mkdirs();
				String fname = "temp" + ".jpg";
				File file = new File(myDir, fname);
				// Deleting any old file means each press writes the single file temp/temp.jpg
				// under external storage afresh.
				if (file.exists())
					file.delete();
				try {
					FileOutputStream out = new FileOutputStream(file);
					try {
						// JPEG quality 90 on the 0 to 100 scale.
						b.compress(Bitmap.CompressFormat.JPEG, 90, out);
						out.flush();
					} finally {
						out.close();
					}

					relmain.setDrawingCacheEnabled(false);

				} catch (Exception e) {
					e.printStackTrace();
				}

				Intent cutcopy = new Intent(getApplicationContext(),
						Cut_activity.class);

				// Cut_activity gets the bitmap through Glob.bmp rather than the intent, so the
				// assignment must come before startActivity; it runs even if the save above threw.
				Glob.bmp = b;
				startActivity(cutcopy);
				 } catch (Exception e) {
		    }
			}
		});

		ivback.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						Main_Activity.class);
				// CLEAR_TOP removes any activities stacked above an existing Main_Activity.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				finish();
				startActivity(i);

			}
		});

		ivleft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Matrix matrix1 = new Matrix();
				// Negative degrees turn counterclockwise; createBitmap applies the matrix and
				// swaps the dimensions, so 800x600 becomes 600x800, with filtering on for smoother
				// edges.
				matrix1.postRotate(-90);
				Glob.bmp = Bitmap.createBitmap(Glob.bmp, 0, 0,
						Glob.bmp.getWidth(), Glob.bmp.getHeight(), matrix1,
						true);
				image.setImageBitmap(Glob.bmp);

			}
		});

		ivcancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				 // Tells a caller that started this screen for a result that nothing was produced.
				 setResult(Activity.RESULT_CANCELED);
				    finish();
			}
		});

		ivright.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Matrix matrix = new Matrix();
				// Positive 90 turns clockwise, mirroring the left button.
				matrix.postRotate(90);
				Glob.bmp = Bitmap.createBitmap(Glob.bmp, 0, 0,
						Glob.bmp.getWidth(), Glob.bmp.getHeight(), matrix, true);
				image.setImageBitmap(Glob.bmp);
			}
		});

	}

	

	/**
	 * Only FLIP_HORIZONTAL is handled; for any other type no matrix is applied and null is
	 * returned.
	 */
	public static Bitmap flip(Bitmap src, int type) {
		// create new matrix for transformation
		Bitmap dst = null;
		Matrix matrix = new Matrix();

		if (type == FLIP_HORIZONTAL) {
			// Scaling x by -1 mirrors the image; createBitmap moves the result back into positive
			// coordinates, so the size stays the same.
			matrix.preScale(-1.0f, 1.0f);
			dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		}
		return dst;

	}
}

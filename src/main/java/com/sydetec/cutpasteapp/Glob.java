package com.sydetec.cutpasteapp;

import android.graphics.Bitmap;

/**
 * State the screens share: the photo being worked on, the composed result, and the app's own
 * lists and links.
 */
public class Glob {

	/**
	 * Static, so these live as long as the process; screens hand pictures on by setting them here,
	 * not through intents.
	 */
	public static Bitmap bmp;
	public static Bitmap edit_bitmap;
	public static Bitmap bitmapfinal;

	/** Backgrounds in the order of Edit_Activity.onbg; the edit screen opens on back[frame_pos]. */
	public static int[] back = { R.drawable.back01, R.drawable.back2,
			R.drawable.back3, R.drawable.back4, R.drawable.back5,
			R.drawable.back6, R.drawable.back7, R.drawable.back8,
			R.drawable.back9, R.drawable.back10, R.drawable.back11,
			R.drawable.back12, R.drawable.back13, R.drawable.back14,
			R.drawable.back15, R.drawable.back16, R.drawable.back17,
			R.drawable.back18 };
	/**
	 * Must stay within 0 to back.length - 1, that is 0 to 17.
	 */
	public static int frame_pos = 0;

	public static int[] stickers = { R.drawable.sticker1, R.drawable.sticker2,
			R.drawable.sticker3, R.drawable.sticker4, R.drawable.sticker5,
			R.drawable.sticker6 };

	public static String share_string = "Cut a part of one photo and paste it on another with Cut Paste Photo: ";
	public static String package_name = "https://play.google.com/store/apps/details?id=com.sydetec.cutpasteapp";
}

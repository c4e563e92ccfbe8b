package com.sydetec.cutpasteapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;

/** My Work: a grid of the pictures that the edit screen saved in Cut Paste Photo. */
public class MyGallary_Activity extends Activity {

	GridView gridmywork;
	/**
	 * Read once in onCreate; a picture saved later shows only when this screen is created again.
	 */
	File[] files;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mygallary_activity);
		gridmywork = (GridView) findViewById(R.id.gridmywork);

		// Edit_Activity.saveimg() writes here; with no folder yet the grid stays empty.
		File myDir = new File(Environment.getExternalStorageDirectory().toString()
				+ "/Cut Paste Photo");
		files = myDir.listFiles();
		// listFiles also gives null when the path is a file or cannot be read.
		if (files == null) {
			files = new File[0];
		}
		// File compares by path name, so the tiles follow file-name order.
		Arrays.sort(files);
		gridmywork.setAdapter(new WorkAdapter(this));
	}

	public class WorkAdapter extends BaseAdapter {

		private Context mContext;

		public WorkAdapter(Context context) {
			mContext = context;
		}

		public int getCount() {
			return files.length;
		}

		public Object getItem(int position) {
			return files[position];
		}

		public long getItemId(int position) {
			return position;
		}

		/** Each picture is decoded at a quarter of its width and height, enough for a tile. */
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView img = new ImageView(mContext);
			BitmapFactory.Options options = new BitmapFactory.Options();
			// A 1200x800 picture decodes to 300x200, a sixteenth of the pixels.
			options.inSampleSize = 4;
			// A file that is not an image decodes to null and leaves its tile blank.
			img.setImageBitmap(BitmapFactory.decodeFile(files[position].getAbsolutePath(), options));
			// 200 by 200 raw pixels, not density-independent units.
			img.setLayoutParams(new AbsListView.LayoutParams(200, 200));
			img.setScaleType(ImageView.ScaleType.CENTER_CROP);
			return img;
		}
	}
}

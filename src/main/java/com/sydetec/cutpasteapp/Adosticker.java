/*
 * Adapts Glob.stickers, an array of drawable resource ids, to a Gallery: one padded 120 by 120
 * pixel ImageView per entry, with the position itself serving as both item and id.
 */
package com.sydetec.cutpasteapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class Adosticker extends BaseAdapter {

	private Context context;

	public Adosticker(Context c) {
		context = c;
	}

	public int getCount() {
		return Glob.stickers.length;
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A new view is built on every call; convertView is never reused.
		ImageView img = new ImageView(context );
		img.setImageResource(Glob.stickers[position]);
		img.setLayoutParams(new Gallery.LayoutParams(120, 120));
		img.setPadding(5, 5, 5, 5);
		img.setScaleType(ImageView.ScaleType.FIT_XY);
		
		return img;

	}

}

package com.sydetec.cutpasteapp;

import android.graphics.Bitmap;

/** One tile of the apps grid: a logo and the app's name. */
public class AppInfo {

	private Bitmap icon;
	private String name;

	/**
	 * Either argument may be null; nothing here checks them.
	 */
	public AppInfo(Bitmap icon, String name) {
		this.icon = icon;
		this.name = name;
	}

	public Bitmap getIcon() {
		return icon;
	}

	public String getName() {
		return name;
	}
}

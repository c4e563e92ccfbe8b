// Stand-in for the ad SDK's AdListener (the real ad service can't be had here): no ad ever loads,
// so neither callback is called by this stand-in.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}

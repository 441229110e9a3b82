// Stand-in for the Google Mobile Ads SDK, which can't be had here: it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

/** A full-screen ad that never loads, so show has nothing to show. */
public class InterstitialAd {
	private AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public AdListener getAdListener() {
		return adListener;
	}

	public void loadAd(AdRequest adRequest) {
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}

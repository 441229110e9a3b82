// Stand-in for the Google Mobile Ads SDK, which can't be had here: it serves no ad.
package com.google.android.gms.ads;

/** Receives an ad's events. Each callback does nothing unless overridden. */
public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdClosed() {
	}
}

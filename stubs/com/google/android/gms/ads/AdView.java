// Stand-in for the Google Mobile Ads SDK, which can't be had here: it serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The banner view that layouts inflate. Every load is answered, on the main thread after the call
 * returns, with no ad: onAdFailedToLoad(ERROR_CODE_NO_FILL) reaches the listener set by then.
 */
public class AdView extends View {
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		post(new Runnable() {
			@Override
			public void run() {
				if (adListener != null)
					adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
			}
		});
	}

	public void resume() {
	}

	public void pause() {
	}

	public void destroy() {
	}
}

// Stand-in for the Google Mobile Ads SDK, which can't be had here: it serves no ad.
package com.google.android.gms.ads;

/** A request for one ad. The stand-in serves none, so the test devices are only kept. */
public class AdRequest {
	public static final String DEVICE_ID_EMULATOR = "emulator";
	/** The error code of a request that was answered with no ad. */
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}

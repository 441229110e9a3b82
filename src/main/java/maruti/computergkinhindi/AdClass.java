/*
 * Wraps Google Mobile Ads so that a screen can show one banner and one interstitial, and can hand
 * off to the next activity around the interstitial. A screen builds it with just the activity for
 * interstitials, or also with an AdView and a companion view for the banner. The interstitial
 * created by loadInterstitialAd or displayInterstitialAdAuto is kept in a field.
 * displayInterstitial(Intent) then either shows it, with its close listener starting the stored
 * intent, or navigates at once. The remaining hooks pause, resume, destroy or detach the
 * listeners, mostly only while a network is connected.
 */
package maruti.computergkinhindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdClass 
{
	Activity activity;
	AdRequest adRequest;
	InterstitialAd interstitial;
	/**
	 * Pixel size of 2 dp on this screen, truncated by the cast, used as the companion view's
	 * height when the banner shows; for example, density 3.0 gives 6 px and density 1.5 gives 3
	 * px.
	 */
	int height;
	AdView adView;
	View view;
	 /**
	  * Pending navigation target; it stays null until displayInterstitial(Intent) stores one, and
	  * onAdClosed checks it so that closing an ad with nothing pending does not navigate.
	  */
	 Intent intent=null;
	 public AdClass(Activity CONTEXT) 
	 {
		 activity = CONTEXT;
		 height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, activity.getResources().getDisplayMetrics());
	 }
	 public AdClass(Activity CONTEXT,AdView adView,View view) 
	 {
		 activity = CONTEXT;
		 this.adView = adView;
		 this.view = view;
		 height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, activity.getResources().getDisplayMetrics());
	 }
	 
	 /**
	  * Detaching both listeners stops later ad callbacks from touching this activity or its views;
	  * members still null are skipped.
	  */
	 public void setNullAds()
	 {
		 if(adView!=null)
			 adView.setAdListener(null);
		 if(interstitial!=null)
			 interstitial.setAdListener(null);
	 }
	 /**
	  * Needs the three-argument constructor, because adView and view are used without null checks.
	  */
	 public void visibleBanner()
	 {
		 adView.setVisibility(View.VISIBLE);
				// show somethings
				RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,height);
				// Places the companion strip directly above the view with id adsbar, so it sits
				// between the content and the ad.
				params.addRule(RelativeLayout.ABOVE, R.id.adsbar);
				view.setLayoutParams(params); 
	 }
	 public void loadInterstitialAd()
	 {
		 adRequest = new AdRequest.Builder()
		 					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)        // All emulators
				            .addTestDevice("263928F5DE3BE8B06B0EE4791B1F3484")
				            .build();
		// Create the interstitial.
	      interstitial = new InterstitialAd(activity);
	      // The ad unit id comes from a string resource, so changing it needs no code change.
	      interstitial.setAdUnitId(activity.getString(R.string.adsId_interstitial));
	      interstitial.loadAd(adRequest);
	      interstitial.loadAd(new AdRequest.Builder().build());

			// Once the ad is closed, open the pending activity
			interstitial.setAdListener(new AdListener() {
				
				// Only this listener navigates when an ad closes; the listener from
				// displayInterstitialAdAuto only shows the ad.
				public void onAdClosed()
				{
					super.onAdClosed();
					if(intent!=null)
					{
						getNewActivity();
						// Finishing after the new activity starts removes the current screen from
						// the back stack, the same as the no-ad branch of
						// displayInterstitial(Intent).
						activity.finish();
					}
				}
				
			});
	 }
	 public void displayInterstitialAdAuto()
	 {
		 adRequest = new AdRequest.Builder()
		 					.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)        // All emulators
				            .addTestDevice("263928F5DE3BE8B06B0EE4791B1F3484")
				            .build();
		// Create the interstitial.
	      interstitial = new InterstitialAd(activity);
	      interstitial.setAdUnitId(activity.getString(R.string.adsId_interstitial));
	      interstitial.loadAd(adRequest);
	      interstitial.loadAd(new AdRequest.Builder().build());

			// Show the interstitial as soon as it is loaded
			interstitial.setAdListener(new AdListener() {
				
				// Shows the ad as soon as a load succeeds, with no pending intent involved.
				public void onAdLoaded() 
				{
					super.onAdLoaded();
					displayInterstitial();
				}
			});
	 }
	public void displayBannerAd()
	{
		adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)        // All emulators
        .addTestDevice("263928F5DE3BE8B06B0EE4791B1F3484")
        .build();
		adView.loadAd(new AdRequest.Builder().build());
		adView.setAdListener(new AdListener() {
		public void onAdFailedToLoad(int errorCode)
		{
			super.onAdFailedToLoad(errorCode);
			// hide something
				RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,0);
				// On failure the companion view collapses to zero height at the parent's bottom,
				// and the banner is hidden, so no blank ad space remains.
				params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				view.setLayoutParams(params); 
				adView.setVisibility(View.GONE);
				// Dropping the listener here means later load events for this banner are ignored.
				adView.setAdListener(null);
		}
		@Override
		public void onAdLoaded()
		{
			super.onAdLoaded();
			// The banner becomes visible only once an ad has actually arrived.
			adView.setVisibility(View.VISIBLE);
			view.getId();
		}
		});
		
	}
	
	/**
	 * Needs a prior loadInterstitialAd or displayInterstitialAdAuto call, because interstitial is
	 * used without a null check.
	 */
	public  void requestNewInterstitial() 
	{
		   
				    AdRequest adRequest = new AdRequest.Builder()
				            .addTestDevice("263928F5DE3BE8B06B0EE4791B1F3484")
				            .build();
					interstitial.loadAd(adRequest);
	}
	/**
	 * When the ad is shown, navigation is deferred to onAdClosed through the stored intent; that
	 * path needs the listener installed by loadInterstitialAd.
	 */
	public void displayInterstitial(Intent intent)
	{
		// If Ads are loaded, show Interstitial else start the activity directly.
		this.intent = intent;
		
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
		
		} 
		else 
		{
			// No interstitial yet, or still loading: the user goes straight on without waiting.
			activity.startActivity(intent);
			activity.finish();
			
			
		}
	}
	public void getNewActivity()
	{
		activity.startActivity(intent);
	}
	
	/**
	 * Does nothing when the ad has not loaded yet.
	 */
	public void displayInterstitial() {
		  if (interstitial.isLoaded()) {
			    interstitial.show();
			  }
			
	}
	public void onResumeBanner() 
	{
		// These lifecycle hooks act only while a network is connected, except onDestroyBanner.
		// When offline the others do nothing at all.
		if(isOnline())
		{
			if(adView!=null)
		adView.resume();
		}
	}
	public void onPauseBanner() 
	{
		if(isOnline())
		{
			if(adView!=null)
		adView.pause();
		}
	}
	/**
	 * Unlike the other hooks, destroying the banner does not depend on connectivity.
	 */
	public void onDestroyBanner() 
	{
		if(adView!=null)
			adView.destroy();
	}
	public void onResumeInterstitial() 
	{
		if(isOnline())
		{
			if(interstitial!=null)
				interstitial.getAdListener();
		}
	}
	public void onPauseInterstitial() 
	{
		if(isOnline())
		{
			if(interstitial!=null)
				interstitial.getAdListener();
		}
	}
	public void onDestroyInterstitial() 
	{
		if(isOnline())
		{
			if(interstitial!=null)
				interstitial.setAdListener(null);
		}
	}
	public void onDetachedInterstitial() 
	{
		if(isOnline())
		{
			if(interstitial!=null)
				interstitial.setAdListener(null);
		}
	}
	public void onDetachedBanner() 
	{
		if(isOnline())
		{
			if(adView!=null)
				adView.setAdListener(null);
		}
	}
	public void onPauseInterstitialAuto() {
if(isOnline())
		{
			if(interstitial!=null)
				interstitial.setAdListener(null);
		}
	}
	/**
	 * True when mobile or Wi-Fi is connected. A network type the device lacks
	 * counts as not connected, and any exception yields false.
	 */
	public boolean isOnline() {
        // Starts false, so any exception while querying connectivity reports offline.
        boolean b = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)activity
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
           NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
           if((mobile != null && mobile.getState() == NetworkInfo.State.CONNECTED)
                || (wifi != null && wifi.getState() == NetworkInfo.State.CONNECTED))
               b= true;
           else
           b=false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }
}

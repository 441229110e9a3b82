/*
 * Shows one numbered entry from the database (title, image and body text in a Hindi typeface) and
 * lets the user step between entries, change the text size and share a store link. onCreate opens
 * the database, reads the starting id and the entry count from the launching intent, applies the
 * saved text size and renders through getView. The click listener changes the shared id and
 * textsize fields and calls getView again. Ads are set up at the end of onCreate, and the
 * lifecycle callbacks hand off to that AdClass.
 */
package maruti.computergkinhindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class DescScreen extends Activity {

	ImageView prev, next, zoomin, zoomout, share;

	TextView txt_title, txt_text;
	DBHelper db;
	CommanClass cc;
	/**
	 * textsize starts at 25 but onCreate replaces it with the stored size from cc.getTextSize().
	 */
	int id, size, textsize = 25;
	String text,title;
	Intent intent;
	LinearLayout ll;
	AdClass adClass;
	private AdView adView;
	ImageView img_title;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.desc_screen);
		cc = new CommanClass(this);
		db = new DBHelper(this);
		db.createDatabase();
		db.openDatabase();

		prev = (ImageView) findViewById(R.id.prev);
		next = (ImageView) findViewById(R.id.next);
		zoomin = (ImageView) findViewById(R.id.zoomin);
		zoomout = (ImageView) findViewById(R.id.zoomout);
		share = (ImageView) findViewById(R.id.share);

		txt_title = (TextView) findViewById(R.id.desc_title_text);
		txt_text = (TextView) findViewById(R.id.desc_txt);
		img_title = (ImageView) findViewById(R.id.desc_title_img);
		
		txt_title.setTypeface(cc.hindi);
		txt_text.setTypeface(cc.hindi); // For Hindi Type Face

		intent = getIntent();
		// If the extra is missing, id keeps its current field value of 0; a missing size likewise
		// stays 0, and then the next button can never advance.
		id = intent.getIntExtra("id", id);
		size = intent.getIntExtra("size", size);
		textsize = cc.getTextSize();
		txt_text.setTextSize(textsize);
		getView(id);
		prev.setOnClickListener(click());
		next.setOnClickListener(click());
		zoomin.setOnClickListener(click());
		zoomout.setOnClickListener(click());
		share.setOnClickListener(click());
		getAds();
	}

	/*
	 * AdMob Ads
	 */
	void getAds() {
		adView = (AdView) findViewById(R.id.adsbar);
		ll = (LinearLayout) findViewById(R.id.ll_divider_bottom);
		adClass = new AdClass(DescScreen.this, adView, ll);
		if (CommanClass.isOnline(DescScreen.this)) {
			adClass.visibleBanner();
			adClass.displayBannerAd();
			adClass.loadInterstitialAd(); // InterstitialAd
		} else {
			adClass.setNullAds();
		}
	}

	public void getView(int i) {
		// If getText throws, text keeps its previous value and the title, image and body are still
		// refreshed.
		try {
			text = db.getText(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
		title = db.getSingleTitle();
		// The image is resolved by the name that getSingleImg returns, looked up among this
		// package's drawable resources.
		img_title.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(db.getSingleImg(), "drawable", getPackageName())));
		txt_title.setText(title);
		txt_text.setText(text);
	}
	
	@Override
	public void onBackPressed() {
		
		 Intent i = new Intent(this, IndexScreen.class);
		 // Navigation to IndexScreen is handed to displayInterstitial along with the intent.
		 adClass.displayInterstitial(i);
	}

	public View.OnClickListener click() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.prev:
					// Ids run from 1 to size; at 1 the prev icon switches to its disabled form and
					// a toast is shown instead of moving.
					if (id > 1) {
						id--;
						getView(id);
						next.setImageDrawable(getResources().getDrawable(R.drawable.next));
					} else {
						prev.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
						cc.toastActivity(getResources().getString(R.string.toast_note));
					}
					break;
				case R.id.zoomout:
					textsize = cc.zoomout(textsize, txt_text);
					// A zero from cc.zoomout marks the lower limit. textsize is then reset to 19
					// rather than left at 0, so a later zoom-in still works, and nothing is saved.
					if (textsize != 0) {
						cc.saveTextSize(textsize);
						zoomin.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
					} else {
						textsize = 19;
						zoomout.setImageDrawable(getResources().getDrawable(R.drawable.zoomout0));
					}
					break;
				case R.id.share:
					cc.share("https://play.google.com/store/apps/details?id=maruti.computergkinhindi&hl=en");
					break;
				case R.id.zoomin:
					textsize = cc.zoomin(textsize, txt_text);
					// Here a zero marks the upper limit and textsize is set back to 31; otherwise
					// the new size is saved and zoom-out is re-enabled.
					if (textsize != 0) {
						cc.saveTextSize(textsize);
						zoomout.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
					} else {
						textsize = 31;
						zoomin.setImageDrawable(getResources().getDrawable(R.drawable.zoomin0));
						}
					break;
				case R.id.next:
					// For example, with size 10 and id 10 the next icon greys out; from id 9 it
					// moves to 10.
					if (id < size) {
						id++;
						getView(id);
						prev.setImageDrawable(getResources().getDrawable(R.drawable.prev));
					} else {
						next.setImageDrawable(getResources().getDrawable(R.drawable.next0));
						cc.toastActivity(getResources().getString(R.string.toast_note));
					}
					break;
				default:
					break;
				}
			}
		};
	}
	
	@Override
	protected void onResume() {
		adClass.onResumeBanner();
		adClass.onResumeInterstitial();
		super.onResume();
	}

	@Override
	protected void onPause() {
		adClass.onPauseBanner();
		adClass.onPauseInterstitial();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		adClass.onDestroyBanner();
		adClass.onDestroyInterstitial();
		// Closes the database that was opened in onCreate.
		db.vDatabase.close();
		super.onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		adClass.onDetachedBanner();
		adClass.onDetachedInterstitial();
		super.onDetachedFromWindow();
	}
}

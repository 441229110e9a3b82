/*
 * Shows a quiz screen that presents one question at a time from the list returned by
 * getRandomQuestion. It stores the option the user picks for each question, then marks the correct
 * option green and the others red. onCreate loads the questions and wires every button to
 * listeners from click(). It then either opens a resume dialog or shows the first question. The
 * shared field id is the current zero-based index: getView, the listener and onBackPressed all
 * read or change it. Text size is restored and saved across visits, and the ad object follows the
 * activity lifecycle.
 */
package maruti.computergkinhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class QuestionScreen extends Activity {
	TextView txt_title, txt_no, txt_question, dialog_text, dialog_positive, dialog_negetive;
	RadioGroup rg;
	RadioButton opt_a, opt_b, opt_c, opt_d;
	ImageView prev, next, zoomin, zoomout, share;
	Dialog dialog;
	String true_ans, ans;
	DataForAray dfa;
	ArrayList<DataForAray> al_que;
	View dialog_view;
	CommanClass cc;
	DBHelper db;
	/**
	 * textsize starts at 25 but is replaced in onCreate by the value from getTextSize. id indexes
	 * al_que from zero, while stored answers use id + 1.
	 */
	int textsize = 25, size, id = 0, savedUserNo;
	AdClass adClass;
	private AdView adView;
	LinearLayout ll;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.question_screen);
		cc = new CommanClass(this);
		db = new DBHelper(this);
		db.createDatabase();
		db.openDatabase();
		dialog = new Dialog(this);
		savedUserNo = cc.getUserNo();
		al_que = new ArrayList<DataForAray>();
		// If getRandomQuestion throws, al_que stays the empty list created above, so size becomes
		// 0.
		try {
			al_que = db.getRandomQuestion();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// size caps forward navigation: the last index the next button can reach is size - 1.
		size = al_que.size();
		txt_title = (TextView) findViewById(R.id.question_title_text);
		txt_no = (TextView) findViewById(R.id.question_txt_no);
		txt_question = (TextView) findViewById(R.id.question_txt_question);
		rg = (RadioGroup) findViewById(R.id.question_radiogroup);
		opt_a = (RadioButton) findViewById(R.id.question_radio_opt_a);
		opt_b = (RadioButton) findViewById(R.id.question_radio_opt_b);
		opt_c = (RadioButton) findViewById(R.id.question_radio_opt_c);
		opt_d = (RadioButton) findViewById(R.id.question_radio_opt_d);
		prev = (ImageView) findViewById(R.id.prev);
		next = (ImageView) findViewById(R.id.next);
		zoomin = (ImageView)findViewById(R.id.zoomin);
		zoomout = (ImageView)findViewById(R.id.zoomout);
		share = (ImageView)findViewById(R.id.share);
		txt_title.setTypeface(cc.hindi);
		txt_title.setText(getResources().getString(R.string.practis));
		txt_question.setTypeface(cc.hindi);
		opt_a.setTypeface(cc.hindi);
		opt_b.setTypeface(cc.hindi);
		opt_c.setTypeface(cc.hindi);
		opt_d.setTypeface(cc.hindi);
		opt_a.setOnClickListener(click());
		opt_b.setOnClickListener(click());
		opt_c.setOnClickListener(click());
		opt_d.setOnClickListener(click());
		prev.setOnClickListener(click());
		next.setOnClickListener(click());
		zoomin.setOnClickListener(click());
		zoomout.setOnClickListener(click());
		share.setOnClickListener(click());
		// When the saved number differs from 320, no question is drawn here. The first one appears
		// only after a dialog button is pressed, and that handler calls getView.
		if(savedUserNo!=320){
			getDialog();
		} else {
			getView(id);
		}
		// The restored size is applied after the initial view, so it covers both the dialog path
		// and the direct path.
		textsize = cc.getTextSize();
		setTextSize(textsize);
		getAds(); 
	}

	void getAds() {
		adView = (AdView) findViewById(R.id.adsbar);
		ll = (LinearLayout) findViewById(R.id.ll_divider_bottom);
		adClass = new AdClass(this, adView, ll);
		if (CommanClass.isOnline(this)) {
			adClass.visibleBanner();
			adClass.displayBannerAd();
			adClass.loadInterstitialAd();
		} else {
			adClass.setNullAds();
		}
	}

	/**
	 * Requires 0 <= i < size; otherwise ArrayList.get throws IndexOutOfBoundsException.
	 */
	public void getView(int i) {
		dfa = al_que.get(i);
		true_ans = dfa.getAns();
		try {
			// Answers are keyed by the one-based question number, so index 0 reads answer 1, the
			// same key that click() writes with id + 1.
			ans = db.getUserAns(i+1);
		} catch (Exception e) {
			e.printStackTrace();
		}
		txt_no.setText( getResources().getString(R.string.prashn) + (i + 1) + ":");
		txt_question.setText(dfa.getQue());
		opt_a.setText(dfa.getOpt_a());
		opt_b.setText(dfa.getOpt_b());
		opt_c.setText(dfa.getOpt_c());
		opt_d.setText(dfa.getOpt_d());
		// "n" marks an unanswered question. Any other stored value selects an option, and anything
		// other than a, b or c falls through to d.
		if (!ans.equalsIgnoreCase("n")) {
			rg.setSelected(true);
			if (ans.equalsIgnoreCase("a")) {
				rg.check(R.id.question_radio_opt_a);
			}else if (ans.equalsIgnoreCase("b")) {
				rg.check(R.id.question_radio_opt_b);
			} else if (ans.equalsIgnoreCase("c")) {
				rg.check(R.id.question_radio_opt_c);
			} else {
				rg.check(R.id.question_radio_opt_d);
			}
			// An answered question is locked, so revisiting it cannot change the stored answer.
			opt_a.setClickable(false);
			opt_b.setClickable(false);
			opt_c.setClickable(false);
			opt_d.setClickable(false);
			// The correct option turns green (#108010) and the other three red (#ff0000), the same
			// rule radio_click applies.
			if (true_ans.equalsIgnoreCase("a")) {
				opt_a.setTextColor(Color.parseColor("#108010"));
				opt_b.setTextColor(Color.parseColor("#ff0000"));
				opt_c.setTextColor(Color.parseColor("#ff0000"));
				opt_d.setTextColor(Color.parseColor("#ff0000"));
			} else if (true_ans.equalsIgnoreCase("b")) {
				opt_b.setTextColor(Color.parseColor("#108010"));
				opt_a.setTextColor(Color.parseColor("#ff0000"));
				opt_c.setTextColor(Color.parseColor("#ff0000"));
				opt_d.setTextColor(Color.parseColor("#ff0000"));
			} else if (true_ans.equalsIgnoreCase("c")) {
				opt_c.setTextColor(Color.parseColor("#108010"));
				opt_b.setTextColor(Color.parseColor("#ff0000"));
				opt_a.setTextColor(Color.parseColor("#ff0000"));
				opt_d.setTextColor(Color.parseColor("#ff0000"));
			} else {
				opt_d.setTextColor(Color.parseColor("#108010"));
				opt_b.setTextColor(Color.parseColor("#ff0000"));
				opt_a.setTextColor(Color.parseColor("#ff0000"));
				opt_c.setTextColor(Color.parseColor("#ff0000"));
			}
		} else {
			// No child has id 0, so this unchecks whichever button the previous question left
			// checked. The options are then re-enabled and reset to grey.
			rg.check(0);
			opt_a.setClickable(true);
			opt_b.setClickable(true);
			opt_c.setClickable(true);
			opt_d.setClickable(true);
			opt_a.setTextColor(Color.parseColor("#505050"));
			opt_b.setTextColor(Color.parseColor("#505050"));
			opt_c.setTextColor(Color.parseColor("#505050"));
			opt_d.setTextColor(Color.parseColor("#505050"));}
	}

	public void setTextSize(int textsize) {
		txt_question.setTextSize(textsize);
		opt_a.setTextSize(textsize);
		opt_b.setTextSize(textsize);
		opt_c.setTextSize(textsize);
		opt_d.setTextSize(textsize);
	}

	/**
	 * Runs right after a pick is stored. It reveals the correct option using the current true_ans
	 * and locks all four buttons.
	 */
	public void radio_click() {
		if (true_ans.equalsIgnoreCase("a")) {
			opt_a.setTextColor(Color.parseColor("#108010"));
			opt_b.setTextColor(Color.parseColor("#ff0000"));
			opt_c.setTextColor(Color.parseColor("#ff0000"));
			opt_d.setTextColor(Color.parseColor("#ff0000"));
		} else if (true_ans.equalsIgnoreCase("b")) {
			opt_b.setTextColor(Color.parseColor("#108010"));
			opt_a.setTextColor(Color.parseColor("#ff0000"));
			opt_c.setTextColor(Color.parseColor("#ff0000"));
			opt_d.setTextColor(Color.parseColor("#ff0000"));
		} else if (true_ans.equalsIgnoreCase("c")) {
			opt_c.setTextColor(Color.parseColor("#108010"));
			opt_b.setTextColor(Color.parseColor("#ff0000"));
			opt_a.setTextColor(Color.parseColor("#ff0000"));
			opt_d.setTextColor(Color.parseColor("#ff0000"));
		} else {
			opt_d.setTextColor(Color.parseColor("#108010"));
			opt_b.setTextColor(Color.parseColor("#ff0000"));
			opt_a.setTextColor(Color.parseColor("#ff0000"));
			opt_c.setTextColor(Color.parseColor("#ff0000"));
		}
		opt_a.setClickable(false);
		opt_b.setClickable(false);
		opt_c.setClickable(false);
		opt_d.setClickable(false);
	}

	/**
	 * Each call returns a new listener, but every instance dispatches on view id through the same
	 * switch and shares the activity's id field.
	 */
	public OnClickListener click() {
		return new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.question_radio_opt_a:
					// Written under id + 1 so that getView finds it again through getUserAns(i +
					// 1).
					db.setUserAns("a", id + 1);
					radio_click();
					break;
				case R.id.question_radio_opt_b:
					db.setUserAns("b", id + 1);
					radio_click();
					break;
				case R.id.question_radio_opt_c:
					db.setUserAns("c", id + 1);
					radio_click();
					break;
				case R.id.question_radio_opt_d:
					db.setUserAns("d", id + 1);
					radio_click();
					break;
				case R.id.prev:
					// At index 0 the index does not move: the prev icon switches to prev0 and a
					// toast is shown.
					if (id > 0) {
						id--;
						getView(id);
						next.setImageDrawable(getResources().getDrawable(R.drawable.next));
					} else {
						prev.setImageDrawable(getResources().getDrawable(R.drawable.prev0));
						cc.toastActivity(getResources().getString(R.string.toast_1));
					}
					break;
				case R.id.next:
					// For example, with size 10 the index can rise to 9. A press at 9 swaps in the
					// next0 icon and toasts instead.
					if (id < size-1) {
						id++;
						getView(id);
						prev.setImageDrawable(getResources().getDrawable(R.drawable.prev));
					} else {
						next.setImageDrawable(getResources().getDrawable(R.drawable.next0));
						cc.toastActivity(getResources().getString(R.string.toast_1));
					}
					break;
				case R.id.zoomin:
					// Grows in steps of 2 up to 31, so from 25 it goes 27, 29, 31. After that the
					// size is pinned and the zoomin0 icon appears.
					if (textsize < 31) {
						textsize = textsize + 2;
						cc.saveTextSize(textsize);
						setTextSize(textsize);
						zoomout.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
					} else {
						textsize = 31;
						zoomin.setImageDrawable(getResources().getDrawable(R.drawable.zoomin0));
					}
					break;
				case R.id.zoomout:
					// Shrinks in steps of 2 down to 19, so from 25 it goes 23, 21, 19, and each
					// step is saved.
					if (textsize > 19) {
						textsize = textsize - 2;
						setTextSize(textsize);
						cc.saveTextSize(textsize);
						zoomin.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
					} else {
						textsize = 19;
						zoomout.setImageDrawable(getResources().getDrawable(R.drawable.zoomout0));
					}
					break;
				// Resumes at the index saved by onBackPressed on an earlier visit.
				case R.id.dialog_positive:
					dialog.dismiss();
					id = cc.getUserNo();
					getView(id);
					break;
				case R.id.dialog_negetive:
					// Calls freshUser and shows the question at the current id, which is still 0
					// at this point.
					db.freshUser();
					dialog.dismiss();
					getView(id);
					break;
				case R.id.share:
					cc.share("https://play.google.com/store/apps/details?id=mantra.computergkinhindi&hl=en");
					break;
				}
			}
		};
	}

	@SuppressLint("InflateParams")
	public void getDialog() {
		dialog_view = getLayoutInflater().inflate(R.layout.dialog_screen, null);
		dialog_text = (TextView) dialog_view.findViewById(R.id.dialog_txt_text);
		dialog_positive = (TextView) dialog_view.findViewById(R.id.dialog_positive);
		dialog_negetive = (TextView) dialog_view.findViewById(R.id.dialog_negetive);
		dialog_text.setTypeface(cc.hindi);
		dialog_positive.setTypeface(cc.hindi);
		dialog_negetive.setTypeface(cc.hindi);
		dialog_text.setText(getResources().getString(R.string.dialog_1));
		dialog_positive.setText(getResources().getString(R.string.ha));
		dialog_negetive.setText(getResources().getString(R.string.na));
		// Android requires requestWindowFeature before setContentView; calling it after content is
		// set throws.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialog_view);
		dialog.setCancelable(false);
		dialog_positive.setOnClickListener(click());
		dialog_negetive.setOnClickListener(click());
		dialog.show();
	}

	@Override
	public void onBackPressed() {
		// Saves the current index for the next visit's resume dialog. Instead of calling super, it
		// leaves through displayInterstitial with an intent for HomeScreen.
		cc.saveUserNo(id);
		adClass.displayInterstitial(new Intent(this, HomeScreen.class));
	}

	@Override
	protected void onResume() {
		// Banner and interstitial are resumed before super.onResume and paused before
		// super.onPause.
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
		// Closes the vDatabase field of the helper after the ads are destroyed and before
		// super.onDestroy.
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

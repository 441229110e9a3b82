/*
 * Runs one multiple-choice exam. onCreate loads a question list from DBHelper according to the
 * "start" extra, builds a single reusable Dialog and shows it as a start prompt while the question
 * area stays hidden. Each tap on an option stores the choice through setUserAns under the
 * question's number, scores it in check, and locks the options until the next arrow calls getView.
 * When the list runs out or back is pressed, getAlert either confirms leaving or, once every
 * question is scored, shows the result. getExamSolution then turns the same dialog into a list
 * built by the inner adapter, which reads the stored choices back.
 */
package maruti.computergkinhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class ExamScreen extends Activity {
	
	/**
	 * Questions in exam order; getView walks through them by id, and the adapter indexes them by
	 * list position.
	 */
	ArrayList<DataForAray> al_que;
	DataForAray dfa;
	TextView txt_no,txt_wrong,txt_right,txt_question,dialog_txt_text,dialog_txt_title,dialog_positive,dialog_negative;
	ImageView img_next,zoomin,zoomout,dialog_img;
	ListView dialog_lv;
	RadioGroup radioGroup;
	RadioButton radio_a,radio_b,radio_c,radio_d;
	CommanClass cc;
	DBHelper db;
	/**
	 * id is the index of the next question to show and, after getView increments it, the 1-based
	 * number of the one on screen; count_right plus count_wrong is the number answered so far.
	 */
	int start,textsize=25,id=0,count_right,count_wrong,img_id;
	Intent intent;
	String ans,ans_from_user;
	/**
	 * fl_selected is set once an option is tapped and cleared when the next question loads, so the
	 * next arrow works only after an answer.
	 */
	boolean fl_selected=false,fl_thread=true;
	RelativeLayout dialog_rel,rl_main;
	LinearLayout dialog_ll;
	/**
	 * One Dialog and its inflated view serve the start prompt, the leave prompt, the result and
	 * the solution list; each use rewrites the texts and replaces both button listeners.
	 */
	Dialog dialog;View dialog_view;
	Context context;
	
	@SuppressLint("InflateParams") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exam_screen);
		cc=new CommanClass(this);
		
		db=new DBHelper(this);
		db.createDatabase();
		db.openDatabase();
		
		intent=getIntent();
		// A missing "start" extra means 1. 321 and 331 load getExamPaper with 1 and 2; any other
		// value is passed to getExamQuestion.
		start=intent.getIntExtra("start",1);
		
		al_que=new ArrayList<DataForAray>();
		// If a DBHelper call throws, al_que keeps the empty list made above; the start prompt then
		// shows dialog_4, and starting calls getView with id 0 against size 0, which goes to
		// getAlert and, since 0+0 equals 0, to the result dialog.
		try {
			if (start==321) {
					al_que=db.getExamPaper(1);
			}
			else if (start==331) {
				al_que=db.getExamPaper(2);
			}
			else{
				al_que=db.getExamQuestion(start);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		rl_main=(RelativeLayout) findViewById(R.id.exam_main_relativelayout);
		// The question area stays hidden until the start dialog's positive button is pressed.
		rl_main.setVisibility(View.GONE);
		txt_no=(TextView) findViewById(R.id.exam_txt_no);
		txt_question=(TextView) findViewById(R.id.exam_txt_question);
		txt_wrong=(TextView) findViewById(R.id.exam_txt_wrong);
		txt_right=(TextView) findViewById(R.id.exam_txt_right);
		txt_question.setTypeface(cc.hindi);
		img_next=(ImageView) findViewById(R.id.exam_img_next);
		zoomin=(ImageView) findViewById(R.id.exam_zoomin);
		zoomout=(ImageView) findViewById(R.id.exam_zoomout);
		radioGroup=(RadioGroup) findViewById(R.id.exam_radiogroup);
		radio_a=(RadioButton) findViewById(R.id.exam_radio_opt_a);
		radio_b=(RadioButton) findViewById(R.id.exam_radio_opt_b);
		radio_c=(RadioButton) findViewById(R.id.exam_radio_opt_c);
		radio_d=(RadioButton) findViewById(R.id.exam_radio_opt_d);
		
		// One listener type serves the arrow, the four options and both zoom buttons, telling them
		// apart by view id.
		img_next.setOnClickListener(click());
		radio_a.setOnClickListener(click());
		radio_b.setOnClickListener(click());
		radio_c.setOnClickListener(click());
		radio_d.setOnClickListener(click());
		zoomin.setOnClickListener(click());
		zoomout.setOnClickListener(click());
		// The saved size replaces the initial 25 before the first question is drawn.
		textsize=cc.getTextSize();
		setTextSize(textsize);
		txt_right.setText("✔ "+count_right);
		txt_wrong.setText("✘ "+count_wrong);
		

		// Inflated with no parent and kept in fields, so later dialogs can change its parts in
		// place.
		dialog_view=getLayoutInflater().inflate(R.layout.dialog_screen, null);
		dialog=new Dialog(this);
		dialog_ll=(LinearLayout) dialog_view.findViewById(R.id.dialog_ll_main);
		dialog_rel=(RelativeLayout) dialog_view.findViewById(R.id.dialog_main_relativelayout);
		dialog_lv=(ListView) dialog_view.findViewById(R.id.dialog_lv);
		dialog_txt_title=(TextView) dialog_view.findViewById(R.id.dialog_txt_title);
		dialog_txt_text =(TextView) dialog_view.findViewById(R.id.dialog_txt_text);
		dialog_positive=(TextView) dialog_view.findViewById(R.id.dialog_positive);
		dialog_negative=(TextView) dialog_view.findViewById(R.id.dialog_negetive);
		dialog_img=(ImageView) dialog_view.findViewById(R.id.img_dialog);
		dialog_txt_text.setTypeface(cc.hindi);
		dialog_txt_title.setTypeface(cc.hindi);
		dialog_positive.setTypeface(cc.hindi);
		dialog_negative.setTypeface(cc.hindi);
		dialog_txt_title.setText("सूचना");
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(dialog_view);
		// Not cancelable, so the dialog closes only through its own buttons.
		dialog.setCancelable(false);
		
		onStartDialog();
		
		db.freshUser();
		
		getAds();
	}
	
	AdClass adClass;
	AdView adView;
	LinearLayout ll;
	void getAds() {
		adView = (AdView) findViewById(R.id.adsbar);
		ll = (LinearLayout) findViewById(R.id.ll_divider_bottom);
		// adClass is used by onResume, onPause, onDestroy and every dialog exit, so it has to be
		// built here in onCreate.
		adClass = new AdClass(this, adView, ll);
		// Online, the banner is shown and loaded and an interstitial is preloaded; offline,
		// setNullAds is called instead.
		if (CommanClass.isOnline(this)) {
			adClass.visibleBanner();
			adClass.displayBannerAd();
			adClass.loadInterstitialAd();
		} else {
			adClass.setNullAds();
		}
	}
	
	/**
	 * Back never leaves directly: it opens getAlert, which offers to leave mid-exam or shows the
	 * result when every question is scored.
	 */
	@Override
	public void onBackPressed() {
		fl_thread=false;
		getAlert();
	}
	
	public View.OnClickListener click() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				
				case R.id.exam_radio_opt_a:
					// id here is the number of the question on screen, so the first question's
					// choice is stored under 1; the adapter later reads it back with position+1.
					db.setUserAns("a", id);
					// Locks all four options so that each question is scored only once.
					setRadioClickFalse();
					check("a");
					break;
					
				case R.id.exam_radio_opt_b:
					db.setUserAns("b", id);
					setRadioClickFalse();
					check("b");
					break;
					
				case R.id.exam_radio_opt_c:
					db.setUserAns("c", id);
					setRadioClickFalse();
					check("c");
					break;
					
				case R.id.exam_radio_opt_d:
					db.setUserAns("d", id);
					setRadioClickFalse();
					check("d");
					break;
				
				case R.id.exam_zoomout:
					// Steps of 2 while above 19 (or below 31 when zooming in). From 25 the size
					// stays within 19 to 31. An even stored size ends at 18 or 32 instead. The
					// zoomed-out size is saved with saveTextSize.
					if (textsize>19) {
						textsize=textsize-2;
						setTextSize(textsize);
						cc.saveTextSize(textsize);
						// Stepping down from the upper limit restores the normal zoom-in icon,
						// which may have been switched to its limit icon.
						zoomin.setImageDrawable(getResources().getDrawable(R.drawable.zoomin));
					}
					else{
						// A tap at the lower limit only changes the icon to show that no smaller
						// size is left.
						zoomout.setImageDrawable(getResources().getDrawable(R.drawable.zoomout0));}
					break;
					
				case R.id.exam_zoomin:
					if (textsize<31) {
						textsize=textsize+2;
						setTextSize(textsize);
						cc.saveTextSize(textsize);
						zoomout.setImageDrawable(getResources().getDrawable(R.drawable.zoomout));
					}
					else{
						zoomin.setImageDrawable(getResources().getDrawable(R.drawable.zoomin0));}
					break;
					
				// The arrow is the only way forward; without an answer it shows the toast_2
				// message instead.
				case R.id.exam_img_next:
					if (fl_selected) {
						fl_selected=false;
						getView();
					}
					else {
						cc.toastActivity(getResources().getString(R.string.toast_2));
					}
					break;

				default:
					break;
				}
			}
		};
	}
	
	public void getView() {
			// id counts the questions shown, so once it reaches the list size the exam is over and
			// getAlert decides what to show.
			if (id<al_que.size()) {
				fl_selected=false;
				radioGroup.check(0);
				dfa=al_que.get(id);
				// Incremented after the fetch, so index 0 is shown as number 1.
				id++;
				txt_no.setText(getResources().getString(R.string.prashn)+": "+id);
				txt_question.setText(dfa.getQue());
				radio_a.setText(dfa.getOpt_a());
				radio_b.setText(dfa.getOpt_b());
				radio_c.setText(dfa.getOpt_c());
				radio_d.setText(dfa.getOpt_d());
				// Kept for check, which compares the tapped letter against it.
				ans=dfa.getAns();
				
				// Reopens the options that setRadioClickFalse locked for the previous question.
				radio_a.setClickable(true);
				radio_b.setClickable(true);
				radio_c.setClickable(true);
				radio_d.setClickable(true);
			}
			else {
				getAlert();
			}
	}
	
	/**
	 * The prompt text depends on list size: above 12 questions it names the count, so 25 gives
	 * dialog_2 + "25" + dialog_3, while 12 or fewer use dialog_4.
	 */
	public void onStartDialog() {
		View.OnClickListener dialogClickListener=new View.OnClickListener() {
						
					@Override
					public void onClick(View v) {
						switch (v.getId()) {
						case R.id.dialog_positive:
							rl_main.setVisibility(View.VISIBLE);
							getView();
							break;

						// Cancelling hands an IndexScreen intent to the interstitial call, then
						// falls through to default so the dialog is dismissed as in the other
						// case.
						case R.id.dialog_negetive:
							adClass.displayInterstitial(new Intent(ExamScreen.this, IndexScreen.class));
							
						default:
							break;
						}
							dialog.dismiss();
							
					}
				};
		if (al_que.size()>12) {
			dialog_txt_text.setText(getResources().getString(R.string.dialog_2)+
					al_que.size()+getResources().getString(R.string.dialog_3));
		}
		else {
			dialog_txt_text.setText(getResources().getString(R.string.dialog_4));
		}
		dialog_positive.setText(getResources().getString(R.string.start_exam));
		dialog_negative.setText(getResources().getString(R.string.cancel_exam));
		dialog_positive.setOnClickListener(dialogClickListener);
		dialog_negative.setOnClickListener(dialogClickListener);
		dialog.show();
	}
	
	public void getAlert() {
		// Every question is answered once the right and wrong counts add up to the size, so this
		// branch gives the result. Otherwise the dialog asks before leaving.
		if (count_right+count_wrong==al_que.size()) {
			
			// The result branch restyles the shared dialog: it sets the background, hides the
			// title, makes the text white and centred, and shows the image.
			dialog_rel.setBackgroundColor(Color.parseColor("#40663311"));
			dialog_txt_title.setVisibility(View.GONE);
			dialog_txt_text.setTextColor(Color.parseColor("#FFFFFF"));
			dialog_txt_text.setGravity(Gravity.CENTER_VERTICAL);
			View.OnClickListener dialogClickListener= new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					switch (v.getId()) {
					// Yes leads to the solution list without dismissing, so getExamSolution reuses
					// the dialog that is already showing.
					case R.id.dialog_positive:
						getExamSolution();
						
						break;

					case R.id.dialog_negetive:
						dialog.dismiss();
						adClass.displayInterstitial(new Intent(ExamScreen.this, IndexScreen.class));
						break;
					default:
						break;
					}
					
				}
			};
			dialog_img.setVisibility(View.VISIBLE);
			// The text runs dialog_5, total, dialog_6, right count, dialog_7, wrong count,
			// dialog_8; for 20 questions with 15 right it inserts 20, 15 and 5.
			dialog_txt_text.setText(getResources().getString(R.string.dialog_5)+" "+al_que.size()
					+" "+getResources().getString(R.string.dialog_6)+" "+
					count_right+" "+getResources().getString(R.string.dialog_7)+" "+count_wrong
					+" "+getResources().getString(R.string.dialog_8));
			dialog_positive.setText(getResources().getString(R.string.ha));
			dialog_negative.setText(getResources().getString(R.string.na));
			dialog_positive.setOnClickListener(dialogClickListener);
			dialog_negative.setOnClickListener(dialogClickListener);
			dialog.show();
		}
		else {
			View.OnClickListener dialogClickListener= new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					switch (v.getId()) {
					// Here yes leaves the exam for IndexScreen, and no only dismisses the dialog,
					// which returns to the current question.
					case R.id.dialog_positive:
						adClass.displayInterstitial(new Intent(ExamScreen.this, IndexScreen.class));
						break;

					case R.id.dialog_negetive:
						fl_thread=true;
					default:
						break;
					}
					
					dialog.dismiss();
					
				}
			};
			dialog_txt_text.setText(getResources().getString(R.string.dialog_9));
			dialog_positive.setText(getResources().getString(R.string.ha));
			dialog_negative.setText(getResources().getString(R.string.na));
			dialog_positive.setOnClickListener(dialogClickListener);
			dialog_negative.setOnClickListener(dialogClickListener);
			dialog.show();
		}
	}
	
	/**
	 * Turns the shared dialog into a review list: the message layout is hidden and dialog_lv gets
	 * an adapter over al_que.
	 */
	public void getExamSolution() {
		View.OnClickListener dialogClickListener= new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
				case R.id.dialog_positive:
					// Retaking passes this activity's own launch intent, so the same start extra
					// goes with it.
					adClass.displayInterstitial(getIntent());
					break;

				case R.id.dialog_negetive:
					adClass.displayInterstitial(new Intent(ExamScreen.this, IndexScreen.class));
					break;
				default:
					break;
				}
				dialog.dismiss();
				
			}
		};
		dialog_rel.setBackgroundColor(Color.parseColor("#FFFFFF"));
		dialog_ll.setVisibility(View.GONE);
		dialog_lv.setVisibility(View.VISIBLE);
		dialog_lv.setAdapter(new adepter(context));
		dialog_positive.setText(getResources().getString(R.string.dialog_10));
		dialog_negative.setText(getResources().getString(R.string.dialog_11));
		dialog_positive.setOnClickListener(dialogClickListener);
		dialog_negative.setOnClickListener(dialogClickListener);
		dialog.show();
	}
	
	public void setRadioClickFalse() {
		// Marks the question as answered, which unlocks the next arrow.
		fl_selected=true;
		radio_a.setClickable(false);
		radio_b.setClickable(false);
		radio_c.setClickable(false);
		radio_d.setClickable(false);
	}
	
	
	public void check(String answer) {
		// Compared without regard to case, so a stored "A" matches the tapped "a".
		if (ans.equalsIgnoreCase(answer)) {
				count_right++;
				txt_right.setText("✔  "+count_right);
		}
		else{
				count_wrong++;
				txt_wrong.setText("✘  "+count_wrong);
		}
	}
	
	/**
	 * Applies one size to the question and all four options; the counters and the number label
	 * keep their layout size.
	 */
	public void setTextSize(int size) {
		txt_question.setTextSize(size);
		radio_a.setTextSize(size);
		radio_b.setTextSize(size);
		radio_c.setTextSize(size);
		radio_d.setTextSize(size);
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
		// The database opened in onCreate is closed here, after the ad objects are torn down.
		db.vDatabase.close();
		super.onDestroy();
	}
	
	@Override
	public void onDetachedFromWindow() {
		adClass.onDetachedBanner();
		adClass.onDetachedInterstitial();
		super.onDetachedFromWindow();
	}
	
	/**
	 * Builds the rows of the solution list: each row shows one question, colours the stored
	 * answer's option apart from the rest, checks the user's saved choice and locks all options.
	 */
	class adepter extends BaseAdapter {
			Context con;

		public adepter(Context context) {
				con=context;
			}
		@Override
		public int getCount() {
			return al_que.size();
		}
		
		@Override
		public Object getItem(int position) {
			return al_que.get(position);
		}
		
		@Override
		public long getItemId(int position) {
			// Every row reports id 0.
			return 0;
		}
		
		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			TextView t_que;
			RadioButton r_a,r_b,r_c,r_d;
			RadioGroup r_group;
			
			// A new row is inflated on every call; convertView is not reused.
			convertView=getLayoutInflater().inflate(R.layout.view_for_dialog_listview, null);
			t_que=(TextView) convertView.findViewById(R.id.dialog_lv_txt_question);
			r_group=(RadioGroup) convertView.findViewById(R.id.dialog_lv_radiogroup);
			r_a=(RadioButton) convertView.findViewById(R.id.dialog_lv_radio_opt_a);
			r_b=(RadioButton) convertView.findViewById(R.id.dialog_lv_radio_opt_b);
			r_c=(RadioButton) convertView.findViewById(R.id.dialog_lv_radio_opt_c);
			r_d=(RadioButton) convertView.findViewById(R.id.dialog_lv_radio_opt_d);
			
			// Writes the activity's shared dfa and ans fields rather than locals.
			dfa=al_que.get(position);
			t_que.setText(dfa.getQue());
			
			ans=dfa.getAns();
			// The answer option gets one colour and the other three get another; any answer other
			// than a, b or c marks option d.
			if (ans.equalsIgnoreCase("a")) {
				r_a.setTextColor(Color.parseColor("#108010"));
				r_b.setTextColor(Color.parseColor("#901010"));
				r_c.setTextColor(Color.parseColor("#901010"));
				r_d.setTextColor(Color.parseColor("#901010"));
			}
			else if (ans.equalsIgnoreCase("b")) {
				r_b.setTextColor(Color.parseColor("#108010"));
				r_a.setTextColor(Color.parseColor("#901010"));
				r_c.setTextColor(Color.parseColor("#901010"));
				r_d.setTextColor(Color.parseColor("#901010"));
			}
			else if (ans.equalsIgnoreCase("c")) {
				r_c.setTextColor(Color.parseColor("#108010"));
				r_b.setTextColor(Color.parseColor("#901010"));
				r_a.setTextColor(Color.parseColor("#901010"));
				r_d.setTextColor(Color.parseColor("#901010"));
			}
			else {
				r_d.setTextColor(Color.parseColor("#108010"));
				r_b.setTextColor(Color.parseColor("#901010"));
				r_a.setTextColor(Color.parseColor("#901010"));
				r_c.setTextColor(Color.parseColor("#901010"));
			}
			
			r_a.setClickable(false);
			r_b.setClickable(false);
			r_c.setClickable(false);
			r_d.setClickable(false);
			
			r_a.setText(dfa.getOpt_a());
			r_b.setText(dfa.getOpt_b());
			r_c.setText(dfa.getOpt_c());
			r_d.setText(dfa.getOpt_d());
			// Row position 0 reads the choice saved under question 1, matching the id passed to
			// setUserAns; if the call throws, the value from the previous row stays.
			try {
				ans_from_user=db.getUserAns(position+1);
			} catch (Exception e) {
				e.printStackTrace();
			}
			r_group.setSelected(true);
			// Any stored choice other than a, b or c checks option d.
			if (ans_from_user.equalsIgnoreCase("a")) {
				
				r_group.check(R.id.dialog_lv_radio_opt_a);	
			}
			else if (ans_from_user.equalsIgnoreCase("b")) {
				
				r_group.check(R.id.dialog_lv_radio_opt_b);	
			}
			else if (ans_from_user.equalsIgnoreCase("c")) {
				
				r_group.check(R.id.dialog_lv_radio_opt_c);	
			}
			else {
				
				r_group.check(R.id.dialog_lv_radio_opt_d);	
			}
			
			return convertView;
		}
		
	}
}//class

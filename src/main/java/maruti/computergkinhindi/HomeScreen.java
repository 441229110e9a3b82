/*
 * Shows the home menu and sends each of six image buttons to a screen or a store action. Every tap
 * first fades the tapped image with the shared alpha animation. Three buttons set the static
 * Constant.FROM tag and then open IndexScreen; the practice button opens QuestionScreen, and each
 * of these four finishes this activity. The rate and more-apps buttons pass a market URI to
 * CommanClass.rate_moreapp and leave this screen open.
 */
package maruti.computergkinhindi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class HomeScreen extends Activity {
	
	ImageView img_com,img_bank,img_practis,img_exam,img_rate,img_moreapp;
	Animation anim;
	CommanClass cc;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home__screen);	
		
		cc=new CommanClass(this);
		
		// Fades from fully opaque to transparent over 300 ms; one instance is shared by all six
		// buttons.
		anim=new AlphaAnimation(1.0f,0f);
		anim.setDuration(300);
		
		img_com=(ImageView) findViewById(R.id.home_com);
		img_bank=(ImageView) findViewById(R.id.home_bank);
		img_exam=(ImageView) findViewById(R.id.home_exam);
		img_rate=(ImageView) findViewById(R.id.home_rate);
		img_practis=(ImageView) findViewById(R.id.home_practis);
		img_moreapp=(ImageView) findViewById(R.id.home_moreapp);
		
		img_com.setOnClickListener(click());
		img_bank.setOnClickListener(click());
		img_practis.setOnClickListener(click());
		img_exam.setOnClickListener(click());
		img_rate.setOnClickListener(click());
		img_moreapp.setOnClickListener(click());
		
	}
	
	public View.OnClickListener click() {
		return new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shared target for the three cases that set Constant.FROM.
				Intent i=new Intent(HomeScreen.this,IndexScreen.class);
				v.startAnimation(anim);
				switch (v.getId()) {
				
				case R.id.home_com:
					// FROM is set before startActivity, so the value is in place when IndexScreen
					// starts.
					Constant.FROM="parichay";
					startActivity(i);
					finish();
					break;
					
				case R.id.home_bank:
					Constant.FROM="bank";
					startActivity(i);
					finish();
					break;
					
				case R.id.home_practis:
					Intent i1=new Intent(HomeScreen.this,QuestionScreen.class);
					startActivity(i1);
					finish();
					break;
				case R.id.home_exam:
					Constant.FROM="exam";
					startActivity(i);
					finish();
					break;
	
				case R.id.home_rate:
					cc.rate_moreapp("market://details?id=maruti.computergkinhindi");
					break;
					
				case R.id.home_moreapp:
					cc.rate_moreapp("market://search?q=pub:Sample+Studio");
					break;
					
				default:
					break;
					} 
				}
			};
		}
}

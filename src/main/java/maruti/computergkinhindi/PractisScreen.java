/*
 * Lists every practice question for one bank category, each with its answer shown directly
 * underneath. onCreate reads cat_id, title and the drawable name from the launching Intent, loads
 * matching rows through DBHelper.getQuestion, and binds them through the inner adapter. getAds
 * prepares the banner and, when online, an interstitial that the back button uses to return to
 * IndexScreen.
 */
package maruti.computergkinhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class PractisScreen extends Activity {

ListView lv;
TextView practis_que,practis_ans,index_title;
ImageView img_title;
int cat_id;
Intent intent;
String ans;
ArrayList<DataForAray> al;
DBHelper db;
DataForAray dfa;
LinearLayout ll;
AdClass adClass;
private AdView adView;
CommanClass cc;

@SuppressWarnings("deprecation")
@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
    setContentView(R.layout.index_screen);
    
    cc=new CommanClass(this);
    db=new DBHelper(this);
    db.createDatabase();
    db.openDatabase();
    
    index_title=(TextView)findViewById(R.id.index_title_text);
    lv=(ListView)findViewById(R.id.index_lv);
    img_title=(ImageView)findViewById(R.id.index_title_img);
    
    intent=getIntent();
    // Defaults to the field's current value, which is 0 when no "cat_id" extra was sent.
    cat_id=intent.getIntExtra("cat_id", cat_id);
    index_title.setText(intent.getStringExtra("title"));
    // The "img" extra is a drawable name, resolved to a resource id in this package.
    img_title.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(intent.getStringExtra("img"), "drawable", getPackageName())));
    
    al=new ArrayList<DataForAray>();
    try
    {
		// A failed query leaves al as the empty list created above, so the screen shows no
		// questions.
		al=db.getQuestion(cat_id);
	}
    catch (Exception e)
    {
		e.printStackTrace();
	}
    
    // Rows are display-only: the list takes no focus and its transparent selector shows no
    // highlight.
    lv.setFocusable(false);
    lv.setSelector(android.R.color.transparent);
    lv.setAdapter(new adapter());
    
    getAds();
}

void getAds()
{
	adView=(AdView)findViewById(R.id.adsbar);
	ll=(LinearLayout)findViewById(R.id.ll_divider_bottom);
	adClass=new AdClass(this, adView,ll);
	if(CommanClass.isOnline(this)){
	adClass.visibleBanner();
	adClass.displayBannerAd();
	// The interstitial is loaded only when online; offline setNullAds is applied instead.
	adClass.loadInterstitialAd();
	}
	else adClass.setNullAds();
}

@Override
public void onBackPressed() 
{
	// Hands the return Intent to AdClass rather than starting IndexScreen directly.
	adClass.displayInterstitial(new Intent(PractisScreen.this,IndexScreen.class));
}

class adapter extends BaseAdapter
{
	@Override
	public int getCount()
	{
		return al.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return al.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" }) @Override
	public View getView(int position, View v, ViewGroup arg2)
	{
		// Each row is inflated anew, and both text views get the Hindi typeface from CommanClass.
		v=getLayoutInflater().inflate(R.layout.view_for_practis, null);
		practis_que=(TextView)v.findViewById(R.id.practis_txt_que);
		practis_ans=(TextView)v.findViewById(R.id.practis_txt_ans);
		practis_ans.setTypeface(cc.hindi);
		practis_que.setTypeface(cc.hindi);
		dfa=al.get(position);
		ans=dfa.getAns();
		// Question numbers are 1-based: position 0 displays as question 1.
		practis_que.setText(getResources().getString(R.string.prashn)+(position+1)+":"+dfa.getQue());
		// The stored answer letter is matched case-insensitively against a to d; any other value
		// leaves the answer view as inflated.
		if(ans.equalsIgnoreCase("a"))
			practis_ans.setText(getResources().getString(R.string.uttar)+dfa.getOpt_a());
		else if(ans.equalsIgnoreCase("b"))
			practis_ans.setText(getResources().getString(R.string.uttar)+dfa.getOpt_b());
		else if(ans.equalsIgnoreCase("c"))
			practis_ans.setText(getResources().getString(R.string.uttar)+dfa.getOpt_c());
		else if(ans.equalsIgnoreCase("d"))
			practis_ans.setText(getResources().getString(R.string.uttar)+dfa.getOpt_d());
		return v;
	}
	
}

/*---- admob default methods----*/

@Override
protected void onResume() {
	adClass.onResumeBanner();
	super.onResume();
}

@Override
protected void onPause() {
	adClass.onPauseBanner();
	super.onPause();
}

@Override
protected void onDestroy() {
	adClass.onDestroyBanner();
	// Closes the database opened in onCreate.
	db.vDatabase.close();
	super.onDestroy();
}

@Override
public void onDetachedFromWindow() {
	adClass.onDetachedBanner();
	super.onDetachedFromWindow();
}
}

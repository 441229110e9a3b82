/*
 * Shows one of three list menus, picked by the shared Constant.FROM key: introduction titles
 * ("parichay"), bank categories ("bank"), or exam question sets (any other value). onCreate opens
 * the DBHelper database, fills al_title and al_img for the chosen mode, and binds them through the
 * inner adapter. A row tap opens DescScreen, PractisScreen or ExamScreen with position-derived
 * extras and finishes this activity. The banner ad helper built in getAds is used by every
 * lifecycle override, so getAds must run in onCreate before onResume.
 */
package maruti.computergkinhindi;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class IndexScreen extends Activity
{
ListView lv;
TextView txt_title,txt_lv;
ImageView img_title,img_lv;
ArrayList<String>al_title,al_img;
/**
 * Passed to the exam-mode divider gradient; its entries are never assigned here.
 */
int[] colors=new int[3];
DBHelper db;
/**
 * Read once in onCreate; the adapter and the click listener both branch on it.
 */
String key;
LinearLayout ll,ll_lv;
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
    // The database is opened before any getTitle or getImg call below; onDestroy closes it.
    db.createDatabase();
    db.openDatabase();
    key=Constant.FROM;
    
    lv=(ListView)findViewById(R.id.index_lv);
    txt_title=(TextView)findViewById(R.id.index_title_text);
    img_title=(ImageView)findViewById(R.id.index_title_img);
    img_title.setVisibility(View.GONE);
    al_title=new ArrayList<String>();
    al_img=new ArrayList<String>();
    
    if(key.equalsIgnoreCase("parichay"))
    {
    	try
    	{
    		// If the query throws, al_title stays the empty list created above and the ListView
    		// shows no rows.
    		al_title=db.getTitleParichay();
		} 
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    	// al_img is indexed by row position in getView and on click, so it needs at least as many
    	// entries as al_title.
    	al_img=db.getImg();
    }
    else if(key.equalsIgnoreCase("bank"))
    {
    	try
    	{
    		al_title=db.getTitle();
		} 
    	catch (Exception e)
    	{
    		e.printStackTrace();
    	}
    	al_img=db.getImg();
    	txt_title.setText(getResources().getString(R.string.title_bank));
    	
    }
    else
    {
    	GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT,colors);
    	lv.setDivider(gradientDrawable);
    	lv.setDividerHeight(4);
       	txt_title.setText(getResources().getString(R.string.title_exam));
       	// Labels cover 40 questions each up to 280; the last set covers 281-300.
       	al_title.add(getResources().getString(R.string.prashn_set)+" (1-40)");
       	al_title.add(getResources().getString(R.string.prashn_set)+" (41-80)");
       	al_title.add(getResources().getString(R.string.prashn_set)+" (81-120)");
       	al_title.add(getResources().getString(R.string.prashn_set)+" (121-160)");
       	al_title.add(getResources().getString(R.string.prashn_set)+" (161-200)");
       	al_title.add(getResources().getString(R.string.prashn_set)+" (201-240)");
       	al_title.add(getResources().getString(R.string.prashn_set)+" (241-280)");
       	al_title.add(getResources().getString(R.string.prashn_set)+" (281-300)");
       	al_title.add("RAS "+getResources().getString(R.string.parixa_paper)+" 2012");
       	al_title.add("SSC "+getResources().getString(R.string.parixa_paper)+" 2013");
    }
    
    lv.setAdapter(new adapter());
    lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
	{
		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1,int position, long arg3)
		{
			// Intents mirror the onCreate branches, and each one calls finish() so this screen
			// leaves the back stack; onBackPressed returns to HomeScreen explicitly.
			if(key.equalsIgnoreCase("parichay"))
			{
				Intent intent=new Intent(IndexScreen.this,DescScreen.class);
				// Database ids are 1-based while ListView positions start at 0.
				intent.putExtra("id", position+1);
				intent.putExtra("size", lv.getCount());
				intent.putExtra("img", al_img.get(position));
				startActivity(intent);
				finish();
			}
			else if(key.equalsIgnoreCase("bank"))
			{
				Intent intent=new Intent(IndexScreen.this,PractisScreen.class);intent.putExtra("cat_id", position+1);
				intent.putExtra("title", al_title.get(position));
				intent.putExtra("img", al_img.get(position));
				startActivity(intent);
				finish();
			}
			else 
			{
				Intent intent=new Intent(IndexScreen.this,ExamScreen.class);
				if(position<=7){
					// Equals position*40, so position 0 gives 0 and position 7 gives 280.
					intent.putExtra("start",((position+1)*40)-40);
				}
				else if(position==8){
					// Rows 8 and 9 are the fixed paper rows, with their own start values.
					intent.putExtra("start", 321);
					Log.i("start", "321");
				}
				else if(position==9){
					intent.putExtra("start", 331);
					Log.i("start", "331");
				}
				
				startActivity(intent);
				finish();
			}
		}
	});
    
    getAds();
}

void getAds()
{
	adView=(AdView)findViewById(R.id.adsbar);
	ll=(LinearLayout)findViewById(R.id.ll_divider_bottom);
	adClass=new AdClass(this,adView,ll);
	// Banner ads load only when CommanClass.isOnline reports a connection; otherwise the helper
	// gets setNullAds.
	if(CommanClass.isOnline(this)){
	adClass.visibleBanner();
	adClass.displayBannerAd();
	}
	else adClass.setNullAds();
}

@Override
public void onBackPressed() 
{
	startActivity(new Intent(this,HomeScreen.class));
	finish();
}

class adapter extends BaseAdapter
{
	@Override
	public int getCount()
	{
		return al_title.size();
	}

	@Override
	public Object getItem(int arg0)
	{
		return al_title.get(arg0);
	}

	@Override
	public long getItemId(int arg0)
	{
		return 0;
	}
	@SuppressLint({ "InflateParams", "ViewHolder" }) @Override
	public View getView(int position, View v, ViewGroup arg2) 
	{
		// Inflates a fresh row on every call; the shared fields txt_lv, img_lv and ll_lv end up
		// holding the most recently built row.
		v=getLayoutInflater().inflate(R.layout.view_for_lv, null);
		txt_lv=(TextView)v.findViewById(R.id.txt_lv);
		img_lv=(ImageView)v.findViewById(R.id.img_lv);
		ll_lv=(LinearLayout)v.findViewById(R.id.ll_lv);
		// Only the literal "exam" key hides the icon; "parichay", "bank" and any other key take
		// the image branch.
		if(key.equalsIgnoreCase("exam"))
		{
			img_lv.setVisibility(View.GONE);
			txt_lv.setPadding(7, 7, 7, 7);
			txt_lv.setText((position+1)+": "+al_title.get(position));
			ll_lv.setBackground(getResources().getDrawable(R.drawable.border_1));
		}
		else 
		{
			// al_img holds drawable resource names, resolved to ids by name at draw time.
			img_lv.setImageDrawable(getResources().getDrawable(getResources().getIdentifier(al_img.get(position), "drawable", getPackageName())));
			txt_lv.setText(al_title.get(position));
		}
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
	// Closes the handle opened in onCreate before the activity is torn down.
	db.vDatabase.close();
	super.onDestroy();
}

@Override
public void onDetachedFromWindow() {
	adClass.onDetachedBanner();
	super.onDetachedFromWindow();
}
}

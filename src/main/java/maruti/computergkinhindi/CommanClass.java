/*
 * Shared helpers for activities, keyed to one Context given at construction. It checks
 * connectivity and steps a TextView's size between limits. It persists the text size and a user
 * number in default SharedPreferences, opens share, browse and activity intents, and shows toasts.
 * The Hindi typeface is loaded from assets once, in the constructor.
 */
package maruti.computergkinhindi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.widget.TextView;
import android.widget.Toast;

public class CommanClass {

	Context CONTEXT;
	Typeface hindi;
	Intent intent;
	
	public CommanClass(Context context) {
		CONTEXT = context;
		// Loaded from the assets folder, so the font file must be bundled.
		hindi = Typeface.createFromAsset(CONTEXT.getAssets(),
				"DroidHindi.ttf");
	}
	public boolean isOnline() {
        boolean b = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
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
	/**
	 * Same check as the instance method, usable without building an instance (and so without
	 * loading the font).
	 */
	public static boolean isOnline(Activity activity) {
        boolean b = false;
        try {
            ConnectivityManager CM = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
           NetworkInfo mobile = CM.getNetworkInfo(ConnectivityManager.TYPE_MOBILE), wifi = CM.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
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
	// returns the new size, or 0 when the maximum is reached
	public int zoomin(int point,TextView tv)
	{ 
		// Grows by 2 per call; for example, 25 gives 27, 29 gives 31, 30 gives 32, but 31 gives 0
		// and the TextView is left unchanged.
		if(point<31)
		{
			point=point+2;
			tv .setTextSize(point);
		}
		else
			point=0;
		return point;
	}
	// returns the new size, or 0 when the minimum is reached
	public int zoomout(int point,TextView tv)
	{
		// Shrinks by 2 per call; for example, 25 gives 23, 20 gives 18, but 19 gives 0 and the
		// TextView keeps its size.
		if(point>19)
		{
			point=point-2;
		tv.setTextSize(point);
		}
		else
			point=0;
		return point;
	}
	public int getTextSize()
	{
		SharedPreferences SP=PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		// Defaults to 25 when nothing is saved; it shares the key "key" with saveTextSize.
		return SP.getInt("key", 25);
		
	}
	public void saveTextSize(int PointSize)
	{
		SharedPreferences SP=PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		SharedPreferences.Editor ed=SP.edit();
		ed.putInt("key", PointSize);
		// commit writes synchronously, so a following getTextSize sees the new value.
		ed.commit();
	}
	public int getUserNo() {
		SharedPreferences SP=PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		// Defaults to 320 until saveUserNo stores a value.
		return SP.getInt("userno", 320);
	}
	public void saveUserNo(int userno) {
		SharedPreferences SP=PreferenceManager.getDefaultSharedPreferences(CONTEXT);
		SharedPreferences.Editor ed=SP.edit();
		ed.putInt("userno", userno);
		ed.commit();
	}
	public void share(String shareText) 
	{
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");

		share.putExtra(Intent.EXTRA_TEXT, shareText);

		// The chooser lets the user pick any app that accepts plain text.
		CONTEXT.startActivity(Intent.createChooser(share, "Share via"));
		
	}
	public void onBackPressed() {
		// Starts the home screen without finishing the current activity.
		Intent intent = new Intent(CONTEXT, HomeScreen.class);
		CONTEXT.startActivity(intent);
	}
	public void intent(Class<?> class1) 
	{
		Intent intent = new Intent(CONTEXT, class1);
		CONTEXT.startActivity(intent);
		
	}public void rate_moreapp(String link)
	{
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(link));
		// Only launches the link while online; otherwise it shows a short toast instead.
		if (isOnline()) {
			CONTEXT.startActivity(intent);
		} else {
			Toast.makeText(CONTEXT, "इंटरनेट उपलबध नहीं हे", Toast.LENGTH_SHORT)
			.show();
		}
	}
	public void toastActivity(String s)
	{
		Toast.makeText(CONTEXT, s, Toast.LENGTH_SHORT).show();
	}
}

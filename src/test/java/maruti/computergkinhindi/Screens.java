package maruti.computergkinhindi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ImageView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Moves through the app as a user does: taps, and the screens that those taps start. */
class Screens {
	static HomeScreen home() {
		return Robolectric.buildActivity(HomeScreen.class).setup().get();
	}

	/** Starts the screen that intent names, as the system would. */
	static Activity start(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity next = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		return next;
	}

	/** Starts the screen that the last tap on from asked for. */
	static Activity follow(Activity from) throws Exception {
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** HomeScreen's button, then the screen it opens. */
	static Activity fromHome(int button) throws Exception {
		HomeScreen home = home();
		tap(home, button);
		return follow(home);
	}

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static void tapRow(Activity activity, int position) {
		((ListView) activity.findViewById(R.id.index_lv)).performItemClick(row(activity, position), position, 0);
		idle();
	}

	/** The row that an index-layout list shows at position. */
	static View row(Activity list, int position) {
		ListView lv = (ListView) list.findViewById(R.id.index_lv);
		return lv.getAdapter().getView(position, null, lv);
	}

	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	static String text(Activity screen, int id) {
		return text(screen.getWindow().getDecorView(), id);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static int drawable(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	static int drawable(String name) {
		Context c = RuntimeEnvironment.getApplication();
		return c.getResources().getIdentifier(name, "drawable", c.getPackageName());
	}

	static void offline() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		for (int type = 0; type <= 1; type++)
			shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
					type, 0, true, NetworkInfo.State.DISCONNECTED));
	}

	/** A device with Wi-Fi, connected, and no mobile network at all. */
	static void wifiOnly() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
	}
}

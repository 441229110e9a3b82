/*
 * Checks HomeScreen: the launcher entry resolves to it and all six image buttons have a drawable.
 * The content buttons set the shared Constant.FROM and open their next screen, finishing home.
 * Rate and more-apps open market links only when a network counts as connected, and otherwise show
 * a toast and start nothing.
 */
package maruti.computergkinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
	static final int[] BUTTONS = { R.id.home_com, R.id.home_bank, R.id.home_practis, R.id.home_exam,
			R.id.home_rate, R.id.home_moreapp };

	@Test
	public void launcherOpensHomeScreenWithItsSixButtons() {
		// The launch intent is resolved from the manifest, so this checks which activity the
		// launcher entry names.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("maruti.computergkinhindi");
		assertEquals(HomeScreen.class.getName(), launch.getComponent().getClassName());
		HomeScreen home = Screens.home();
		for (int id : BUTTONS)
			assertTrue(((ImageView) home.findViewById(id)).getDrawable() != null);
	}

	@Test
	public void contentButtonsSetFromAndOpenTheirScreen() throws Exception {
		// Each case gives a button, the FROM value expected after the tap, and the screen it
		// opens.
		Object[][] cases = { { R.id.home_com, "parichay", IndexScreen.class },
				{ R.id.home_bank, "bank", IndexScreen.class }, { R.id.home_exam, "exam", IndexScreen.class },
				// Practice sets no FROM: it keeps the last value.
				{ R.id.home_practis, "exam", QuestionScreen.class } };
		// Constant.FROM is static and outlives each HomeScreen, so the practice case sees "exam"
		// only because the exam case runs before it.
		for (Object[] c : cases) {
			// A fresh home for each case, since every tap here finishes the one before.
			HomeScreen home = Screens.home();
			Screens.tap(home, (Integer) c[0]);
			assertEquals(c[1], Constant.FROM);
			assertEquals(((Class<?>) c[2]).getName(),
					shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			assertTrue(home.isFinishing());
		}
	}

	@Test
	public void rateAndMoreAppsOpenTheMarketWhenOnline() {
		Object[][] cases = { { R.id.home_rate, "market://details?id=maruti.computergkinhindi" },
				{ R.id.home_moreapp, "market://search?q=pub:Sample+Studio" } };
		for (Object[] c : cases) {
			HomeScreen home = Screens.home();
			Screens.tap(home, (Integer) c[0]);
			Intent view = shadowOf(home).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals(c[1], view.getDataString());
			// The market buttons start a view intent but leave home open.
			assertFalse(home.isFinishing());
		}
		// With no mobile network info at all and Wi-Fi connected, rate still opens the market.
		Screens.wifiOnly();
		HomeScreen home = Screens.home();
		Screens.tap(home, R.id.home_rate);
		assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
	}

	@Test
	public void rateAndMoreAppsShowNoInternetWhenOffline() {
		// Both network types 0 and 1 are set to disconnected.
		Screens.offline();
		for (int id : new int[] { R.id.home_rate, R.id.home_moreapp }) {
			Activity home = Screens.home();
			Screens.tap(home, id);
			// Offline, nothing starts; only the toast appears.
			assertNull(shadowOf(home).getNextStartedActivity());
			assertEquals("इंटरनेट उपलबध नहीं हे", ShadowToast.getTextOfLatestToast());
			assertFalse(home.isFinishing());
		}
	}
}

/*
 * Checks the reading and bank screens. Home's computer button opens IndexScreen listing nine
 * topics, and a row opens DescScreen. DescScreen steps through topics, stopping at the ends,
 * shares text and zooms. The zoom size is saved under "key", so the next DescScreen opens at that
 * size. Home's bank button opens ten categories, and a row opens PractisScreen with that
 * category's 30 questions and their answers. Back climbs from either reader to IndexScreen and
 * from the list to HomeScreen. The ad banner shows only while a network is connected and collapses
 * after the screen is shown here.
 */
package maruti.computergkinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static maruti.computergkinhindi.Screens.row;
import static maruti.computergkinhindi.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Computer introduction, topic reading and the question bank: IndexScreen, DescScreen, PractisScreen. */
@RunWith(RobolectricTestRunner.class)
public class TopicsTest {
	/**
	 * Opens the topic at a list position through Home and the topic list.
	 */
	static DescScreen topic(int position) throws Exception {
		Activity list = Screens.fromHome(R.id.home_com);
		Screens.tapRow(list, position);
		return (DescScreen) Screens.follow(list);
	}

	@Test
	public void topicListShowsTitlesAndImagesAndOpensATopic() throws Exception {
		Activity list = Screens.fromHome(R.id.home_com);
		assertEquals(9, ((ListView) list.findViewById(R.id.index_lv)).getCount());
		View first = row(list, 0);
		assertEquals("कंप्यूटर परिचय", text(first, R.id.txt_lv));
		// The row image must be the drawable resource named img_intro, found by name and compared
		// by the resource it was created from.
		assertEquals(Screens.drawable("img_intro"), Screens.drawable((ImageView) first.findViewById(R.id.img_lv)));

		Screens.tapRow(list, 2);
		// Tapping a row finishes the list screen.
		assertTrue(list.isFinishing());
		DescScreen desc = (DescScreen) Screens.follow(list);
		// Row 2 is the same topic that DBHelper returns for getText(3).
		assertEquals("हार्डवेयर", text(desc, R.id.desc_title_text));
		assertTrue(text(desc, R.id.desc_txt).startsWith("कंप्यूटर के वे भाग"));
		assertEquals(Screens.drawable("img_hard"), Screens.drawable((ImageView) desc.findViewById(R.id.desc_title_img)));
	}

	@Test
	public void nextAndPrevStepThroughTopicsAndGreyOutAtTheEnds() throws Exception {
		// Row 7 is the eighth of nine topics, so one next reaches the last.
		DescScreen desc = topic(7);
		Screens.tap(desc, R.id.next);
		assertEquals("एमएस ऑफ़िस", text(desc, R.id.desc_title_text));
		// Next on the last topic stays there, greys next and shows toast_note.
		Screens.tap(desc, R.id.next);
		assertEquals("एमएस ऑफ़िस", text(desc, R.id.desc_title_text));
		assertEquals(R.drawable.next0, Screens.drawable((ImageView) desc.findViewById(R.id.next)));
		assertEquals(desc.getString(R.string.toast_note), ShadowToast.getTextOfLatestToast());

		// Eight prev taps go from the ninth topic back to the first.
		for (int i = 0; i < 8; i++)
			Screens.tap(desc, R.id.prev);
		assertEquals("कंप्यूटर परिचय", text(desc, R.id.desc_title_text));
		assertEquals(R.drawable.next, Screens.drawable((ImageView) desc.findViewById(R.id.next)));
		ShadowToast.reset();
		Screens.tap(desc, R.id.prev);
		assertEquals("कंप्यूटर परिचय", text(desc, R.id.desc_title_text));
		assertEquals(R.drawable.prev0, Screens.drawable((ImageView) desc.findViewById(R.id.prev)));
		assertEquals(desc.getString(R.string.toast_note), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void zoomStepsByTwoWithinLimitsAndIsSavedForTheNextScreen() throws Exception {
		DescScreen desc = topic(0);
		TextView txt = (TextView) desc.findViewById(R.id.desc_txt);
		// The default text size is 25.
		assertEquals(25f, txt.getTextSize(), 0.01);
		for (int i = 0; i < 4; i++)
			Screens.tap(desc, R.id.zoomin);
		// Steps of 2 go 25, 27, 29, 31; the fourth tap is stopped at 31 and the zoom-in image
		// turns grey.
		assertEquals(31f, txt.getTextSize(), 0.01);
		assertEquals(R.drawable.zoomin0, Screens.drawable((ImageView) desc.findViewById(R.id.zoomin)));
		for (int i = 0; i < 7; i++)
			Screens.tap(desc, R.id.zoomout);
		assertEquals(19f, txt.getTextSize(), 0.01);
		assertEquals(R.drawable.zoomout0, Screens.drawable((ImageView) desc.findViewById(R.id.zoomout)));
		// The size is saved under "key" on every change, here 19.
		assertEquals(19, PreferenceManager.getDefaultSharedPreferences(desc).getInt("key", 0));
		// One more zoom-in saves 21, and the next DescScreen opens at 21.
		Screens.tap(desc, R.id.zoomin);

		DescScreen next = topic(1);
		assertEquals(21f, ((TextView) next.findViewById(R.id.desc_txt)).getTextSize(), 0.01);
	}

	@Test
	public void shareOpensAChooserAroundASendText() throws Exception {
		DescScreen desc = topic(0);
		Screens.tap(desc, R.id.share);
		Intent chooser = shadowOf(desc).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The shared text carries the app's package name.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("maruti.computergkinhindi"));
	}

	@Test
	public void bankListOpensACategorysQuestionsWithTheirAnswers() throws Exception {
		Activity list = Screens.fromHome(R.id.home_bank);
		assertEquals(list.getString(R.string.title_bank), text(list, R.id.index_title_text));
		assertEquals(10, ((ListView) list.findViewById(R.id.index_lv)).getCount());
		// Row 7 is the full-form category, which DBHelper returns as category 8.
		assertEquals("पूरे नाम (फ़ुल फ़ॉर्म)", text(row(list, 7), R.id.txt_lv));

		Screens.tapRow(list, 7);
		Activity practis = Screens.follow(list);
		assertEquals("पूरे नाम (फ़ुल फ़ॉर्म)", text(practis, R.id.index_title_text));
		assertEquals(30, ((ListView) practis.findViewById(R.id.index_lv)).getCount());
		View first = row(practis, 0);
		// Each practice row prefixes the question with its number, and shows the answer as the
		// option's text, not its letter.
		assertEquals("प्रश्न 1:CPU का पूरा नाम क्या है?",
				text(first, R.id.practis_txt_que));
		assertEquals("उत्तर: Central Processing Unit",
				text(first, R.id.practis_txt_ans));
	}

	@Test
	public void backGoesUpTheListsToHome() throws Exception {
		Activity desc = topic(0);
		Activity bank = Screens.fromHome(R.id.home_bank);
		Screens.tapRow(bank, 0);
		Activity practis = Screens.follow(bank);
		// Both the topic reader and the question list go back to IndexScreen and finish.
		for (Activity screen : new Activity[] { desc, practis }) {
			screen.onBackPressed();
			assertEquals(IndexScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			assertTrue(screen.isFinishing());
		}
		bank = Screens.fromHome(R.id.home_bank);
		// Back on the bank list goes to HomeScreen.
		bank.onBackPressed();
		assertEquals(HomeScreen.class.getName(), shadowOf(bank).getNextStartedActivity().getComponent().getClassName());
		assertTrue(bank.isFinishing());
	}

	@Test
	public void bannerIsSetUpOnlineAndCollapsesOnNoFill() throws Exception {
		// Opening the topic list first sets Constant.FROM before IndexScreen is built directly
		// with no intent.
		Screens.fromHome(R.id.home_com);
		ActivityController<IndexScreen> online = Robolectric.buildActivity(IndexScreen.class).create();
		View adsbar = online.get().findViewById(R.id.adsbar);
		View strip = online.get().findViewById(R.id.ll_divider_bottom);
		// Online, after create, the banner is visible and the divider strip is 2 high and placed
		// above it.
		assertEquals(View.VISIBLE, adsbar.getVisibility());
		assertEquals(2, strip.getLayoutParams().height);
		assertEquals(R.id.adsbar, ((RelativeLayout.LayoutParams) strip.getLayoutParams()).getRule(RelativeLayout.ABOVE));
		// Once the screen is resumed and the looper idles, the banner collapses: hidden, strip
		// height 0.
		online.start().resume().visible();
		Screens.idle();
		assertEquals(View.GONE, adsbar.getVisibility());
		assertEquals(0, strip.getLayoutParams().height);

		// Wi-Fi alone, with no mobile network, counts as online, so the banner shows.
		Screens.wifiOnly();
		IndexScreen wifi = Robolectric.buildActivity(IndexScreen.class).create().get();
		assertEquals(View.VISIBLE, wifi.findViewById(R.id.adsbar).getVisibility());

		// Offline, the banner is hidden and the strip is 0 from create onwards.
		Screens.offline();
		IndexScreen offline = Robolectric.buildActivity(IndexScreen.class).create().get();
		assertEquals(View.GONE, offline.findViewById(R.id.adsbar).getVisibility());
		assertEquals(0, offline.findViewById(R.id.ll_divider_bottom).getLayoutParams().height);
	}
}

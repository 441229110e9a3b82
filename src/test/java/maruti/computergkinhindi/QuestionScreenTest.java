/*
 * Checks the practice screen, QuestionScreen, across its 300 questions. Choosing an option stores
 * its letter in DBHelper at once, colours the right option green and the others red, and locks all
 * four. Prev and next stop at the ends with a toast and a greyed image, and a revisited question
 * shows its saved choice. Leaving by back saves the position under "userno". The next visit asks
 * whether to go on: yes resumes there, no clears every answer and starts again. Zoom applies to
 * the question and its options and is saved under "key".
 */
package maruti.computergkinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Practice: QuestionScreen answers, colours, moves and resumes. */
@RunWith(RobolectricTestRunner.class)
public class QuestionScreenTest {
	/**
	 * Ordered a to d, so index i matches answer letter "abcd".charAt(i).
	 */
	static final int[] OPTIONS = { R.id.question_radio_opt_a, R.id.question_radio_opt_b,
			R.id.question_radio_opt_c, R.id.question_radio_opt_d };
	/**
	 * The text colours the screen gives to the right and the wrong options.
	 */
	static final int GREEN = Color.parseColor("#108010"), RED = Color.parseColor("#ff0000");

	static String number(Activity q) {
		return Screens.text(q, R.id.question_txt_no);
	}

	/** The right option's letter, from the questions the screen loaded. */
	static String rightAnswer(Activity q, int number) {
		// Question numbers count from 1, so number - 1 indexes the loaded al_que.
		return ((QuestionScreen) q).al_que.get(number - 1).getAns();
	}

	/** The options are coloured for the right answer and locked. */
	static void assertMarked(Activity q, String right) {
		for (int i = 0; i < 4; i++) {
			RadioButton option = (RadioButton) q.findViewById(OPTIONS[i]);
			// Green goes only to the option whose letter matches the answer; the other three are
			// red, whichever one was chosen.
			assertEquals("abcd".charAt(i) == right.charAt(0) ? GREEN : RED, option.getCurrentTextColor());
			assertFalse(option.isClickable());
		}
	}

	@Test
	public void answeringSavesColoursAndLocksTheOptions() throws Exception {
		Activity q = Screens.fromHome(R.id.home_practis);
		assertEquals("प्रश्न 1:", number(q));
		assertEquals("कंप्यूटर का जनक किसे कहा जाता है?", Screens.text(q, R.id.question_txt_question));
		Screens.tap(q, R.id.question_radio_opt_b);
		// The chosen letter is stored as soon as the option is tapped, with no separate save step.
		assertEquals("b", ((QuestionScreen) q).db.getUserAns(1));
		assertMarked(q, rightAnswer(q, 1));
	}

	@Test
	public void nextAndPrevMoveAndStopAtTheEnds() throws Exception {
		Activity q = Screens.fromHome(R.id.home_practis);
		// Prev on question 1 stays put, greys the prev image and shows toast_1.
		Screens.tap(q, R.id.prev);
		assertEquals("प्रश्न 1:", number(q));
		assertEquals(R.drawable.prev0, Screens.drawable((ImageView) q.findViewById(R.id.prev)));
		assertEquals(q.getString(R.string.toast_1), ShadowToast.getTextOfLatestToast());
		// 299 taps move from question 1 to question 300.
		for (int i = 1; i < 300; i++)
			Screens.tap(q, R.id.next);
		assertEquals("प्रश्न 300:", number(q));
		assertEquals(R.drawable.prev, Screens.drawable((ImageView) q.findViewById(R.id.prev)));
		// Cleared so that the toast checked next comes only from the tap at question 300.
		ShadowToast.reset();
		// Next at question 300 stays there, greys the next image and shows toast_1.
		Screens.tap(q, R.id.next);
		assertEquals("प्रश्न 300:", number(q));
		assertEquals(R.drawable.next0, Screens.drawable((ImageView) q.findViewById(R.id.next)));
		assertEquals(q.getString(R.string.toast_1), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRevisitedAnswerShowsItsSavedChoiceLocked() throws Exception {
		Activity q = Screens.fromHome(R.id.home_practis);
		Screens.tap(q, R.id.question_radio_opt_c);
		Screens.tap(q, R.id.next);
		// Question 2 has no answer yet: nothing checked, every option clickable and grey #505050.
		for (int id : OPTIONS) {
			RadioButton option = (RadioButton) q.findViewById(id);
			assertFalse(option.isChecked());
			assertTrue(option.isClickable());
			assertEquals(Color.parseColor("#505050"), option.getCurrentTextColor());
		}
		Screens.tap(q, R.id.prev);
		// Going back restores the saved "c" from the database as the checked button.
		assertEquals(R.id.question_radio_opt_c, ((RadioGroup) q.findViewById(R.id.question_radiogroup)).getCheckedRadioButtonId());
		assertMarked(q, rightAnswer(q, 1));
	}

	/** Answers question 1, moves to question 3 and goes back; the next visit asks whether to go on. */
	static QuestionScreen leaveAtThirdAndComeBack() throws Exception {
		Activity q = Screens.fromHome(R.id.home_practis);
		Screens.tap(q, R.id.question_radio_opt_a);
		Screens.tap(q, R.id.next);
		Screens.tap(q, R.id.next);
		Screens.tap(q, R.id.question_radio_opt_d);
		q.onBackPressed();
		// "userno" holds 2 while question 3 is on screen, so the saved position counts from 0.
		assertEquals(2, PreferenceManager.getDefaultSharedPreferences(q).getInt("userno", 0));
		assertTrue(q.isFinishing());
		assertEquals(HomeScreen.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
		QuestionScreen again = (QuestionScreen) Screens.fromHome(R.id.home_practis);
		// On the second visit the dialog comes up by itself, with dialog_1 as its text.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(q.getString(R.string.dialog_1),
				Screens.text(dialog.getWindow().getDecorView(), R.id.dialog_txt_text));
		return again;
	}

	@Test
	public void yesResumesWhereThePracticeWasLeft() throws Exception {
		QuestionScreen q = leaveAtThirdAndComeBack();
		// Yes resumes at question 3 with its saved "d" checked.
		q.dialog.findViewById(R.id.dialog_positive).performClick();
		assertFalse(q.dialog.isShowing());
		assertEquals("प्रश्न 3:", number(q));
		assertEquals(R.id.question_radio_opt_d, ((RadioGroup) q.findViewById(R.id.question_radiogroup)).getCheckedRadioButtonId());
	}

	@Test
	public void noClearsEveryAnswerAndStartsAtQuestionOne() throws Exception {
		QuestionScreen q = leaveAtThirdAndComeBack();
		// No clears both saved answers, 1 and 3, to "n" and reopens question 1 unlocked.
		q.dialog.findViewById(R.id.dialog_negetive).performClick();
		assertEquals("प्रश्न 1:", number(q));
		assertTrue(q.findViewById(R.id.question_radio_opt_a).isClickable());
		assertEquals("n", q.db.getUserAns(1));
		assertEquals("n", q.db.getUserAns(3));
	}

	@Test
	public void zoomIsSavedAndStopsAtTheLimits() throws Exception {
		Activity q = Screens.fromHome(R.id.home_practis);
		TextView text = (TextView) q.findViewById(R.id.question_txt_question);
		for (int i = 0; i < 4; i++)
			Screens.tap(q, R.id.zoomin);
		assertEquals(31f, text.getTextSize(), 0.01);
		// The options are resized along with the question.
		assertEquals(31f, ((TextView) q.findViewById(R.id.question_radio_opt_a)).getTextSize(), 0.01);
		assertEquals(R.drawable.zoomin0, Screens.drawable((ImageView) q.findViewById(R.id.zoomin)));
		Screens.tap(q, R.id.zoomout);
		assertEquals(29f, text.getTextSize(), 0.01);
		// One zoom-out from 31 gives 29, and that value is saved under "key".
		assertEquals(29, PreferenceManager.getDefaultSharedPreferences(q).getInt("key", 0));
	}

	@Test
	public void shareOpensAChooserAroundASendText() throws Exception {
		Activity q = Screens.fromHome(R.id.home_practis);
		Screens.tap(q, R.id.share);
		Intent chooser = shadowOf(q).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share wraps an ACTION_SEND intent in a chooser.
		assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
	}
}

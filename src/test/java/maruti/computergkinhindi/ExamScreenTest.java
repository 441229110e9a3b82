/*
 * Drives the exam flow as a user would. Home's exam button opens the ten-row exam list, and each
 * row starts ExamScreen with a "start" extra. The screen first shows a dialog, and its positive
 * button reveals the questions. Options lock once one is chosen, next refuses to move without an
 * answer, and two counters track right and wrong answers. After the last question a result dialog
 * counts the answers and opens a review list that marks each right option, and a further tap
 * restarts the same exam. Zoom keeps the question text size within limits and saves it through
 * CommanClass.
 */
package maruti.computergkinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static maruti.computergkinhindi.Screens.row;
import static maruti.computergkinhindi.Screens.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Exams: the ten exam rows, taking an exam, the result and the review. */
@RunWith(RobolectricTestRunner.class)
public class ExamScreenTest {
	/**
	 * Ordered a to d, so "abcd".indexOf(letter) picks the radio button for an answer letter.
	 */
	static final int[] OPTIONS = { R.id.exam_radio_opt_a, R.id.exam_radio_opt_b, R.id.exam_radio_opt_c,
			R.id.exam_radio_opt_d };
	/**
	 * The same a-to-d order for the option buttons inside a review row.
	 */
	static final int[] REVIEW_OPTIONS = { R.id.dialog_lv_radio_opt_a, R.id.dialog_lv_radio_opt_b,
			R.id.dialog_lv_radio_opt_c, R.id.dialog_lv_radio_opt_d };

	/** Exam list row, then the exam it opens. */
	static ExamScreen exam(int row) throws Exception {
		// Goes Home, exam list, row; follow then builds ExamScreen from the intent that the row
		// tap started.
		Activity list = Screens.fromHome(R.id.home_exam);
		Screens.tapRow(list, row);
		return (ExamScreen) Screens.follow(list);
	}

	/** The right option's letter for the question on screen. */
	static String right(ExamScreen exam) {
		// The screen counts id from 1, so id - 1 indexes the questions it loaded in al_que.
		return exam.al_que.get(exam.id - 1).getAns();
	}

	@Test
	public void examListHasEightSetsAndTwoPapersWithTheirStart() throws Exception {
		Activity list = Screens.fromHome(R.id.home_exam);
		assertEquals(10, ((ListView) list.findViewById(R.id.index_lv)).getCount());
		assertEquals("1: प्रश्न सेट (1-40)", text(row(list, 0), R.id.txt_lv));
		assertEquals("9: RAS परीक्षा पेपर 2012", text(row(list, 8), R.id.txt_lv));
		// Rows 0 to 7 start at row * 40; the two paper rows start at 321 and 331, ten apart, which
		// matches a paper's 10 questions.
		int[] starts = { 0, 40, 80, 120, 160, 200, 240, 280, 321, 331 };
		for (int row = 0; row < 10; row++) {
			Screens.tapRow(list, row);
			Intent intent = shadowOf(list).getNextStartedActivity();
			assertEquals(ExamScreen.class.getName(), intent.getComponent().getClassName());
			assertEquals(starts[row], intent.getIntExtra("start", -1));
		}
	}

	@Test
	public void startDialogGivesTheCountAndCancelReturnsToTheList() throws Exception {
		ExamScreen exam = exam(0);
		// Until the start dialog is accepted, the question layout stays hidden.
		assertTrue(exam.dialog.isShowing());
		assertEquals(View.GONE, exam.findViewById(R.id.exam_main_relativelayout).getVisibility());
		// For a set the dialog text wraps the question count, here 40, between two strings.
		assertEquals(exam.getString(R.string.dialog_2) + 40 + exam.getString(R.string.dialog_3),
				text(exam.dialog_view, R.id.dialog_txt_text));
		// Cancel goes back to IndexScreen and finishes the exam screen.
		exam.dialog_view.findViewById(R.id.dialog_negetive).performClick();
		assertFalse(exam.dialog.isShowing());
		assertEquals(IndexScreen.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
		assertTrue(exam.isFinishing());

		ExamScreen paper = exam(8);
		// A paper's dialog uses a fixed text with no count in it.
		assertEquals(paper.getString(R.string.dialog_4), text(paper.dialog_view, R.id.dialog_txt_text));
		paper.dialog_view.findViewById(R.id.dialog_positive).performClick();
		assertEquals(View.VISIBLE, paper.findViewById(R.id.exam_main_relativelayout).getVisibility());
		assertEquals("कंप्यूटर की मुख्य (प्राथमिक) मेमोरी कौन-सी है?", text(paper, R.id.exam_txt_question));
	}

	@Test
	public void answersLockAndCountAndNextWantsAnAnswer() throws Exception {
		ExamScreen exam = exam(0);
		exam.dialog_view.findViewById(R.id.dialog_positive).performClick();
		assertEquals(exam.getString(R.string.prashn) + ": 1", text(exam, R.id.exam_txt_no));
		// Next without an answer shows toast_2 and keeps question 1.
		Screens.tap(exam, R.id.exam_img_next);
		assertEquals(exam.getString(R.string.toast_2), ShadowToast.getTextOfLatestToast());
		assertEquals(exam.getString(R.string.prashn) + ": 1", text(exam, R.id.exam_txt_no));

		// Choosing the right option locks all four options for that question.
		Screens.tap(exam, OPTIONS["abcd".indexOf(right(exam))]);
		for (int id : OPTIONS)
			assertFalse(exam.findViewById(id).isClickable());
		Screens.tap(exam, R.id.exam_img_next);
		// (right + 1) % 4 is always a wrong option and wraps d round to a, e.g. right "d" (3)
		// picks a (0).
		Screens.tap(exam, OPTIONS[("abcd".indexOf(right(exam)) + 1) % 4]);
		assertEquals("✔  1", text(exam, R.id.exam_txt_right));
		assertEquals("✘  1", text(exam, R.id.exam_txt_wrong));
		Screens.tap(exam, R.id.exam_img_next);
		// After the second next, question 3 shows and its options are clickable again.
		assertEquals(exam.getString(R.string.prashn) + ": 3", text(exam, R.id.exam_txt_no));
		assertTrue(exam.findViewById(R.id.exam_radio_opt_a).isClickable());
	}

	@Test
	public void backMidExamAsksAndNoGoesOn() throws Exception {
		ExamScreen exam = exam(1);
		exam.dialog_view.findViewById(R.id.dialog_positive).performClick();
		assertEquals("प्रिंटर की छपाई की गुणवत्ता किसमें मापी जाती है?", text(exam, R.id.exam_txt_question));
		// Back during an exam asks with dialog_9 instead of leaving at once.
		exam.onBackPressed();
		assertTrue(exam.dialog.isShowing());
		assertEquals(exam.getString(R.string.dialog_9), text(exam.dialog_view, R.id.dialog_txt_text));
		exam.dialog_view.findViewById(R.id.dialog_negetive).performClick();
		assertFalse(exam.dialog.isShowing());
		assertFalse(exam.isFinishing());
		// Any option will do; an answer is all that next needs.
		Screens.tap(exam, R.id.exam_radio_opt_a);
		Screens.tap(exam, R.id.exam_img_next);
		assertEquals(exam.getString(R.string.prashn) + ": 2", text(exam, R.id.exam_txt_no));

		exam.onBackPressed();
		// The positive button leaves the exam and opens IndexScreen.
		exam.dialog_view.findViewById(R.id.dialog_positive).performClick();
		assertEquals(IndexScreen.class.getName(), shadowOf(exam).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void resultCountsTheAnswersAndTheReviewShowsThemThenRestarts() throws Exception {
		// Row 9 is the second paper, so it has 10 questions.
		ExamScreen exam = exam(9);
		exam.dialog_view.findViewById(R.id.dialog_positive).performClick();
		int[] chosen = new int[10];
		for (int i = 0; i < 10; i++) {
			int right = "abcd".indexOf(right(exam));
			// The first 7 picks are right and the last 3 wrong, so the result must read 7 and 3.
			chosen[i] = i < 7 ? right : (right + 1) % 4;
			Screens.tap(exam, OPTIONS[chosen[i]]);
			Screens.tap(exam, R.id.exam_img_next);
		}
		assertTrue(exam.dialog.isShowing());
		assertEquals(View.VISIBLE, exam.dialog_view.findViewById(R.id.img_dialog).getVisibility());
		// The result text joins total, right and wrong counts, 10, 7 and 3, between string
		// resources.
		assertEquals(exam.getString(R.string.dialog_5) + " 10 " + exam.getString(R.string.dialog_6) + " 7 "
				+ exam.getString(R.string.dialog_7) + " 3 " + exam.getString(R.string.dialog_8),
				text(exam.dialog_view, R.id.dialog_txt_text));

		// The positive button on the result turns the dialog into the review list and hides its
		// main section.
		exam.dialog_view.findViewById(R.id.dialog_positive).performClick();
		ListView review = (ListView) exam.dialog_view.findViewById(R.id.dialog_lv);
		assertEquals(View.VISIBLE, review.getVisibility());
		assertEquals(View.GONE, exam.dialog_view.findViewById(R.id.dialog_ll_main).getVisibility());
		assertEquals(10, review.getCount());
		for (int i = 0; i < 10; i++) {
			// Rows are built straight from the adapter, so each row's colours and checks can be
			// read.
			View row = review.getAdapter().getView(i, null, review);
			int right = "abcd".indexOf(exam.al_que.get(i).getAns());
			RadioButton rightOption = (RadioButton) row.findViewById(REVIEW_OPTIONS[right]);
			assertEquals(Color.parseColor("#108010"), rightOption.getCurrentTextColor());
			// Each row's checked button must be the option the user picked, whether it was right
			// or wrong.
			assertEquals(REVIEW_OPTIONS[chosen[i]],
					((RadioGroup) row.findViewById(R.id.dialog_lv_radiogroup)).getCheckedRadioButtonId());
		}

		// A second positive tap restarts this paper: a new ExamScreen with start 331, and this
		// screen finishes.
		exam.dialog_view.findViewById(R.id.dialog_positive).performClick();
		Intent again = shadowOf(exam).getNextStartedActivity();
		assertEquals(ExamScreen.class.getName(), again.getComponent().getClassName());
		assertEquals(331, again.getIntExtra("start", -1));
		assertTrue(exam.isFinishing());
	}

	@Test
	public void zoomIsSavedAndStopsAtTheLimits() throws Exception {
		ExamScreen exam = exam(0);
		TextView question = (TextView) exam.findViewById(R.id.exam_txt_question);
		for (int i = 0; i < 4; i++)
			Screens.tap(exam, R.id.exam_zoomin);
		// Four zoom-ins stop at 31, the upper limit.
		assertEquals(31f, question.getTextSize(), 0.01);
		for (int i = 0; i < 7; i++)
			Screens.tap(exam, R.id.exam_zoomout);
		// Seven zoom-outs from 31 in steps of 2 stop at 19, the lower limit, and the zoom-out
		// image turns grey.
		assertEquals(19f, question.getTextSize(), 0.01);
		assertEquals(R.drawable.zoomout0, Screens.drawable((ImageView) exam.findViewById(R.id.exam_zoomout)));
		// A new CommanClass reads back 19, so the size is saved, not held only in the view.
		assertEquals(19, new CommanClass(exam).getTextSize());
	}
}

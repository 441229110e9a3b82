/*
 * Checks DBHelper against the packaged database under Robolectric. Before each test a fresh helper
 * copies the asset into the app's database folder and opens it. The tests then read topics,
 * question categories, the practice and exam questions, and the stored user answers. The exam sets
 * come out as slices of the 300 questions: each slice begins at its start index and holds at most
 * 40, so the slice that starts at 280 holds only 20.
 */
package maruti.computergkinhindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {
	/**
	 * Robolectric's application context, so getDatabasePath resolves inside the test's own app
	 * data folder.
	 */
	Context context = RuntimeEnvironment.getApplication();
	DBHelper db;

	@Before
	public void open() {
		// createDatabase runs before openDatabase so that the copied file exists when it is
		// opened.
		db = new DBHelper(context);
		db.createDatabase();
		db.openDatabase();
	}

	@Test
	public void copiesTheAssetIntoTheAppsDatabaseFolder() {
		// The size check shows the file holds the copied asset, not just an empty database.
		assertTrue(context.getDatabasePath("comgk1.3").length() > 100000);
		assertTrue(db.checkDatabase());
	}

	@Test
	public void readsTopicsWithTheirTextTitleAndImage() throws Exception {
		ArrayList<String> titles = db.getTitleParichay();
		assertEquals(9, titles.size());
		assertEquals("कंप्यूटर परिचय", titles.get(0));
		// In this test getImg gives the topics' images; in the next test, after getTitle, index 7
		// gives a category's image.
		assertEquals("img_intro", db.getImg().get(0));
		assertTrue(db.getText(3).startsWith("कंप्यूटर के वे भाग"));
		// Asked right after getText(3), the single-title and single-image getters give that same
		// topic, which the topic list shows as row 2.
		assertEquals("हार्डवेयर", db.getSingleTitle());
		assertEquals("img_hard", db.getSingleImg());
	}

	@Test
	public void readsACategorysQuestionsWithTheirAnswer() throws Exception {
		assertEquals(10, db.getTitle().size());
		assertEquals("img_fullform", db.getImg().get(7));
		ArrayList<DataForAray> questions = db.getQuestion(8);
		assertEquals(30, questions.size());
		DataForAray cpu = questions.get(0);
		assertEquals("CPU का पूरा नाम क्या है?", cpu.getQue());
		String[] options = { cpu.getOpt_a(), cpu.getOpt_b(), cpu.getOpt_c(), cpu.getOpt_d() };
		// "abcd".indexOf turns the answer letter into 0 to 3, so "a" picks opt_a; any other value
		// gives -1 and the array access throws.
		assertEquals("Central Processing Unit", options["abcd".indexOf(cpu.getAns())]);
	}

	@Test
	public void examSetsStartAtTheirIdAndStopAtForty() throws Exception {
		ArrayList<DataForAray> all = db.getRandomQuestion();
		assertEquals(300, all.size());
		// IndexScreen gives set n the start (n-1)*40; the screen opens a new DBHelper for each exam.
		int[][] sets = { { 0, 40 }, { 40, 40 }, { 280, 20 } };
		for (int[] set : sets) {
			// No createDatabase here: @Before already copied the file, and each exam only opens
			// it.
			DBHelper exam = new DBHelper(context);
			exam.openDatabase();
			ArrayList<DataForAray> questions = exam.getExamQuestion(set[0]);
			assertEquals(set[1], questions.size());
			assertEquals(all.get(set[0]).getQue(), questions.get(0).getQue());
			// The last question must be all[start + count - 1]; for {280, 20} that is index 299,
			// the final one of the 300.
			assertEquals(all.get(set[0] + set[1] - 1).getQue(), questions.get(set[1] - 1).getQue());
		}
		// One helper asked twice gives a full set each time.
		assertEquals(40, db.getExamQuestion(0).size());
		assertEquals(40, db.getExamQuestion(40).size());
		// Each exam paper holds 10 questions.
		assertEquals(10, db.getExamPaper(1).size());
		assertEquals(10, db.getExamPaper(2).size());
	}

	@Test
	public void storesReadsAndClearsTheUsersAnswers() throws Exception {
		// "n" is the stored value for a question with no answer yet.
		assertEquals("n", db.getUserAns(7));
		db.setUserAns("c", 7);
		db.setUserAns("a", 300);
		assertEquals("c", db.getUserAns(7));
		assertEquals("a", db.getUserAns(300));
		// freshUser resets every stored answer back to "n", including the last id, 300.
		db.freshUser();
		assertEquals("n", db.getUserAns(7));
		assertEquals("n", db.getUserAns(300));
	}
}

/*
 * Ships a prebuilt SQLite database inside the assets and copies it into the app's database folder
 * on first use. Query methods then read rows whose text columns are stored as Base64 and decode
 * them to UTF-8 strings or DataForAray objects. The expected order is createDatabase, then
 * openDatabase, then queries, because vDatabase stays null until it is opened. Some queries leave
 * extra results in fields (al_img, txt_title, txt_img) that getters return later. Those getters
 * are only meaningful after the matching query, and the next query overwrites them.
 */
package maruti.computergkinhindi;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class DBHelper extends SQLiteOpenHelper {
	SQLiteDatabase vDatabase;
	private String DB_PATH = "";
	private static String DB_NAME = "comgk1.3";
	Context c;
	String ans;
	/**
	 * Raising this number makes onUpgrade replace the copied file with a fresh copy from the
	 * assets.
	 */
	private static final int VERSION = 1;
	ArrayList<String> al,al_img;
	ArrayList<DataForAray> al_que;
	String txt,txt_title, txt_img;
	DataForAray dfa;
	int fev,counter, end;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, VERSION);
		c = context;
		// Copy, existence check, open and the upgrade's delete all use the app's own database folder.
		DB_PATH = context.getDatabasePath(DB_NAME).getParent() + "/";

	}

	/**
	 * Left empty because the schema and data come from the asset copy, not from SQL.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		String path = DB_PATH + DB_NAME;

		// Deletes the stale copy and re-copies from the assets; copy errors are swallowed, so the
		// upgrade itself never fails.
		if (oldVersion < newVersion) {
			File f = new File(path);

			if (f.exists()) {
				f.delete();
				try {
					createDatabase();
				} catch (Exception e) {
				}

			}
		}

	}

	// copies the prebuilt database from the assets into the databases folder
	public void copyDatabase() throws Exception {

		InputStream myInput = c.getResources().getAssets().open(DB_NAME);

		String outFileName = DB_PATH + DB_NAME;

		OutputStream myOutput = new FileOutputStream(outFileName);

		// Copies in chunks; a 3000-byte asset is written as 1048, 1048 and 904 bytes, and then
		// read returns -1 and ends the loop.
		byte[] buffer = new byte[1048];
		int length;

		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();

		myOutput.close();
		myInput.close();

	}

	public boolean checkDatabase() {

		String myPath = DB_PATH + DB_NAME;

		File f = new File(myPath);

		return f.exists();
	}

	public void createDatabase() {
		// A file already present at the path is never overwritten here.
		boolean dbExist = checkDatabase();
		if (!dbExist) {
			// Opening and closing through the helper creates the databases folder, so that
			// FileOutputStream can create the target file before the copy.
			this.getReadableDatabase();
			this.close();
			try {
				copyDatabase();
			} catch (Exception e) {

			}
		}

	}

	public void openDatabase() {
		// Opened without the read-only flag so that setUserAns and freshUser can write;
		// NO_LOCALIZED_COLLATORS skips locale setup for the prebuilt file.
		vDatabase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null,
				SQLiteDatabase.NO_LOCALIZED_COLLATORS);

	}
	
	public  ArrayList<String> getTitleParichay() throws Exception {

		al = new ArrayList<String>();
		al_img = new ArrayList<String>();
		String que = "select title, img from parichay";
		Cursor cursor = vDatabase.rawQuery(que, new String[] {});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				al.add(decodeWithBase(cursor.getString(0)));
				// Images are collected in parallel with titles, so getImg()'s entry i belongs to
				// the returned entry i.
				al_img.add(decodeWithBase(cursor.getString(1)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return al;
	}
	
	public  String getText(int id) throws Exception {

		String que = "select text, title, img from parichay where id = "+id;
		Cursor cursor = vDatabase.rawQuery(que, new String[] {});
		if (cursor != null && cursor.moveToFirst()) {
			// If several rows match, the last one wins; if none match, txt and the two side fields
			// keep their earlier values.
			do {
				txt =decodeWithBase(cursor.getString(0));
				txt_title=decodeWithBase(cursor.getString(1));
				txt_img=decodeWithBase(cursor.getString(2));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return txt;
	}
	public  String getSingleTitle() {

		// Only valid after getText, and it refers to the row that call read.
		return txt_title;
	}
	public  String getSingleImg() {

		return txt_img;
	}
	
	public  ArrayList<String> getTitle() throws Exception {

		al = new ArrayList<String>();
		al_img = new ArrayList<String>();
		String que = "select title, img from category";
		Cursor cursor = vDatabase.rawQuery(que, new String[] {});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				al.add(decodeWithBase(cursor.getString(0)));
				al_img.add(decodeWithBase(cursor.getString(1)));
			} while (cursor.moveToNext());
		}
		cursor.close();
		return al;
	}
	public  ArrayList<String> getImg() {

		// Returns the images from whichever of getTitleParichay or getTitle ran last.
		return al_img;
	}
	public ArrayList<DataForAray> getQuestion(int cat_id) throws Exception
	{
		al_que = new ArrayList<DataForAray>();
		String que = "select * from questions where cat_id = "+cat_id;
		Cursor cursor = vDatabase.rawQuery(que, new String[] {});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				dfa = new DataForAray();
				// Relies on the questions table's column order: 0 is the id, 2 is the question, 3
				// to 6 are the four options and 7 is the answer; column 1 is not read.
				dfa.setId(cursor.getInt(0));
				dfa.setQue(decodeWithBase(cursor.getString(2)));
				
				  dfa.setOpt_a(decodeWithBase(cursor.getString(3)));
				  dfa.setOpt_b(decodeWithBase(cursor.getString(4)));
				  dfa.setOpt_c(decodeWithBase(cursor.getString(5)));
				  dfa.setOpt_d(decodeWithBase(cursor.getString(6)));
				  dfa.setAns(decodeWithBase(cursor.getString(7)));
				 
				al_que.add(dfa);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return al_que;
		
	}
public ArrayList<DataForAray> getRandomQuestion() throws Exception
	{
		al_que = new ArrayList<DataForAray>();
		String que = "select * from questions";
		Cursor cursor = vDatabase.rawQuery(que, new String[] {});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				dfa = new DataForAray();
				dfa.setId(cursor.getInt(0));
				dfa.setQue(decodeWithBase(cursor.getString(2)));
				
				  dfa.setOpt_a(decodeWithBase(cursor.getString(3)));
				  dfa.setOpt_b(decodeWithBase(cursor.getString(4)));
				  dfa.setOpt_c(decodeWithBase(cursor.getString(5)));
				  dfa.setOpt_d(decodeWithBase(cursor.getString(6)));
				  dfa.setAns(decodeWithBase(cursor.getString(7)));
				 
				al_que.add(dfa);
			} while (cursor.moveToNext());
		}

		cursor.close();
		return al_que;
		
	}
public ArrayList<DataForAray> getExamPaper(int cat_id) throws Exception
{
	al_que = new ArrayList<DataForAray>();
	String que = "select * from examrss where cat_id = "+cat_id;
	Cursor cursor = vDatabase.rawQuery(que, new String[] {});
	if (cursor != null && cursor.moveToFirst()) {
		do {
			dfa = new DataForAray();
			
			// Rows from examrss get no id, unlike the question lists.
			dfa.setQue(decodeWithBase(cursor.getString(2)));
			
			  dfa.setOpt_a(decodeWithBase(cursor.getString(3)));
			  dfa.setOpt_b(decodeWithBase(cursor.getString(4)));
			  dfa.setOpt_c(decodeWithBase(cursor.getString(5)));
			  dfa.setOpt_d(decodeWithBase(cursor.getString(6)));
			  dfa.setAns(decodeWithBase(cursor.getString(7)));
			 
			al_que.add(dfa);
		} while (cursor.moveToNext());
	}

	cursor.close();
	return al_que;
	
}
	public ArrayList<DataForAray> getExamQuestion(int start) throws Exception
	{
		al_que = new ArrayList<DataForAray>();
		end=start+40;
		counter=0;
		String que = "select * from questions";
		Cursor cursor = vDatabase.rawQuery(que, new String[] {});
		if (cursor != null && cursor.moveToFirst()) {
			do {
				int id=cursor.getInt(0);
				// Skips rows whose id is below start; for example, start 41 ignores ids 1 to 40
				// and collects the next 40 rows in query order.
				if(id>=start)
				{
					counter++;
				dfa = new DataForAray();
				dfa.setId(cursor.getInt(0));
				Log.i("id = ", ""+id);
				dfa.setQue(decodeWithBase(cursor.getString(2)));
				
				  dfa.setOpt_a(decodeWithBase(cursor.getString(3)));
				  dfa.setOpt_b(decodeWithBase(cursor.getString(4)));
				  dfa.setOpt_c(decodeWithBase(cursor.getString(5)));
				  dfa.setOpt_d(decodeWithBase(cursor.getString(6)));
				  dfa.setAns(decodeWithBase(cursor.getString(7)));
				 
				al_que.add(dfa);
				}
			} while (cursor.moveToNext()&& counter<40);
		}

		cursor.close();
		return al_que;
		
	}
public  String getUserAns(int id) throws Exception {

		String que = "select ans from user where id = "+id;
		Cursor cursor = vDatabase.rawQuery(que, new String[] {});
		if (cursor != null && cursor.moveToFirst()) {
			// With no matching row, the previous value of ans is returned, or null if none was
			// ever read.
			ans=cursor.getString(0);
		}
		
		cursor.close();
		return ans;
	}
	public  void setUserAns(String ans,int id) {

		String que="update user set ans = ? where id = "+id;
		// The answer text is bound as a parameter, while the int id is joined into the SQL.
		vDatabase.execSQL(que, new Object[] {ans});

	}public void freshUser()
	{
		// Marks every user row's answer as 'n' in one statement.
		String que="update user set ans = 'n'";
		vDatabase.execSQL(que);
	}
	public String decodeWithBase(String text)throws Exception //function to decode
	{
		// Malformed Base64 makes decode throw, and that exception reaches every query method's
		// caller.
		byte b[] = Base64.decode(text,Base64.DEFAULT); //calling inbuilt decoding utility base64.
		return new String(b , "UTF-8");
	}
}

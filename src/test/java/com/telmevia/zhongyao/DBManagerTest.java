/*
 * Checks DBManager.openDatabase against a temporary folder. It must join the asset pieces into one
 * file and leave a file that is already there alone. On a failed copy it must leave no file
 * behind, and so must opening FaceActivity.
 */
package com.telmevia.zhongyao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.io.InputStream;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File file;

	@Before
	public void freshDatabaseFolder() throws Exception {
		// The databases folder is not created here, so the first test also shows openDatabase
		// making it.
		DBManager.DB_PATH = folder.getRoot().getPath() + "/databases";
		file = new File(DBManager.DB_PATH, DBManager.DB_NAME);
	}

	private static int count(SQLiteDatabase db, String sql) {
		Cursor c = db.rawQuery(sql, null);
		c.moveToFirst();
		int n = c.getInt(0);
		c.close();
		return n;
	}

	@Test
	public void joinsAllEighteenPiecesIntoOneFile() throws Exception {
		long pieces = 0;
		// Pieces zhongyao.db3.101 to .118, eighteen in all; available() is taken as each piece's
		// size.
		for (int i = 101; i <= 118; i++) {
			try (InputStream is = RuntimeEnvironment.getApplication().getAssets().open("zhongyao.db3." + i)) {
				pieces += is.available();
			}
		}
		SQLiteDatabase db = new DBManager(RuntimeEnvironment.getApplication()).openDatabase();
		// The file's length equals the sum of the pieces, so nothing was added or dropped.
		assertEquals(pieces, file.length());
		assertEquals(50, count(db, "SELECT count(*) FROM zhongyao"));
		db.close();
	}

	@Test
	public void opensAFileAlreadyThereUnchanged() {
		file.getParentFile().mkdirs();
		// A one-row table sits where the copy would go. Reading one row rather than 50 shows no
		// copy overwrote it.
		SQLiteDatabase own = SQLiteDatabase.openOrCreateDatabase(file, null);
		own.execSQL("CREATE TABLE zhongyao (id INTEGER PRIMARY KEY, name TEXT, content TEXT)");
		own.execSQL("INSERT INTO zhongyao VALUES (1, '人参', '')");
		own.close();

		SQLiteDatabase db = new DBManager(RuntimeEnvironment.getApplication()).openDatabase();
		assertEquals(1, count(db, "SELECT count(*) FROM zhongyao"));
		db.close();
	}

	@Test
	public void aFailedCopyLeavesNoFileSoTheNextStartCopiesAgain() {
		// DB_NAME is static, so finally restores it for the other tests.
		DBManager.DB_NAME = "missing.db3";
		try {
			assertNull(new DBManager(RuntimeEnvironment.getApplication()).openDatabase());
			assertFalse(new File(DBManager.DB_PATH, DBManager.DB_NAME).exists());
			// With no copy, opening FaceActivity throws SQLiteException, and the empty file made
			// while opening is removed again.
			assertThrows(SQLiteException.class, () -> Robolectric.setupActivity(FaceActivity.class));
			assertFalse(new File(DBManager.DB_PATH, DBManager.DB_NAME).exists());
		} finally {
			DBManager.DB_NAME = "zhongyao.db3";
		}
	}
}

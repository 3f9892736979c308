/*
 * Wraps SQLiteOpenHelper around the copied database file. createDataBase asks DBManager for the
 * copy and checks the result. onCreate removes any empty file the helper makes when no copy
 * exists.
 */
package com.telmevia.zhongyao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.IOException;

/**
 * Opens the database file that DBManager copies out of the assets.
 */
public class DBHelper extends SQLiteOpenHelper {
	private final Context context;

	public DBHelper(Context context) {
		// Joins DB_PATH and DB_NAME, the same file DBManager opens. The version is fixed at 1.
		super(context, DBManager.DB_PATH + "/" + DBManager.DB_NAME, null, 1);
		this.context = context;
	}

	/**
	 * Has DBManager copy the database on first use; a failed copy is thrown as an IOException.
	 */
	public void createDataBase() throws IOException {
		SQLiteDatabase database = new DBManager(context).openDatabase();
		if (database == null) {
			throw new IOException("database not copied to " + DBManager.DB_PATH);
		}
		// Only the copy is wanted here, so the handle is closed at once.
		database.close();
	}

	/**
	 * Runs only when no copied database was there, so the empty one just made is removed and the
	 * next start copies again.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		SQLiteDatabase.deleteDatabase(new File(db.getPath()));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}

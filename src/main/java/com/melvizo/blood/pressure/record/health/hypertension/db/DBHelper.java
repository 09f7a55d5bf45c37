/*
 * Opens the app's SQLite file through SQLiteOpenHelper, which runs onCreate to build BP_Reading
 * the first time the file is made. createDataBase and openDataBase only force that open and drop
 * the returned handle, so either can be called before other code touches the table.
 */
package com.melvizo.blood.pressure.record.health.hypertension.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;

/**
 * Holds the app's one table, BP_Reading. Every reading column is text.
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String DB_NAME = "BPReadings.db";
	/**
	 * A higher number would make the helper call onUpgrade, which changes nothing here.
	 */
	private static final int DB_VERSION = 1;

	public DBHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE BP_Reading (BP_id_inc INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ " DateCol TEXT, TimeCol TEXT, SystolicCol TEXT, DiastolicCol TEXT, PulseCol TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Makes sure the database file and its table exist.
	 */
	public void createDataBase() throws IOException {
		getWritableDatabase();
	}

	public void openDataBase() throws SQLException {
		getReadableDatabase();
	}
}

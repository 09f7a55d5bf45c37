/*
 * Reads and writes BP_Reading directly through DBHelper, so tests can seed readings before a
 * screen is built and check the table after it acts. Numbers are stored as strings to match the
 * text columns, and each call opens and closes its own helper.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.melvizo.blood.pressure.record.health.hypertension.db.DBHelper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Test input and its check: readings in BP_Reading, written and read as the app keeps them. */
final class Store {
	static int add(String date, String time, int systolic, int diastolic, int pulse) {
		ContentValues cv = new ContentValues();
		cv.put("DateCol", date);
		cv.put("TimeCol", time);
		cv.put("SystolicCol", String.valueOf(systolic));
		cv.put("DiastolicCol", String.valueOf(diastolic));
		cv.put("PulseCol", String.valueOf(pulse));
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		// insert returns the new row id, or -1 if the row could not be inserted.
		long id = helper.getWritableDatabase().insert("BP_Reading", null, cv);
		helper.close();
		return (int) id;
	}

	/** Each row as "date|time|systolic|diastolic|pulse", in id order. */
	static List<String> rows() {
		DBHelper helper = new DBHelper(RuntimeEnvironment.getApplication());
		SQLiteDatabase db = helper.getReadableDatabase();
		// Ordering by the autoincrement id lists rows in insertion order, which the expected lists
		// rely on.
		Cursor c = db.rawQuery("SELECT DateCol, TimeCol, SystolicCol, DiastolicCol, PulseCol FROM BP_Reading ORDER BY BP_id_inc", null);
		List<String> rows = new ArrayList<String>();
		while (c.moveToNext()) {
			rows.add(c.getString(0) + "|" + c.getString(1) + "|" + c.getString(2) + "|" + c.getString(3) + "|" + c.getString(4));
		}
		c.close();
		helper.close();
		return rows;
	}
}

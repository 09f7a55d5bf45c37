/*
 * Main screen where the user sets systolic, diastolic and pulse values with up and down buttons,
 * picks a date and time, saves them as one row of the BP_Reading table, and sees all saved rows in
 * a list. GetData reads every row through DBHelper into arrayList, which SosiDataAdapter shows in
 * the ListView. The date and time pickers write the shared fields yr, month, day, hour and minute.
 * updateDate and updateTime turn those fields into the aDate and aTime strings that saveInDB
 * stores with the text of the three counters. The list is loaded in onCreate, again in onResume,
 * and again after each successful insert.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.melvizo.blood.pressure.record.health.hypertension.adapter.SosiDataAdapter;
import com.melvizo.blood.pressure.record.health.hypertension.data.SosiClassData;
import com.melvizo.blood.pressure.record.health.hypertension.db.DBHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class SosiHome extends Activity {
	final Context context = this;
	private Button upButton1, upButton2, upButton3, downButton1, downButton2, downButton3, addButton, timeButton, dateButton;
	private TextView textView1, textView2, textView3;
	/**
	 * The counter range is 0 to 500 inclusive, and values1, values2 and values3 start at 120, 80
	 * and 75 for textView1 to textView3. month holds the zero-based calendar month that
	 * DatePickerDialog expects, and updateDate is passed month plus one.
	 */
	private int uprange = 500, downrange = 0, values1 = 120, values2 = 80,
			values3 = 75, hour, minute, yr, month = 1, day;
	/**
	 * aDate and aTime are the formatted strings written to DateCol and TimeCol, and dateSet keeps
	 * the month abbreviation last set by updateDate.
	 */
	private String aDate, aTime, dateSet;
	public static final int INSERT_ID = Menu.FIRST;

	DBHelper helper;
	SQLiteDatabase db;

	private ListView lv;
	private SosiDataAdapter adapter;
	/**
	 * GetData only appends to this list, so it grows with each call unless it is replaced or
	 * cleared first.
	 */
	private ArrayList<SosiClassData> arrayList = new ArrayList<SosiClassData>();
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog.
	 */
	static final int TIME_DIALOG_ID = 0;

	static final int DATE_DIALOG_ID = 1;

	/**
	 * Opens the database through DBHelper and reads every BP_Reading row in stored order. It
	 * appends one SosiClassData per row to arrayList, taking the id, date, time and three readings
	 * by column name. An IOException on create becomes an Error, and an SQLException on open is
	 * rethrown. Failures in the query or while reading rows are dropped, so the list can hold only
	 * the rows read before the failure.
	 */
	public void GetData() {
		DBHelper myDbHelper = new DBHelper(getBaseContext());
		{
			try {

				myDbHelper.createDataBase();

			} catch (IOException ioe) {

				throw new Error("Unable to create database");

			}
			try {

				myDbHelper.openDataBase();

			}

			catch (SQLException sqle) {

				throw sqle;

			}
			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			Cursor cursor = null;
			try {
				cursor = db.query("BP_Reading", null, null, null, null, null,
						null);
			} catch (Exception e) {
			}
			if (cursor != null && cursor.getCount() > 0) {

				int idIndex = cursor.getColumnIndex("BP_id_inc");
				int DateCol = cursor.getColumnIndex("DateCol");
				int TimeCol = cursor.getColumnIndex("TimeCol");
				int SystolicCol = cursor.getColumnIndex("SystolicCol");
				int DiastolicCol = cursor.getColumnIndex("DiastolicCol");
				int PulseCol = cursor.getColumnIndex("PulseCol");

				try {
					for (int i = 0; i < cursor.getCount(); i++) {
						cursor.moveToPosition(i);
						SosiClassData d = new SosiClassData(cursor.getInt(idIndex),cursor.getString(DateCol), cursor.getString(TimeCol),
								cursor.getString(SystolicCol), cursor.getString(DiastolicCol),cursor.getString(PulseCol));
						arrayList.add(d);

					}
				} catch (Exception e) {
				}

			}
			cursor.close();
			myDbHelper.close();

		}

	}
	/**
	 * Maps a one-based month to a three-letter name, builds aDate as name-day-year and sets the
	 * button text to "name day, year". Month 3 with day 5 gives aDate "Mar-5-" followed by the
	 * year. A month outside 1 to 12 matches no branch, so dateSet keeps its previous value.
	 */
	private void updateDate(int Month, int day, int yr) {
		if (Month == 1) {
			dateSet = "Jan";
		}
		if (Month == 2) {
			dateSet = "Feb";
		}
		if (Month == 3) {
			dateSet = "Mar";
		}
		if (Month == 4) {
			dateSet = "Apr";
		}
		if (Month == 5) {
			dateSet = "May";
		}
		if (Month == 6) {
			dateSet = "Jun";
		}
		if (Month == 7) {
			dateSet = "Jul";
		}
		if (Month == 8) {
			dateSet = "Aug";
		}
		if (Month == 9) {
			dateSet = "Sep";
		}
		if (Month == 10) {
			dateSet = "Oct";
		}
		if (Month == 11) {
			dateSet = "Nov";
		}
		if (Month == 12) {
			dateSet = "Dec";
		}
		aDate = dateSet + "-" + day + "-" + yr;
		dateButton.setText(dateSet + " " + day + ", " + yr + " ");
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			yr = year;
			month = monthOfYear;
			day = dayOfMonth;
			// The picker reports a zero-based month, so one is added only for formatting. The
			// field keeps the zero-based value to match what the picker takes.
			updateDate(month + 1, day, yr);

		}
	};

	/**
	 * GetData only appends, so arrayList is replaced with a new list before reloading and a new
	 * adapter is bound. The date and time are reset to now each time the screen resumes, which
	 * overwrites any earlier choice.
	 */
	public void onResume() {
		super.onResume();
		arrayList = new ArrayList<SosiClassData>();
		GetData();
		adapter = new SosiDataAdapter(this, R.layout.sosiadapter, arrayList);
		lv.setAdapter(adapter);
		Calendar today = Calendar.getInstance();
		yr = today.get(Calendar.YEAR);
		month = today.get(Calendar.MONTH);
		day = today.get(Calendar.DAY_OF_MONTH);
		updateDate(month + 1, day, yr);
		hour = today.get(Calendar.HOUR_OF_DAY);
		minute = today.get(Calendar.MINUTE);
		updateTime(hour, minute);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.home, menu);
		return true;
	}

	/**
	 * Inserts one row built from aDate, aTime and the current text of the three counters. The
	 * insert runs in a transaction that is marked successful right after it, so endTransaction
	 * commits it. The toast appears only when insert returns a row id above zero.
	 */
	private void saveInDB() {

		DBHelper myDbHelper = new DBHelper(this);

		{
			try {

				myDbHelper.createDataBase();

			} catch (IOException ioe) {

				throw new Error("Unable to create database");

			}
			try {

				myDbHelper.openDataBase();

			}

			catch (SQLException sqle) {

				throw sqle;

			}
			SQLiteDatabase db = myDbHelper.getWritableDatabase();
			long t = 0;
			ContentValues cv = new ContentValues();
			try {
				db.beginTransaction();

				cv.put("DateCol", aDate);
				cv.put("TimeCol", aTime);
				cv.put("SystolicCol", textView1.getText().toString());
				cv.put("DiastolicCol", textView2.getText().toString());
				cv.put("PulseCol", textView3.getText().toString());

				t = db.insert("BP_Reading", null, cv);

				db.setTransactionSuccessful();

				if (t > 0) {
					Toast.makeText(getApplicationContext(), "Succesfully Add...",
							Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
			}
			db.endTransaction();
			db.close();
			myDbHelper.close();
			// t is still 0 if an exception came before the insert, and -1 if the insert failed,
			// which leaves the listing as it is. GetData appends, so the listing is cleared before
			// it is reloaded.
			if (t >= 0) {
				adapter.clear();
				GetData();
			}
		}

	}

	/**
	 * Android's managed dialogs call this only the first time an id is shown and then reuse the
	 * dialog, so the date and time fields seed the pickers only on that first call. The time
	 * picker uses 12-hour display, and an unknown id returns null.
	 */
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		case DATE_DIALOG_ID:
			return new DatePickerDialog(this, mDateSetListener, yr, month, day);
		case TIME_DIALOG_ID:
			return new TimePickerDialog(this, timePickerListener, hour, minute,
					false);
		}
		return null;
	}

	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {
		public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {
			hour = hourOfDay;
			minute = minutes;
			updateTime(hour, minute);
		}
	};

	/**
	 * Converts a 24-hour time to 12-hour text with AM or PM and a two-digit minute, then stores it
	 * in aTime and on the time button. Hour 13 and minute 5 give "1:05 PM", hour 0 shows as 12 AM,
	 * and hour 12 stays 12 PM.
	 */
	private void updateTime(int hours, int mins) {

		String timeSet = "";
		if (hours > 12) {
			hours -= 12;
			timeSet = "PM";
		} else if (hours == 0) {
			hours += 12;
			timeSet = "AM";
		} else if (hours == 12)
			timeSet = "PM";
		else
			timeSet = "AM";

		
		String minutes ;
		if (mins < 10){
			minutes = "0" + mins;
		} 
		else{
			minutes = String.valueOf(mins);
		}

		
		aTime = hours + ":" + minutes + " " + timeSet;
		
		timeButton.setText(aTime);
	}

	/**
	 * Back does not leave at once, and the dialog cannot be cancelled. NO only dismisses it and
	 * Exit finishes the activity. YES opens the store listing for this package, leaving this
	 * screen open.
	 */
	@Override
	public void onBackPressed() {

		AlertDialog.Builder ad1 = new AlertDialog.Builder(this);
		ad1.setMessage("Do you want to rate this app? ");
		ad1.setCancelable(false);
		ad1.setTitle("Please Rate This App");
		ad1.setNegativeButton("NO", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
			}
		});
		ad1.setNeutralButton("Exit", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
		});
		ad1.setPositiveButton("YES", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				Uri uri = Uri.parse("market://details?id="
						+ getApplicationContext().getPackageName());
				Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);
				// Starting the intent only when some activity resolves it avoids an
				// ActivityNotFoundException on devices without a store app.
				if (getPackageManager().queryIntentActivities(rateAppIntent, 0)
						.size() > 0) {
					startActivity(rateAppIntent);
				}
			}
		});
		AlertDialog alert = ad1.create();
		alert.show();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sosiactivity_home);
		lv = (ListView) findViewById(R.id.list);

		dateButton = (Button) findViewById(R.id.pickDate);
		// The date fields are reset to today before the picker shows, so the button text reverts
		// to today even if the dialog is dismissed.
		dateButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Calendar today = Calendar.getInstance();
				yr = today.get(Calendar.YEAR);
				month = today.get(Calendar.MONTH);
				day = today.get(Calendar.DAY_OF_MONTH);
				updateDate(month + 1, day, yr);
				showDialog(DATE_DIALOG_ID);

			}
		});
		timeButton = (Button) findViewById(R.id.pickTime);
		timeButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Calendar c = Calendar.getInstance();
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);
				updateTime(hour, minute);
				showDialog(TIME_DIALOG_ID);

			}
		});

		addButton = (Button) findViewById(R.id.addButton);
		addButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				saveInDB();
				adapter.notifyDataSetChanged();

			}
		});

		upButton1 = (Button) findViewById(R.id.upButton1);
		upButton2 = (Button) findViewById(R.id.upButton2);
		upButton3 = (Button) findViewById(R.id.upButton3);
		downButton1 = (Button) findViewById(R.id.downButton1);
		downButton2 = (Button) findViewById(R.id.downButton2);
		downButton3 = (Button) findViewById(R.id.downButton3);
		textView1 = (TextView) findViewById(R.id.textView1);
		textView1.setText("" + values1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView2.setText("" + values2);
		textView3 = (TextView) findViewById(R.id.textView3);
		textView3.setText("" + values3);

		// The list is loaded here too, and onResume, which runs after onCreate, then replaces it
		// with a freshly loaded list and adapter.
		GetData();
		adapter = new SosiDataAdapter(this, R.layout.sosiadapter, arrayList);
		lv.setAdapter(adapter);

		upButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The counters wrap: pressing up at 500 gives 501, which resets to 0, and pressing
				// down at 0 gives -1, which resets to 500. The same rule holds for all three
				// counters.
				if (values1 >= downrange && values1 <= uprange) {
					values1 += 1;

				}
				if (values1 > uprange) {

					values1 = downrange;
				}
				textView1.setText("" + values1);
			}
		});

		downButton1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (values1 >= downrange && values1 <= uprange) {
					values1 -= 1;

				}
				if (values1 < downrange) {
					values1 = uprange;
				}
				textView1.setText("" + values1);

			}
		});

		upButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (values2 >= downrange && values2 <= uprange) {
					values2 += 1;

				}
				if (values2 > uprange) {

					values2 = downrange;
				}
				textView2.setText("" + values2);
			}
		});

		downButton2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (values2 >= downrange && values2 <= uprange) {
					values2 -= 1;

				}
				if (values2 < downrange) {
					values2 = uprange;
				}
				textView2.setText("" + values2);

			}
		});

		upButton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (values3 >= downrange && values3 <= uprange) {
					values3 += 1;

				}
				if (values3 > uprange) {

					values3 = downrange;
				}
				textView3.setText("" + values3);
			}
		});

		downButton3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (values3 >= downrange && values3 <= uprange) {
					values3 -= 1;

				}
				if (values3 < downrange) {
					values3 = uprange;
				}
				textView3.setText("" + values3);

			}
		});

	}
}

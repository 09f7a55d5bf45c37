/*
 * Lets the user edit or delete one saved blood pressure reading. onCreate takes the reading's
 * date, time, systolic, diastolic, pulse and row id from the starting Intent's extras Value1 to
 * Value6, shows them, and wires every button. The date and time buttons fill the shared fields yr,
 * month, day, hour and minute before showDialog, so that onCreateDialog can seed the pickers; the
 * picker listeners then reformat aDate and aTime. Update writes the shown values to the BP_Reading
 * row whose BP_id_inc matches the id, delete removes that row, and both then finish the activity.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.melvizo.blood.pressure.record.health.hypertension.db.DBHelper;

import java.io.IOException;
import java.util.Calendar;

public class SosiBPReport extends Activity  {
	final Context context = this;
	/**
	 * Ids passed to showDialog and matched in onCreateDialog to choose which picker to build.
	 */
	static final int TIME_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID = 1;
	private Button dateButton;
	private Button timeButton;
	/**
	 * Strings written to DateCol and TimeCol on update; they start as the received extras and are
	 * replaced by updateDate and updateTime.
	 */
	private String aTime, aDate;
	private Button updateButton, cancelButton, deleteButton;
	/**
	 * Seed values for the pickers, set by the button handlers and by the picker listeners.
	 */
	private int yr, day, hour, minute;
	/**
	 * pos is the row id exactly as received and is used in the update WHERE clause; dateSet holds
	 * the month abbreviation last chosen by updateDate.
	 */
	private String pos,dateSet;
	/**
	 * values1 to values3 are the systolic, diastolic and pulse counters changed by the step
	 * buttons; values6 is pos parsed, used for delete and for the cursor position.
	 */
	private int values1,values2,values3,values6;
	private String systolicText,diastolicText,pulseText;
	/**
	 * The step buttons keep the counters within downrange..uprange, that is 0 to 500, by wrapping
	 * around at either end.
	 */
	private int month = 1,uprange = 500, downrange=0;
	   private TextView textView1,textView2,textView3;
    private Button upButton1, downButton1, upButton2, downButton2, upButton3, downButton3;
@Override

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.sosiactivity_bpreport);
		
		
		dateButton = (Button) findViewById(R.id.pickDate);
		timeButton = (Button) findViewById(R.id.pickTime);
		updateButton = (Button) findViewById(R.id.update);
		deleteButton = (Button) findViewById(R.id.delete);
        cancelButton = (Button) findViewById(R.id.cancel);
    	upButton1 = (Button) findViewById(R.id.upButton1);
		upButton2=(Button)findViewById(R.id.upButton2);
		upButton3 = (Button) findViewById(R.id.upButton3);
		
		downButton1 = (Button) findViewById(R.id.downButton1);
		downButton2= (Button)findViewById(R.id.downButton2);
	    downButton3 = (Button) findViewById(R.id.downButton3);
	       
			 textView1 = (TextView) findViewById(R.id.textView1);
		textView2 = (TextView) findViewById(R.id.textView2);
		textView3 = (TextView) findViewById(R.id.textView3);

		// The caller must supply extras Value1 to Value6 as Strings; Value3 to Value6 are parsed
		// as ints below.
		Intent intent = getIntent();

		/***** Get the Intent that started this activity 
		 ***** and extract the string*******/
		Bundle bundle = intent.getExtras();

		// Capture the layout's TextView and set the string as its text
		dateButton.setText((String) bundle.get("Value1"));
		timeButton.setText((String) bundle.get("Value2"));
		// aDate and aTime begin equal to the button text, so an update that never touches the
		// pickers saves the original date and time.
		aDate = (String) bundle.get("Value1");
		aTime = (String) bundle.get("Value2");
		textView1.setText((String) bundle.get("Value3"));
		textView2.setText((String) bundle.get("Value4"));
		textView3.setText((String) bundle.get("Value5"));
		systolicText = (String) bundle.get("Value3");
		diastolicText = (String) bundle.get("Value4");
		pulseText = (String) bundle.get("Value5");
		pos = (String) bundle.get("Value6");
		// Each of these extras must hold a decimal integer, or parseInt throws
		// NumberFormatException and onCreate fails.
		Integer.parseInt(pos);
		values1 = Integer.parseInt(systolicText);
		values2 = Integer.parseInt(diastolicText);
		values3 = Integer.parseInt(pulseText);
		values6 = Integer.parseInt(pos);

		//******* get the current date********
		dateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				final Calendar cal = Calendar.getInstance();
				// The picker is seeded with today, not with the stored date.
				yr = cal.get(Calendar.YEAR);
				month = cal.get(Calendar.MONTH);

				day = cal.get(Calendar.DAY_OF_MONTH);
				// Calendar months are 0 based, updateDate expects 1 to 12
				updateDate(month + 1,day,yr);
				showDialog(DATE_DIALOG_ID);

			}
		});

		//******* get the current time********
		timeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Use the current time as the default time in the picker
				final Calendar c = Calendar.getInstance();
				// As with the date, the picker is seeded with the current time.
				hour = c.get(Calendar.HOUR_OF_DAY);
				minute = c.get(Calendar.MINUTE);

				// Show the TimePickerDialog
				updateTime(hour,minute);
				showDialog(TIME_DIALOG_ID);

			}
		});

		//******* up button for the Increment value*********
		upButton1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Increment only while inside the range, then wrap: 499 becomes 500, and 500
				// becomes 501, which is over uprange and resets to 0.
				if(values1>=downrange && values1<=uprange)
				{
					values1=values1+1;  
				}
				if(values1>uprange)
					values1= downrange;

				textView1.setText(""+values1);

			}

		});

		//********** down button for the Decrement value*******
		downButton1.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Mirror of the increment: 1 becomes 0, and 0 becomes -1, which is below downrange
				// and wraps to 500.
				if(values1>=downrange && values1<=uprange)
				{
					values1=values1-1;
				}

				if(values1<downrange)
					values1 = uprange;
				textView1.setText(""+values1);
			}

		});

		//******* up button for the Increment value*********
		upButton2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Same wrap-around stepping as the systolic counter, applied to the diastolic
				// value.
				if(values2>=downrange && values2<=uprange)
				{
					values2=values2+1;  
				}
				if(values2>uprange)
					values2= downrange;

				textView2.setText(""+values2);

			}

		});


		//********** down button for the Decrement value*******
		downButton2.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(values2>=downrange && values2<=uprange)
				{
					values2=values2-1;
				}

				if(values2<downrange)
					values2 = uprange;
				textView2.setText(""+values2);
			}

		});

		//******* up button for the Increment value*********
		upButton3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				// Same wrap-around stepping, applied to the pulse value.
				if(values3>=downrange && values3<=uprange)
				{
					values3=values3+1;  
				}
				if(values3>uprange)
					values3= downrange;

				textView3.setText(""+values3);

			}

		});


		//********** down button for the Decrement value*******
		downButton3.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(values3>=downrange && values3<=uprange)
				{
					values3=values3-1;
				}

				if(values3<downrange)
					values3 = uprange;
				textView3.setText(""+values3);
			}

		});


		//*********update button click event********
		updateButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The activity finishes whether or not the update changed a row; the only feedback
				// is the toast inside updateInDB.
				updateInDB();
				finish();




			}
		});

		//********** Delete button click event*******
		deleteButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Deletes by the parsed row id, then closes this screen.
				deleteInDB(values6);
				finish();

			}


		});
	
		   //********** cancel button click event******
		cancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				finish();
			}
		});
	}

	
	//***********get the date from date picker**********
	private DatePickerDialog.OnDateSetListener mDateSetListener =
			new DatePickerDialog.OnDateSetListener() {

				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear,
						int dayOfMonth) {

					yr = year;
					// Stores the 1-based month, the form updateDate expects; DatePickerDialog
					// reports months starting from 0.
					month = monthOfYear + 1;
					day = dayOfMonth;
					updateDate(month,day,yr);

				}
			};


			


//**********this function creates the time and date picker dialog boxes*******
	@Override
	protected Dialog onCreateDialog(int id) {
		// The ids come from showDialog in the button handlers, which set hour/minute or
		// yr/month/day just before.
		switch (id) {

		case TIME_DIALOG_ID:

			// set time picker as current time
			return new TimePickerDialog(this, timePickerListener, hour, minute,
					false);

		case DATE_DIALOG_ID:

			//set date picker as current date 
			return new DatePickerDialog(this, mDateSetListener, yr, month, day);

		}
		// Any id other than the two dialog constants gets no dialog.
		return null;
	}

//****************** Time picker Dialog box**********
	private TimePickerDialog.OnTimeSetListener timePickerListener =
			new TimePickerDialog.OnTimeSetListener() {

				@Override
				public void onTimeSet(TimePicker view, int hourOfDay, int minutes) {

					// Keeps the chosen time as the new seed and reformats it into aTime and the
					// button.
					hour = hourOfDay;
					minute = minutes;
					updateTime(hour,minute);

				}
			};
	

//***************** Date Function for the Date------Mon-D-YYYY format**********
	private void updateDate( int monthNumber,int day, int year) {
		
		// Maps 1..12 to a month abbreviation; a number outside that range leaves dateSet as it was
		// before, which is null on the first call.
		if(monthNumber==1)
			dateSet="Jan";
		if(monthNumber==2)
			dateSet="Feb";
		if(monthNumber==3)
			dateSet="Mar";
		if(monthNumber==4)
			dateSet="Apr";
		if(monthNumber==5)
			dateSet="May";
		if(monthNumber==6)
			dateSet="Jun";
		if(monthNumber==7)
			dateSet="Jul";
		if(monthNumber==8)
			dateSet="Aug";
		if(monthNumber==9)
			dateSet="Sep";
		if(monthNumber==10)
			dateSet="Oct";
		if(monthNumber==11)
			dateSet="Nov";
		if(monthNumber==12)
			dateSet="Dec";
		
		// For monthNumber 3 and day 7 this gives "Mar-7-" followed by the year; the button text
		// has an extra trailing space that aDate lacks.
		aDate = dateSet + "-" + day + "-" + year;
		dateButton.setText(dateSet + "-" + day + "-" + year + " ");

	}

	@Override
	public void onResume() {
		super.onResume();
	}

//********* Update the Date in to Database************
	private void updateInDB() {
		// Stays 0 unless db.update runs and reports changed rows, which controls the success
		// toast.
		long stat=0;
		DBHelper myDbHelper = new DBHelper(this);

		try {
			// A failure to create the database becomes an Error, and an open failure is rethrown,
			// so either one ends the update before any write.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		SQLiteDatabase db = myDbHelper.getWritableDatabase();  
		Cursor cur = null;
		try
		{
			// The cursor over all rows is used only for moveToPosition below and is closed after
			// the transaction.
			cur = db.query("BP_Reading",null, null, null, null, null,  null);

		}
		catch(Exception e)
		{
		}
		ContentValues cv = new ContentValues();
		try
		{
			// The changes become permanent only if setTransactionSuccessful is reached;
			// endTransaction below otherwise rolls them back.
			db.beginTransaction();
			// aDate and aTime start as the shown date and time (extras Value1 and Value2); the date
			// and time buttons or their pickers replace them.
			cv.put("DateCol", aDate);
			cv.put("TimeCol", aTime);
			// Saves the text the step buttons last displayed, not the int counters.
			cv.put("SystolicCol", textView1.getText().toString());
			cv.put("DiastolicCol", textView2.getText().toString()); 
			cv.put("PulseCol", textView3.getText().toString());
			try
			{
				cur.moveToPosition(values6);
				 // update returns how many rows matched BP_id_inc equal to pos, normally 0 or 1.
				 stat = db.update("BP_Reading", cv, "BP_id_inc="+pos, null);
				db.setTransactionSuccessful();

			}

			catch(Exception ex)
			{

			}

			if (stat>0)
				Toast.makeText(getApplicationContext(),"Succesfully Update...",Toast.LENGTH_LONG).show();

		}

		catch(Exception ex)
		{

		}


		// endTransaction must run before the database is closed, whether the update succeeded or
		// threw.
		db.endTransaction();    	
		if (cur != null) {
			cur.close();
		}
		db.close();    	
		myDbHelper.close();

	}
//******** Delete  the Data from the Database************ 
	private void deleteInDB(int aPos) {

		DBHelper myDbHelper = new DBHelper(this);
		try { 
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		SQLiteDatabase db = myDbHelper.getWritableDatabase();  
		try
		{
			db.beginTransaction();

			// delete returns the number of rows removed, which is logged below.
			long stat = db.delete("BP_Reading","BP_id_inc=" +aPos, null);
			db.setTransactionSuccessful();
			Log.e("count  Record",  ""+stat);

		}

		catch(Exception ex)
		{
			// Any failure before setTransactionSuccessful shows the exception text, and
			// endTransaction then rolls the delete back.
			Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		}


		db.endTransaction();    	
		db.close();
		myDbHelper.close();

	}

	
	/**
	 * Converts a 24-hour time to 12-hour text: 0 gives 12 AM, 12 gives 12 PM, 13 gives 1 PM, and 9
	 * with 5 minutes gives "9:05 AM"; hours are not zero-padded.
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



		String minutes = "";
		// Minutes below 10 get a leading zero, so the text always shows two minute digits.
		if (mins < 10)
			minutes = "0" + mins;
		else
			minutes = String.valueOf(mins);

		aTime = hours + ":" + minutes +" "+timeSet;

		timeButton.setText(aTime);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.bpreport, menu);
		return true;
	}

}

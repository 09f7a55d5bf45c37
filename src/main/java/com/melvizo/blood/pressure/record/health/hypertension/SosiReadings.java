/*
 * Shows the stored blood pressure readings from the BP_Reading table in a list, lets the user edit
 * or delete one in a popup, and exports them all to a text file on external storage that can be
 * sent by email. onResume rebuilds the list: GetData fills arrayList from the database, and a new
 * SosiDataAdapter binds it to the ListView. Tapping a row calls getDataPosition, which copies that
 * row's date, time and three values into fields, and then popup, which parses those fields, so the
 * two calls must run in that order. The date and time pickers report back through updateDate and
 * updateTime, which set the popup's button text that updateInDB stores.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.annotation.SuppressLint;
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
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.melvizo.blood.pressure.record.health.hypertension.adapter.SosiDataAdapter;
import com.melvizo.blood.pressure.record.health.hypertension.data.SosiClassData;
import com.melvizo.blood.pressure.record.health.hypertension.db.DBHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Calendar;

public class SosiReadings extends Activity {

	/**
	 * Ids passed to showDialog and switched on in onCreateDialog to choose the time or date
	 * picker.
	 */
	static final int TIME_DIALOG_ID = 0;
	static final int DATE_DIALOG_ID = 1;

	private ListView lv;
	private ArrayList<SosiClassData> arrayList;
    SosiClassData sosiClassData;
    private SosiDataAdapter adapter;
    
	private Button saveButton;
	private Button emailButton;
	private Button dateButton;
	private Button timeButton;
	private Button updateButton;
	private Button deleteButton;
	private Button cancelButton;
	private Button upButton1;
	private Button downButton1;
	private Button upButton2;
	private Button downButton2;
	private Button upButton3;
	private Button downButton3;

    private TextView textView1;
    private TextView textView2;
    private TextView textView3;
    
    private PublisherInterstitialAd interstitialAd;
    
	/**
	 * Zero-based month as Calendar and DatePickerDialog use it; it is passed to updateDate as
	 * month + 1.
	 */
	private int month = 1;
	private int values6;
	/**
	 * Systolic, diastolic and pulse values being edited in the popup; textView1 to textView3 show
	 * them.
	 */
	private int values1;
	private int values2;
	private int values3;
	int pending;
    private String dateSet;
    private String aDate;
    
	private int hour;
    private int minute;
    private int yr;
    private int day;
    private String aTime;
    /**
     * Inclusive bounds for the popup's step buttons; stepping past either end wraps to the other
     * end.
     */
    private int uprange=500;
    private int downrange=0;
    /**
     * Strings set by getDataPosition from the tapped row and parsed to integers by popup.
     */
    private String diastolicText;
    private String systolicText;
    private String pulseText;
    private String emailattachment;
    private String selectedDate;
    private String selectedTime;
    
	/**
	 * Classification thresholds, assigned only inside chartReading.
	 */
	private int goodSysLow;
	private int goodSysHigh;
	private int goodDiaLow;
	private int goodDiaHigh;
	final Context context = this;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sosiactivity_readings);
       
        banner();
        
       
        lv = (ListView) findViewById(R.id.list);
  		
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

  			@Override
  			public void onItemClick(AdapterView<?> parent, View v, int posi,long id) {
  				// The list index is used as the cursor position because GetData and
  				// getDataPosition run the same unordered query on BP_Reading.
  				getDataPosition(posi);
  				popup(posi);
  			}
        });

        saveButton = (Button) findViewById(R.id.save);
		saveButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				interstitial();
				// Writes the file that the email button attaches.
				savedata();

			}

		});

		emailButton = (Button) findViewById(R.id.email);

		emailButton.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("SdCardPath")
			public void onClick(View v) {

				interstitial();
				
				try {

					final String SUBJECT = "Blood Pressure Log File";

					final String MESSAGE = "Blood pressure log file";

					final Intent intent = new Intent(Intent.ACTION_SEND);

					intent.setType("text/html");

					intent.putExtra(Intent.EXTRA_SUBJECT, SUBJECT);

					intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(MESSAGE));

					// Same folder and file name that savedata passes to createFile, so the
					// attachment holds the most recent save.
					final File fileIn = new File(Environment
							.getExternalStorageDirectory().getAbsolutePath()
							+ "/BP Records/" + "BP Record.ics");

					final Uri u = Uri.fromFile(fileIn);

					intent.putExtra(Intent.EXTRA_STREAM, u);

					startActivity(Intent.createChooser(intent, "Send Email"));

				}

				catch (Exception ex) {

					// Any failure while building or starting the share intent is reported in a
					// toast.
					Toast.makeText(getApplicationContext(),"exception raises during sending mail" + ex, Toast.LENGTH_SHORT).show();

				}
			}

		});

}
    
    
    /**
     * Builds a new interstitial on each call and shows it once its ad has loaded; the listener is
     * attached after loadAd is called.
     */
    private void interstitial(){
  		interstitialAd = new PublisherInterstitialAd(this);
      	interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
      	
      	PublisherAdRequest adRequest = new PublisherAdRequest.Builder()
          .build();

      interstitialAd.loadAd(adRequest);
      interstitialAd.setAdListener(new AdListener() {
      public void onAdLoaded() {
          if (interstitialAd.isLoaded()) {
              interstitialAd.show();
          }
      }
      });
  	}
    
    
    
    /**
     * Called through showDialog; the activity keeps the returned dialog for later calls with the
     * same id, so the picker's starting values come from the fields at the first call.
     */
    @Override
	protected Dialog onCreateDialog(int id) {

		Dialog dialog = null;

		switch (id) {

		case TIME_DIALOG_ID:

			// The false argument selects the 12-hour picker.
			dialog = new TimePickerDialog(this,
					timePickerListener, hour, minute, false);

			break;

		case DATE_DIALOG_ID:

			dialog = new DatePickerDialog(this,mDateSetListener,yr, month, day);

			break;

		}

		return dialog;

	}

	/**
	 * Builds the edit dialog for row posi. Integer.parseInt throws NumberFormatException when a
	 * stored value is null or not a plain integer string, and nothing here catches it.
	 */
	private void popup(final int posi) {

		final Dialog dialog = new Dialog(this);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setCancelable(true);

		dialog.setContentView(R.layout.sosiactivity_bpreport);

		// These views are kept in fields so updateDate, updateTime and updateInDB can reach them;
		// they always refer to the popup opened most recently.
		dateButton = (Button) dialog.findViewById(R.id.pickDate);

		timeButton = (Button) dialog.findViewById(R.id.pickTime);

		updateButton = (Button) dialog.findViewById(R.id.update);

		deleteButton = (Button) dialog.findViewById(R.id.delete);

		cancelButton = (Button) dialog.findViewById(R.id.cancel);

		upButton1 = (Button) dialog.findViewById(R.id.upButton1);
		
		upButton2 = (Button) dialog.findViewById(R.id.upButton2);
		
		upButton3 = (Button) dialog.findViewById(R.id.upButton3);
		
		downButton1 = (Button) dialog.findViewById(R.id.downButton1);
		
		downButton2 = (Button) dialog.findViewById(R.id.downButton2);
		
		downButton3 = (Button) dialog.findViewById(R.id.downButton3);
		
		textView1 = (TextView) dialog.findViewById(R.id.textView1);

		textView2 = (TextView) dialog.findViewById(R.id.textView2);

		textView3 = (TextView) dialog.findViewById(R.id.textView3);
		
	    // Stored date and time captured for the picker buttons' listeners.
	    final String date = selectedDate;
	    
	    final String time = selectedTime;
	   	
	   	values1 = Integer.parseInt(systolicText);
		values2 = Integer.parseInt(diastolicText);
		values3 = Integer.parseInt(pulseText);
		
		textView1.setText(""+values1);
		textView2.setText(""+values2);
		textView3.setText(""+values3);
	   	
		dateButton.setText(selectedDate);
		
		timeButton.setText(selectedTime);
		
		//List Date Value Change//
		dateButton.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("static-access")
			public void onClick(View v) {

				dateButton.setText(date);
				final Calendar calendar = Calendar.getInstance();

				yr = calendar.get(Calendar.YEAR);
				month = calendar.get(Calendar.MONTH);
				day = calendar.get(Calendar.DAY_OF_MONTH);
				
				// Puts today's date on the button before the picker opens; Calendar.MONTH 0
				// becomes 1, which updateDate shows as Jan.
				updateDate(month + 1, day, yr);
				
				showDialog(DATE_DIALOG_ID);

			}

		});
		
		//List Time Value Change//
		
		timeButton.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("static-access")
			public void onClick(View v) {

				timeButton.setText(time);
				final Calendar calendar = Calendar.getInstance();

				hour = calendar.get(Calendar.HOUR_OF_DAY);

				minute = calendar.get(Calendar.MINUTE);
				// Puts the current time on the button, in 12-hour form, before the time picker
				// opens.
				updateTime(hour, minute);
				
				showDialog(TIME_DIALOG_ID);

			}

		});
		
	     upButton1.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				// An in-range value is incremented and then wrapped: 500 becomes 501, which is
 				// above uprange, so it becomes 0. A value that starts out of range, such as 600,
 				// is not incremented but still resets to 0.
 				if(values1 >= downrange && values1 <= uprange)
      			    values1++;
 				if(values1 > uprange)
 					values1=downrange;
 				
 				textView1.setText(""+values1);
 				
 			}
 		  });

 		  downButton1.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				// 0 becomes -1, which is below downrange, so it wraps to 500.
 				if(values1 >= downrange && values1 <= uprange)
      			    values1--;
 				if(values1 < downrange)
 					values1=uprange;
 				textView1.setText(""+values1);
 				
 			}
 		});
 		  
 		  upButton2.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				if(values2 >= downrange && values2 <= uprange)
      			    values2++;
 				if(values2 > uprange)
 					values2=downrange;
 				
 				textView2.setText(""+values2);
 				
 			}
 		  });

 		  downButton2.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				if(values2 >= downrange && values2 <= uprange)
      			    values2--;
 				if(values2 < downrange)
 					values2=uprange;
 				textView2.setText(""+values2);
 				
 			}
 		});
 		  
 		  upButton3.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				if(values3 >= downrange && values3 <= uprange)
      			    values3++;
 				if(values3 > uprange)
 					values3=downrange;
 				
 				textView3.setText(""+values3);
 				
 			}
 		  });

 		  downButton3.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				if(values3 >= downrange && values3 <= uprange)
      			    values3--;
 				if(values3 < downrange)
 					values3=uprange;
 				textView3.setText(""+values3);
 				
 			}
 		});
		
		//List Update Value Change//
		
		updateButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The database row is found by the id held in the list item, not by the list
				// position.
				updateInDB(arrayList.get(posi).BP_id_inc);
				// Calling onResume directly reloads arrayList and the adapter so the list shows
				// the change.
				onResume();
				dialog.cancel();

			}
		});

		//List Delete Data//
		deleteButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// The row is removed by its id, and the list is then reloaded the same way as
				// after an update.
				deleteInDB(arrayList.get(posi).BP_id_inc);
				onResume();
                dialog.cancel();

			}
		});

		cancelButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				dialog.cancel();

			}

		});

		dialog.show();

	}
	

	// Writes saveData plus a newline into the folder the email buttons attach from, creating the
	// file when it does not exist yet.
	@SuppressLint("SdCardPath")
	public static void createFile(String fileName, String saveData)

	  {

	// mkdirs creates the folder if it is missing and does nothing when it already exists.
	File path = new File(Environment.getExternalStorageDirectory(), "BP Records");

	path.mkdirs();

	File myFile = new File(path, fileName);

	try

	{

	    // FileOutputStream without append mode truncates, so every call replaces the file's whole
	    // content.
	    FileOutputStream fOut = new FileOutputStream(myFile);

	    OutputStreamWriter myOutWriter =

	                            new OutputStreamWriter(fOut);

	    myOutWriter.append(saveData);
	                
	    myOutWriter.append("\n");

	    myOutWriter.close();

	    myOutWriter.flush();

	    fOut.close();

	}

	catch (Exception e)

	{

	   

	}

	  }
	
	/**
	 * Converts a 24-hour time to 12-hour text in aTime and on timeButton: hour 0 becomes 12 AM, 12
	 * stays 12 PM, 13 becomes 1 PM, and hour 9 with minute 5 gives "9:05 AM".
	 */
	private void updateTime(int hours, int mins) {

		String timeSet = "";

		if (hours > 12) {

			hours -= 12;

			timeSet = "PM";

		} else if (hours == 0) {

			hours += 12;

			timeSet = "AM";

		} else if (hours == 12) {

			timeSet = "PM";

		} else {

			timeSet = "AM";

		}

		String minutes = "";

		// Pads single-digit minutes so 5 reads as 05.
		if (mins < 10) {

			minutes = "0" + mins;

		} else {

			minutes = String.valueOf(mins);

		}

		aTime = hours + ":" + minutes + " " + timeSet;

		timeButton.setText(aTime);
	}

	// Appends every reading to the log and writes it to the records file
	@SuppressLint("SdCardPath")
	public void savedata() {

		emailattachment = "";
		// Each pass adds one reading and calls createFile with all the text built so far. Each
		// call replaces the file, so the last call leaves every reading in it and a list of n rows
		// writes the file n times. An empty list writes nothing.
		for(int i=0;i<arrayList.size();i++){
		emailattachment = emailattachment + "BEGIN:Blood Pressure Log"+ "\n" + "\n"
                + "\n"+ "Date:"+ arrayList.get(i).DateCol + "     "
                + "Time:" +arrayList.get(i).TimeCol + "\n"
                + "Systolic:"+arrayList.get(i).SystolicCol + "\n"
                + "Diastolic:"+arrayList.get(i).DiastolicCol + "\n"
                + "Pulse:"+arrayList.get(i).PulseCol + "\n"
                + "\n" + "\n"
                + "END:EVENT"+ "\n"
                + "END:Blood Pressure Log"+ "\n" + "\n"+ "\n";
                
                createFile("BP Record.ics", emailattachment);
		}
        // The toast appears without any check on createFile, which reports no failure.
        Toast.makeText(getBaseContext(),"Save Record Successfully in Phone Memory",Toast.LENGTH_SHORT).show();
	}

	/**
	 * Reads every row and counts it into one of five local buckets by its systolic and diastolic
	 * values.
	 */
	public void chartReading() {

		goodSysLow = 110;

		goodSysHigh = 130;

		goodDiaLow = 70;

		goodDiaHigh = 85;

		int bucket0 = 0, bucket1 = 0, bucket2 = 0, bucket3 = 0, bucket4 = 0;
		DBHelper myDbHelper = new DBHelper(SosiReadings.this.getBaseContext());

		try {

			myDbHelper.createDataBase();

		} catch (IOException ioe) {
			// Database setup failures are not handled here: an IOException becomes an Error and an
			// SQLException is rethrown.
			throw new Error("Unable to create database");
		}

		try {

			myDbHelper.openDataBase();

		} catch (SQLException sqle) {
			throw sqle;

		}

		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		Cursor c = null;

		try {
			// If the query throws, c stays null and the checks below skip the counting and
			// closing.
			c = db.query("BP_Reading", null, null, null, null, null,
					null);
		} catch (Exception e) {

		}

		if (c != null && c.getCount() > 0) {

			int idSystolic = c.getColumnIndex("SystolicCol");
			int idDiastolic = c.getColumnIndex("DiastolicCol");

			try {
				for (int ix = 0; ix < c.getCount(); ix++) {

					c.moveToPosition(ix);

					String syss = c.getString(idSystolic);

					String diaa = c.getString(idDiastolic);

					// A value that does not parse jumps to the catch and ends the count for the
					// remaining rows.
					int sys = Integer.parseInt(syss);
					int Dia = Integer.parseInt(diaa);
					// Both parts must hold: systolic 185 with diastolic 105 counts here, but
					// systolic 185 with diastolic 80 fails the second part and falls through to
					// the next tests.
					if ((sys >= 180 || Dia >= 120)
							&& ((sys >= 160 && sys <= 179) || (Dia >= 100 && Dia <= 119))) {
						bucket4++;

					} else if ((sys >= 140 && sys <= 159)
							|| (Dia >= 95 && Dia <= 99)) {
						bucket3++;

					} else if ((sys >= goodSysHigh && sys <= 139)
							|| (Dia >= goodDiaHigh && Dia <= 95)) {
						bucket2++;

					} else if (sys >= goodSysLow && Dia >= goodDiaLow) {

						if (Dia <= goodDiaHigh) {
							bucket1++;
						}

					} else {
						// Readings below either low threshold, such as systolic 100, land in
						// bucket0.
						bucket0++;

					}
					
				}
				
			} catch (Exception e) {
			}
		}
		if (c != null) {
			c.close();
		}
		myDbHelper.close();
	}
	
	@Override
	public void onResume() {

		super.onResume();
		// A fresh list on every resume keeps GetData from adding the rows a second time.
		arrayList = new ArrayList<SosiClassData>();
	    
		// Bind to our new adapter.
		GetData();

		// A new adapter is bound each time rather than the old one being notified.
		adapter = new SosiDataAdapter(this, R.layout.sosiadapter,
				arrayList);

		lv.setAdapter(adapter);
	}
	
	/**
	 * Stores the picked date and shows it on dateButton; monthOfYear is zero-based, so 1 is added
	 * for updateDate.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@SuppressWarnings("static-access")
		public void onDateSet(DatePicker view, int year,
				int monthOfYear, int dayOfMonth) {

			yr = year;
			month = monthOfYear;
			day = dayOfMonth;
			
			updateDate(month + 1, day, yr);
			
		}

	};
	
	
	/**
	 * Stores the picked hour and minute and passes them to updateTime for display.
	 */
	private TimePickerDialog.OnTimeSetListener timePickerListener = new TimePickerDialog.OnTimeSetListener() {

		public void onTimeSet(TimePicker view, int hourOfDay,

		int minutes) {

			hour = hourOfDay;

			minute = minutes;

			updateTime(hour, minute);

		}
	};
	
	/**
	 * Maps month numbers 1 to 12 to three-letter names. Any other number leaves dateSet as it was,
	 * and it is null until the first valid call.
	 */
	private void updateDate(int monthNumber, int day, int yr) {

		if (monthNumber == 1) {
			dateSet = "Jan";
		}

		if (monthNumber == 2) {
			dateSet = "Feb";
		}
		if (monthNumber == 3) {
			dateSet = "Mar";
		}
		if (monthNumber == 4) {
			dateSet = "Apr";
		}
		if (monthNumber == 5) {
			dateSet = "May";
		}
		if (monthNumber == 6) {
			dateSet = "Jun";
		}
		if (monthNumber == 7) {
			dateSet = "Jul";
		}
		if (monthNumber == 8) {
			dateSet = "Aug";
		}
		if (monthNumber == 9) {
			dateSet = "Sep";
		}
		if (monthNumber == 10) {
			dateSet = "Oct";
		}
		if (monthNumber == 11) {
			dateSet = "Nov";
		}
		if (monthNumber == 12) {
			dateSet = "Dec";
		}

		aDate = dateSet + " " + day + ", " + yr;

		// The button text ends with a trailing space that aDate does not have. updateInDB saves
		// the button text, so stored dates include that space.
		dateButton.setText(dateSet + " " + day + ", " + yr + " ");

	}
		
			//Update Data In Database//

		 private void updateInDB(int Id){
			  SQLiteDatabase db;
			  ContentValues cv=new ContentValues();  
		       long state=0;
		 		DBHelper myDbHelper = new DBHelper(SosiReadings.this);
		 		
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
		 		Cursor c=null;


		 		db = myDbHelper.getWritableDatabase();

		 		
		 		try {

				c = db.query("BP_Reading", null,
				null, null, null, null, null);

				} catch (Exception e) {

				}
		        try
		        {
		         // setTransactionSuccessful is reached only if update returns, so endTransaction
		         // commits the change in that case and rolls it back if update throws.
		         db.beginTransaction();
		         cv.put("DateCol", dateButton.getText().toString());
		         cv.put("TimeCol", timeButton.getText().toString());
		         cv.put("SystolicCol", textView1.getText().toString());
		         cv.put("DiastolicCol", textView2.getText().toString()); 
		         cv.put("PulseCol", textView3.getText().toString()); 
		         
		         
		         try{
		         c.moveToPosition(values6);
		         
					// Id is an int, so the where clause becomes a plain number comparison such as
					// BP_id_inc=7.
					state = db.update("BP_Reading", cv,"BP_id_inc="
							+ Id, null);
		         
		         db.setTransactionSuccessful();
				 
		         }catch(Exception e)
					{
						
					}
		          // state is the number of rows changed; when it is 0, no toast is shown.
		          if(state>0){
		        	  Toast.makeText(getApplicationContext(),"Succesfully Update...",Toast.LENGTH_LONG).show();
		        	  
		          }            
		         }
		         catch(Exception e){
		         } 
		         
		         db.endTransaction();
		         if (c != null) {
		        	 c.close();
		         }
		         db.close();
		         myDbHelper.close();
		  }

		  //Delete Data From Database//
		   
		 private void deleteInDB(int id){
			 	SQLiteDatabase db;
			    long stat; 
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


		 		db = myDbHelper.getWritableDatabase();

		     	   try
		     	   {
		     	    db.beginTransaction();
		     	    
		     	      stat=db.delete("BP_Reading", 
		     	    		  "BP_id_inc=" +id, null);
		     	    
		     	     db.setTransactionSuccessful();
		     	    
		     	    if(stat==1){
		     	    	  Toast.makeText(getApplicationContext(),"Deleted Successfully",Toast.LENGTH_LONG).show();
		                  }
		     	
		     	   // Logs how many rows the delete removed.
		     	   Log.e("count  Record", "" + stat); 
		     	    
		     	   }
		     	   catch(Exception ex){
		     	    // Errors are shown in a toast, and endTransaction below then rolls back any
		     	    // work not marked successful.
		     	    Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
		     	   }

		     	   db.endTransaction();
		     	   db.close(); 
		     	   myDbHelper.close();

		 	    
		 	     }
		 	    
		 /**
		  * Appends one SosiClassData per table row to arrayList, which onResume has just replaced
		  * with an empty list.
		  */
		 public void GetData() {

			DBHelper myDbHelper = new DBHelper(SosiReadings.this.getBaseContext());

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

			SQLiteDatabase db = myDbHelper.getReadableDatabase();
			Cursor c = null;

			try {

				c = db.query("BP_Reading", null,
				null, null, null, null, null);

				} catch (Exception e) {

				}

			if (c != null && c.getCount() > 0) {

				int idIndex = c.getColumnIndex("BP_id_inc");
				int idDate = c.getColumnIndex("DateCol");
				int idTime = c.getColumnIndex("TimeCol");
				int idSystolic = c.getColumnIndex("SystolicCol");
				int idDiastolic = c.getColumnIndex("DiastolicCol");
				int idPulse = c.getColumnIndex("PulseCol");

				try {

				// A failure while reading a row ends the loop, and the rows read before it stay in
				// the list.
				for (int ix = 0; ix < c.getCount(); ix++) {

				c.moveToPosition(ix);
						
				sosiClassData = new SosiClassData(c.getInt(idIndex),
						c.getString(idDate), c.getString(idTime),
						c.getString(idSystolic), c.getString(idDiastolic),
						c.getString(idPulse));

				arrayList.add(sosiClassData);
					
					
			}

				} catch (Exception e) {

				}
			}
			c.close();
			myDbHelper.close();
		}
	
		 /**
		  * Moves the cursor to posi and copies that row's columns into the fields that popup
		  * parses. If posi is out of range, getString throws inside the try and the fields keep
		  * the values from the last tap.
		  */
		 public void getDataPosition(int posi) {

				DBHelper myDbHelper = new DBHelper(SosiReadings.this.getBaseContext());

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

				SQLiteDatabase db = myDbHelper.getReadableDatabase();
				Cursor c = null;

				try {

					c = db.query("BP_Reading", null,
				null, null, null, null, null);

					} catch (Exception e) {

						}

				if (c != null && c.getCount() > 0) {

					int idDate = c.getColumnIndex("DateCol");
					int idTime = c.getColumnIndex("TimeCol");
					int idSystolic = c.getColumnIndex("SystolicCol");
					int idDiastolic = c.getColumnIndex("DiastolicCol");
					int idPulse = c.getColumnIndex("PulseCol");

					try {

				            c.moveToPosition(posi);
				            selectedDate = c.getString(idDate);
				            selectedTime = c.getString(idTime);
				            systolicText = c.getString(idSystolic);
				            diastolicText = c.getString(idDiastolic);
				            pulseText = c.getString(idPulse);
				                         
				            
					} catch (Exception e) {

			}
			    
			}
				c.close();
				myDbHelper.close();
		 }
		 
		 /**
		  * Replaces the default back action with a rating prompt that cannot be dismissed by
		  * tapping outside it. NO only closes the prompt and Exit finishes the activity. YES opens
		  * the app's store page but leaves the activity running.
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
			ad1.setNeutralButton("Exit",new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				finish();
			}
			});
			ad1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
			        Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

			        // The link is started only when some installed activity can handle it, which
			        // avoids ActivityNotFoundException.
			        if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0)
			        { 
			        	startActivity(rateAppIntent);
			        }
				}
			});
			AlertDialog alert = ad1.create();
			alert.show();
		    }
		       
		 /**
		  * Loads an ad into the banner view from the activity's layout; onCreate calls it right
		  * after setContentView so the view exists.
		  */
		 private void banner(){
				AdView adView = (AdView) this.findViewById(R.id.addViewww);
				  AdRequest request = new AdRequest.Builder()
				 .build();
				  adView.loadAd(request);
				}
	
}

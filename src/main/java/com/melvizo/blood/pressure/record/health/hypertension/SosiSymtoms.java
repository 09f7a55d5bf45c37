/*
 * Shows a scrollable list of blood-pressure symptoms and opens a detail screen for whichever one
 * is tapped. In onCreate, a fixed array of SosiOffice entries is built and bound to a ListView
 * through SosiListAdopter_symtoms. The click listener maps each list position to a title, a body
 * text and a drawable id, and passes them to SosiDetail as intent extras. On some taps it first
 * requests an interstitial ad, which shows itself once loaded. The Back key does not leave the
 * screen directly; it opens a rate-or-exit dialog instead.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.melvizo.blood.pressure.record.health.hypertension.adapter.SosiListAdopter_symtoms;

/**
 * The activity's only state is the list view and the most recently requested interstitial ad.
 */
public class SosiSymtoms extends Activity  {
	
	/**
	 * Assigned in onCreate and used only there.
	 */
	private ListView listView1;
	/**
	 * Replaced on every interstitial() call, and read back inside that call's load listener.
	 */
	private PublisherInterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before findViewById, because listView1 is looked up in this layout.
		setContentView(R.layout.sosiactivity_symtoms);
       

        // Passed to the single-argument SosiOffice constructor, which is used only for the two
        // section headings; symptom rows use the (drawable, text) form.
        String highHeading = "Symptoms of High Blood Pressure";
        
        String lowHeading ="Symptoms of  Low Blood Pressure";
        setTitleColor(40);
        
		// The array order fixes the list positions the click handler tests. Index 0 is the high
		// heading, 1 to 6 are high-pressure symptoms, 7 is the low heading and 8 to 12 are
		// low-pressure symptoms. For example, "Confusion" is the fifth low entry, so it sits at 7
		// + 5 = 12.
		final SosiOffice[] off_data = new SosiOffice[] {
				new SosiOffice(highHeading),
                new SosiOffice(R.drawable.soisheadaches,"Headaches"),
                new SosiOffice(R.drawable.soisvisionp_problems,"Vision Problems"),
                new SosiOffice(R.drawable.soisnose_bleeds,"Nose Bleeds"),
                new SosiOffice(R.drawable.soistrouble_breathing,"Trouble Breathing"),
                new SosiOffice(R.drawable.soiskidneys,"kidneys"),
                new SosiOffice(R.drawable.sosiblack_outs,"Black-Outs"),
                
                new SosiOffice(lowHeading),
                new SosiOffice(R.drawable.soisfeeling_nauseous,"Feelings dizzy,light headed or fainting"),
                new SosiOffice(R.drawable.sosiblurred_vision,"Blurred vision"),
                new SosiOffice(R.drawable.soisirregular_heartbeat," irregular heartbeat"),
                new SosiOffice(R.drawable.soisfeelings,"Feeling nauseous"),
                new SosiOffice(R.drawable.soisconfusion,"Confusion"),
      };

		// The adapter receives the same array, so its row order matches the positions checked
		// below.
		SosiListAdopter_symtoms adapter = new SosiListAdopter_symtoms (this,R.layout.listview_item_row, off_data);
		
		listView1 = (ListView)findViewById(R.id.listView1);
		
		listView1.setAdapter(adapter);
		
	    // The click handler rebuilds each detail intent from literals rather than reading
	    // off_data, so reordering the array also needs these branches changed.
	    listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			
              // Writes the tapped position to standard output.
              System.out.println(position);
		
                // Positions 0 and 7 (the headings) match no branch, so a tap on them starts
                // nothing.
                if(position==1){
                    // Any RuntimeException from the ad request or from startActivity is caught and
                    // dropped, so a failure leaves the user on the list.
                    try{
                        // Requested before the detail screen starts; the ad shows later,
                        // asynchronously, once it has loaded.
                        interstitial();
                    Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                    // "Value" is the detail title, "Value1" its body text and "image_string" the
                    // drawable resource id, sent as an int.
                    i.putExtra("Value", "Headaches");
                    i.putExtra("Value1", "High Blood Pressure would cause headaches Maybe its the high pressure which is what a headache often feels like Possibly it is the sense that the blood is agitated and pounding against the inside of the skull");
                    i.putExtra("image_string",R.drawable.soisheadaches);
                    // The interstitial, if it loads, is shown over whatever activity is in front
                    // at that moment.
                    startActivity(i);
                }catch(RuntimeException e){}
                }
                else if(position==2){
                    try{
                        interstitial();
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "Vision Problems");
                i.putExtra("Value1","High blood pressure can damage the vessels supplying blood to your retina, causing retinopathy. This condition can lead to bleeding in the eye, blurred vision and complete loss of vision. If you also have both diabetes and high blood pressure, you're at an even greater risk.");
                i.putExtra("image_string",R.drawable.soisvisionp_problems);
                startActivity(i);
                    }catch(RuntimeException e){}
                }
                else if(position==3){
                    try{
                        interstitial();
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "Nose Bleeds");
                i.putExtra("Value1","high blood pressure does cause nose bleeds.leeding from the nose is only likely to occur when hypertension reaches a dangerous, perhaps even a life-threatening, stage.The amount of blood pumped by your heart and the resistance to the flow of blood in your arteries determines your blood pressure levels. In case your heart pumps a high amount of blood through your arteries or if your arteries are narrow, you may be suffering from hypertension.");
                i.putExtra("image_string",R.drawable.soisnose_bleeds);
                startActivity(i);
                    }catch(RuntimeException e){}
                }
                else if(position==4){
                    try{
                // Positions 4, 5, 9, 10 and 11 open the detail screen without requesting an ad;
                // only 1, 2, 3, 6, 8 and 12 call interstitial().
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "Trouble Breathing");
                i.putExtra("Value1","High blood pressure does cause nose Trouble Breathing.Sudden breathlessness could be an asthma attack. This means your airways have narrowed and you will produce more phlegm (sticky mucus), which will cause you to wheeze and cough. You will feel breathless because it will be difficult to move air in and out of your airways.");
                i.putExtra("image_string",R.drawable.soistrouble_breathing);
                startActivity(i);
                    }catch(RuntimeException e){}
                }
                else if(position==5){
                    try{
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "kidneys");
                i.putExtra("Value1","High blood pressure can damage kidneys and result in chronic kidney disease.High blood pressure is the excessive force of blood placed against blood vessel walls.High blood pressure damages the vessels that, in turn, cannot provide the waste and fluid exchanges in organs, especially the kidneys.Kidneys help to filter your blood to remove unwanted waste products. Depending on how severe it is, the effects of kidney disease can be minor. But if you do not take steps to control it, it can cause serious health problems.");
                i.putExtra("image_string",R.drawable.soiskidneys);
                startActivity(i);
                    }catch(RuntimeException e){}
                }
                else if(position==6){
                    try{
                        interstitial();
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "Black-Outs");
                i.putExtra("Value1","High blood pressure does cause blacking out.blacking out is the temporary loss of consciousness followed by the return to full wakefulness. This loss of consciousness may be accompanied by loss of muscle tone that can result in falling or slumping over");
                i.putExtra("image_string",R.drawable.sosiblack_outs);
                startActivity(i);
                    }catch(RuntimeException e){}
                }
		
                else if(position==8){
                    try{
                        interstitial();
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                // The title is shorter than the row text at index 8; only the body repeats the
                // full "dizzy, light headed or fainting" wording.
                i.putExtra("Value", "Feelings dizzy");
                i.putExtra("Value1","Low blood pressure does cause Feelings dizzy,light headed or fainting. when your blood pressure reading goes down to 90/60 or lower. Some people have low blood pressure all the time. They have no symptoms and their low readings are normal for them. In others, blood pressure drops when they sit up from lying, or when they stand up from sitting or lying. However, the dizziness occurs for a short time, and blood pressure quickly adjusts to the new posture and returns to normal.");
                i.putExtra("image_string",R.drawable.soisfeeling_nauseous);
                startActivity(i);
                    }catch(RuntimeException e){}
                }
        
                else if(position==9){
                    try{
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "Blurred vision");
                i.putExtra("Value1","Low blood pressure can cause vision loss, it can lead to the symptoms of dim eyesight, blurred vision. Low blood pressure can lead to insufficient blood supply of head, and then cause some problems of eyes, and sometimes, it can even cause shock and syncope");
                i.putExtra("image_string",R.drawable.sosiblurred_vision);
                startActivity(i);
                    }catch(RuntimeException e){}

                }
                else if(position==10){
                    try{
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "Irregular heartbeat");
                i.putExtra("Value1","An irregular heartbeat is called an arrhythmia, which is not the same as an irregular heart rate. In fact, the two don't necessarily occur together.A normal heart rate is 50 to 100 beats per minute. Arrhythmias can occur with a normal heart rate, or with heart rates that are slow or rapid.");
                i.putExtra("image_string",R.drawable.soisirregular_heartbeat);
                startActivity(i);
                    }catch(RuntimeException e){}

                }
                else if(position==11){
                    try{
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "Feeling nauseous");
                i.putExtra("Value1","Low blood pressure can cause Feeling nauseous.Feeling nauseous when your blood pressure reading goes down to 90/60 or lower");
                i.putExtra("image_string",R.drawable.soisfeelings);
                startActivity(i);
                    }catch(RuntimeException e){}

                }
                else if(position==12){
                    try{
                        interstitial();
                Intent i = new Intent(SosiSymtoms.this,SosiDetail.class);
                i.putExtra("Value", "Confusion");
                i.putExtra("Value1","Low blood pressure can cause Confusion.Confusion is a change in mental status in which a person is not able to think with his or her usual level of clarity. Frequently, confusion leads to the loss of ability to recognize people and or places, or tell time and the date. Feelings of disorientation are common in confusion, and decision-making ability is impaired.");
                i.putExtra("image_string",R.drawable.soisconfusion);
                startActivity(i);
                    }catch(RuntimeException e){}

                }

              // After startActivity, so that the detail screen opens with these animations.
              overridePendingTransition(R.anim.slide_right, R.anim.layout_top_to_bottom_slide);
		
			}
		});
        
		}

	/**
	 * Inflates R.menu.symtoms into the options menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.symtoms, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	/**
	 * The default back behaviour is not invoked, so the activity closes only through the dialog's
	 * Exit button.
	 */
	@Override
	public void onBackPressed() {
		  // Each Back press builds and shows a new dialog.
		  final AlertDialog.Builder ad1=new AlertDialog.Builder(this);
	        ad1.setMessage("Do you want to rate this app? "); // Message
	        // The user cannot dismiss the dialog with Back or an outside touch, so one of the
	        // three buttons must be chosen.
	        ad1.setCancelable(false); // Cancellable
	        ad1.setTitle("Please Rate This App"); // Title

	        // The empty handler only closes the dialog, leaving the activity open.
	        ad1.setNegativeButton("NO",
	                new DialogInterface.OnClickListener() {

	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {

	                    }
	                });

	        // Exit is the only choice that finishes this activity.
	        ad1.setNeutralButton("Exit",
	                new DialogInterface.OnClickListener() {

	                    @Override
	                    public void onClick(DialogInterface dialog,
	                            int which) {

	                        // Calls finish() on the outer activity, not on the dialog.
	                        SosiSymtoms.this.finish();
	                    }
	                });

	        // Opens the app's store page but does not finish the activity, so the user returns to
	        // the list afterward.
	        ad1.setPositiveButton("YES",
	                new DialogInterface.OnClickListener() {

	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                        // Builds a market: URI from the running package name, so the link
	                        // follows whatever package id the app is installed under.
	                        final Uri uri = Uri
	                                .parse("market://details?id=" + getApplicationContext().getPackageName());
	                                final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, uri);

	                        // Starts the intent only when at least one installed activity can
	                        // handle the market: scheme; otherwise the tap does nothing, and
	                        // startActivity cannot throw ActivityNotFoundException.
	                        if (getPackageManager().queryIntentActivities(rateAppIntent, 0).size() > 0) {
	                            startActivity(rateAppIntent);
	                        }
	                    }
	                });
	        AlertDialog alert = ad1.create(); // Creating an alert dialog
	        alert.show(); // Showing the alert
	    }
	
	// Loads an interstitial ad and shows it as soon as it has loaded
	private void interstitial() {

		// A new ad object is created on every call, so earlier requests lose their reference in
		// the field.
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		// An empty request built with default settings.
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		// Loading is asynchronous; loadAd returns before the ad is ready.
		interstitialAd.loadAd(adRequest);

		// The listener is attached after loadAd; until onAdLoaded fires, nothing is shown.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Reads the field rather than a local copy, so the check and show apply to
				// whichever ad the field holds when the callback runs.
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		});

	}
}

/*
 * Shows a legend of six blood pressure categories, each with a drawable, under a header row, along
 * with a banner ad, and opens the chart screens. The line chart button starts SosiLineChart, and
 * the pie chart button asks SosiPieChart for the Intent to start. Both chart buttons request an
 * interstitial ad first. onResume calls SosiPieChart.chartReading each time the screen returns to
 * the foreground. Pressing back opens a rating dialog instead of closing the screen at once.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.melvizo.blood.pressure.record.health.hypertension.adapter.SosiListAdopter;

public class SosiCharts extends Activity{

	Button linechart,Piechart;

	private ListView listView1;
	private PublisherInterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.sosiactivity_charts);
		banner();
		setTitleColor(40);
		// List order follows this array, shown below the header row.
		SosiOffice[] off_data = new SosiOffice[] {
				
				new SosiOffice(R.drawable.soismujnda,"Hypo_tension"),
				new SosiOffice(R.drawable.soiswhite , "Good"),
				new SosiOffice(R.drawable.soisgreen, "Pre_Hyper_Tension"),
				new SosiOffice(R.drawable.soisyelow,"Hyper_Tension_Stage1"),
				new SosiOffice(R.drawable.sosiblue,"Hyper_Tension_Stage2"),
				new SosiOffice(R.drawable.soisred,"Hyper_Tension_Cresis")
		};

		
		ListAdapter adapter = new SosiListAdopter(this, R.layout.listview_item_row, off_data);

		            
		listView1=(ListView) findViewById(R.id.listView1);


		View header = getLayoutInflater().inflate(R.layout.sosilistview_header_row, null);     
		// The header is added before setAdapter, which older Android versions require for ListView
		// header views.
		listView1.addHeaderView(header);   
		listView1.setAdapter(adapter);



		// get the chart buttons
		Piechart = (Button) findViewById(R.id.Efforts_bt_Graph);
		linechart = (Button)findViewById(R.id.linechart);

		linechart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Each listener is attached to only one button, so only the matching case runs.
				switch (v.getId()) {
				case R.id.linechart:
					// The ad request is asynchronous; the chart activity starts at once without
					// waiting for it.
					interstitial();
					Intent linechart = new Intent(SosiCharts.this, SosiLineChart.class);
					startActivity(linechart);

					break;
				default:
					break;
				}

			}
		});
		
		Piechart.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.Efforts_bt_Graph: 
					         interstitial();
					         SosiPieChart pieObject = new SosiPieChart(SosiCharts.this);

					         // SosiPieChart builds the Intent itself instead of this activity
					         // naming a target class.
					         Intent pieChartIntent = pieObject.getIntent(getBaseContext());
					         startActivity(pieChartIntent);

					
					break;
				default:
					break;
				}

			}


		});
	}
 

	private void banner() {
		
		AdView adView = (AdView) this.findViewById(R.id.aView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	
	}
	@Override
	public void onResume() {
		super.onResume();
		// A new SosiPieChart is made on every resume, so nothing carries over between calls to
		// chartReading.
		SosiPieChart piechart=new SosiPieChart(this);
		piechart.chartReading();

	}
	
   @Override
public void onBackPressed()
{
	  AlertDialog.Builder rate = new AlertDialog.Builder(this);
 		rate.setMessage("Do you want to rate this app? ");
 		// Not cancelable, so the user has to choose one of the three buttons; NO only closes the
 		// dialog.
 		rate.setCancelable(false);
 		rate.setTitle("Please Rate This App");
 		rate.setNegativeButton("NO", new DialogInterface.OnClickListener() {
 			@Override
 			public void onClick(DialogInterface dialog, int which) {
 				
 			}
 		});
 		rate.setNeutralButton("Exit", new DialogInterface.OnClickListener() {
 				@Override
 				public void onClick(DialogInterface dialog, int which) {
 					finish();
 				}
 			});
 		// YES opens the market link for this package, and the activity stays open.
 		rate.setPositiveButton("YES",new DialogInterface.OnClickListener() {
 			@Override
 			public void onClick(DialogInterface dialog, int which) {
 				
 				Uri uri = Uri.parse("market://details?id="	+ getApplicationContext().getPackageName());
 				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
 				// The link is started only if some activity can handle it, which avoids
 				// ActivityNotFoundException.
 				if (getPackageManager().queryIntentActivities(intent, 0)
 						.size() > 0) {
 					startActivity(intent);
 				}

 			}
 		});
 		AlertDialog rater = rate.create();
 		rater.show();
}
   
   private void interstitial(){
	   // Each call replaces the field with a new ad object, and the listener shows the ad as soon
	   // as it loads.
	   interstitialAd = new PublisherInterstitialAd(this);
		  interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		  PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		  interstitialAd.loadAd(adRequest);
		  interstitialAd.setAdListener(new AdListener() {
			  @Override
			  public void onAdLoaded() {
			      if (interstitialAd.isLoaded()) {
			          interstitialAd.show();
			        }
			      }
			});
   }
}

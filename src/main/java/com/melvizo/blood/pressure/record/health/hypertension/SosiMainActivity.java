/*
 * Builds the app's main tab screen, where each of six tabs hosts its own activity, and turns Back
 * into a rating prompt. onCreate makes one spec per tab with an icon and an empty label, then adds
 * all six to the host in a fixed order, home first and tips last. Between the specs it starts
 * interstitial ad loads; each load replaces the shared ad field, and an ad is shown once its load
 * finishes. Back never closes the screen by itself: the dialog's Exit button calls finish, and its
 * YES button opens the store page.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TabHost;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

@SuppressWarnings("deprecation")
public class SosiMainActivity extends TabActivity {
	/**
	 * Holds only the newest interstitial, because each interstitial() call replaces this reference.
	 */
	private PublisherInterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sosiactivity_main);

		TabHost host = getTabHost();
		TabHost.TabSpec homeSpec, readingsSpec, chartsSpec, settingsSpec, symptomsSpec, tipsSpec;
		// One variable is reused, but each tab gets its own new Intent, so no two specs share an
		// instance.
		Intent intent;
		Resources res = getResources();
		// Home Tab
		homeSpec = host.newTabSpec("Home");
		// The label is empty, so each tab shows only its drawable; this getDrawable overload is
		// the deprecated one that the class-level suppression covers.
		homeSpec.setIndicator("", res.getDrawable(R.drawable.soishome_btn));
		intent = new Intent(this, SosiHome.class);
		homeSpec.setContent(intent);

		readingsSpec = host.newTabSpec("Readings");
		readingsSpec.setIndicator("", res.getDrawable(R.drawable.soisreading_btn));
		intent = new Intent(this, SosiReadings.class);
		readingsSpec.setContent(intent);

		// Each call starts a fresh ad load; five calls run before any tab is added, and only the
		// last instance stays in the field.
		interstitial();
		// Charts Tab
		chartsSpec = host.newTabSpec("Charts");
		chartsSpec.setIndicator("", res.getDrawable(R.drawable.soischart_btn));
		intent = new Intent(this, SosiCharts.class);
		chartsSpec.setContent(intent);

		interstitial();

		// Settings Tab
		settingsSpec = host.newTabSpec("Settings");
		settingsSpec.setIndicator("", res.getDrawable(R.drawable.soissetting_btn));
		intent = new Intent(this, SosiSettings.class);
		settingsSpec.setContent(intent);

		interstitial();

		symptomsSpec = host.newTabSpec("Symtoms");
		symptomsSpec.setIndicator("", res.getDrawable(R.drawable.soissymptoms_button));
		intent = new Intent(this, SosiSymtoms.class);
		symptomsSpec.setContent(intent);

		interstitial();

		tipsSpec = host.newTabSpec("Tips");
		tipsSpec.setIndicator("", res.getDrawable(R.drawable.soistips));
		intent = new Intent(this, SosiTips.class);
		tipsSpec.setContent(intent);

		interstitial();

		// Tabs appear in the order they are added, and the first one added, home, becomes the
		// current tab.
		host.addTab(homeSpec);
		host.addTab(readingsSpec);
		host.addTab(chartsSpec);
		host.addTab(settingsSpec);
		host.addTab(symptomsSpec);
		host.addTab(tipsSpec);
	}

	/**
	 * 
	 * Using google interstitial
	 * 
	 * 
	 * */
	private void interstitial() {
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		// The listener reads the field when a load finishes, so after several calls it checks and
		// shows whichever ad the field holds then, which may not be the one that just loaded.
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

	/**
	 * super.onBackPressed is not called, so Back only opens this dialog; it can't be dismissed
	 * outside its buttons because it is not cancelable.
	 */
	public void onBackPressed() {
		AlertDialog.Builder ad1 = new AlertDialog.Builder(SosiMainActivity.this);
		ad1.setMessage("Do you want to rate this app? ");
		ad1.setCancelable(false);
		ad1.setTitle("Please Rate This App");
		// The empty handler still closes the dialog, since a button click dismisses it, and the
		// screen stays open.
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

				Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				// Starts the store intent only if some installed app can handle the market URI,
				// because startActivity with no match would throw.
				if (getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {

					startActivity(goToMarket);

				}

			}
		});

		AlertDialog alert = ad1.create();

		alert.show();

	}
}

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

/**
 * TabActivity and Resources.getDrawable(int) are deprecated, and this annotation silences those
 * warnings.
 */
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

		// Each tab's content is an Intent, so every tab runs as its own activity inside this host.
		TabHost host = (TabHost) getTabHost();
		TabHost.TabSpec spec1, spec21, spec31, spec41, spec51, spec61;
		Intent intent;
		Resources res = getResources();
		// Home Tab
		spec1 = host.newTabSpec("Home");
		spec1.setIndicator("", res.getDrawable(R.drawable.soishome_btn));
		intent = new Intent(this, SosiHome.class);
		spec1.setContent(intent);

		spec21 = host.newTabSpec("Readings");
		spec21.setIndicator("", res.getDrawable(R.drawable.soisreading_btn));
		intent = new Intent(this, SosiReadings.class);
		spec21.setContent(intent);

		// Each call starts a separate ad load, so this method starts five loads in all.
		interstitial();
		// Charts Tab
		spec31 = host.newTabSpec("Charts");
		spec31.setIndicator("", res.getDrawable(R.drawable.soischart_btn));
		intent = new Intent(this, SosiCharts.class);
		spec31.setContent(intent);

		interstitial();

		// Settings Tab
		spec41 = host.newTabSpec("Settings");
		spec41.setIndicator("", res.getDrawable(R.drawable.soissetting_btn));
		intent = new Intent(this, SosiSettings.class);
		spec41.setContent(intent);

		interstitial();

		spec51 = host.newTabSpec("Symtoms");
		spec51.setIndicator("", res.getDrawable(R.drawable.soissymptoms_button));
		intent = new Intent(this, SosiSymtoms.class);
		spec51.setContent(intent);

		interstitial();

		spec61 = host.newTabSpec("Tips");
		spec61.setIndicator("", res.getDrawable(R.drawable.soistips));
		intent = new Intent(this, SosiTips.class);
		spec61.setContent(intent);

		interstitial();

		// Tabs show in the order they are added, and the first one added (Home) is the one shown
		// at start.
		host.addTab(spec1);
		host.addTab(spec21);
		host.addTab(spec31);
		host.addTab(spec41);
		host.addTab(spec51);
		host.addTab(spec61);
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
		interstitialAd.setAdListener(new AdListener() {
			public void onAdLoaded() {
				// The listener reads the field, so it checks and shows whatever ad the field holds
				// when the callback runs.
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
		return true;
	}

	/**
	 * Back does not close the screen by itself. The dialog cannot be cancelled, so the user must
	 * pick a button, and only Exit calls finish().
	 */
	public void onBackPressed() {
		AlertDialog.Builder ad1 = new AlertDialog.Builder(SosiMainActivity.this);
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

				// The market scheme opens the store app for this package.
				Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				// If no app handles the store link, YES only closes the dialog and avoids a failed
				// startActivity.
				if (getPackageManager().queryIntentActivities(goToMarket, 0).size() > 0) {

					startActivity(goToMarket);

				}

			}
		});

		AlertDialog alert = ad1.create();

		alert.show();

	}
}

/*
 * Settings screen for the user's good systolic and diastolic limits, with a number to call and an
 * address to mail the record file to. onCreate loads a banner ad, binds the fields, fills the four
 * limit fields from shared preferences and attaches the click handlers. The save handler parses
 * the four fields, checks them against fixed bounds and, only when they pass, stores each one as a
 * string under its own key. Back shows the same rating dialog as the main tab screen, and each
 * save click also starts an interstitial ad load.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.File;

public class SosiSettings extends Activity {
	private EditText callText, emailText;
	EditText txtGoodSysLow, txtGoodSysHigh, txtGoodDiaLow, txtGoodDiaHigh;
	private Button callButton, emailButton, saveButton;
	/**
	 * Replaced on every save click; the load listener reads this field when a load finishes and
	 * shows whatever ad it holds then.
	 */
	private PublisherInterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sosiactivity_settings);
		// The banner view is looked up in the layout, so this call must follow setContentView.
		this.banner();

		callText = (EditText) findViewById(R.id.call);
		emailText = (EditText) findViewById(R.id.email);
		// To change values of good SYSTOLIC AND Diastolic
		txtGoodSysLow = (EditText) findViewById(R.id.editSystolicLow);
		txtGoodSysHigh = (EditText) findViewById(R.id.editSystolicHigh);
		txtGoodDiaLow = (EditText) findViewById(R.id.editDiastolicLow);
		txtGoodDiaHigh = (EditText) findViewById(R.id.editDiastolicHigh);
		// Runs after the four limit fields are bound, because it writes into them; when nothing
		// has been saved yet, each field is left blank.
		loadSavedPreferences();

		emailButton = (Button) findViewById(R.id.btnEmail);
		callButton = (Button) findViewById(R.id.btnCall);
		callButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Text made only of spaces counts as empty, because trim leaves an empty
					// string.
					if (callText.getText() == null
							|| callText.getText().toString() == null
							|| callText.getText().toString().trim().equals("")) {
						Toast.makeText(getApplicationContext(),
								"Enter phonenumber to call!", Toast.LENGTH_LONG)
								.show();
					} else {
						Intent callIntent = new Intent(Intent.ACTION_CALL);
						callIntent.setData(Uri.parse("tel:"
								+ callText.getText().toString()));
						startActivity(callIntent);
					}
				} catch (Exception ex) {

					Toast.makeText(getApplicationContext(),
							"SIM Card is Not Available !", Toast.LENGTH_LONG)
							.show();
				}

			}
		});

		emailButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (emailText.getText() == null
						|| emailText.getText().toString() == null
						|| emailText.getText().toString().trim().equals("")) {
					Toast.makeText(getApplicationContext(),
							"Enter Email Address !", Toast.LENGTH_LONG).show();
				} else {

					try {
						String subject = "Blood Pressure Log File";
						String message = "Blood pressure log file Attach";

						Intent intent = new Intent(Intent.ACTION_SEND);
						intent.setType("text/html");
						intent.putExtra(Intent.EXTRA_SUBJECT, subject);
						intent.putExtra(
								Intent.EXTRA_EMAIL,
								new String[] { emailText.getText().toString() });
						intent.putExtra(Intent.EXTRA_TEXT,
								Html.fromHtml(message));
						// The attachment points at a fixed file under external storage, and the
						// URI is built whether or not that file exists.
						File fileIn = new File(Environment
								.getExternalStorageDirectory().getAbsolutePath()
								+ "/BP Records/BP Record.ics");
						Uri u = Uri.fromFile(fileIn);
						intent.putExtra(Intent.EXTRA_STREAM, u);
						startActivity(Intent.createChooser(intent, "Send Email"));
					} catch (Exception ex) {

						Toast.makeText(
								getApplicationContext(),
								"exception raises during sending mail" + ex + "",
								Toast.LENGTH_SHORT).show();
					}

				}
			}
		});

		saveButton = (Button) findViewById(R.id.saveSettings);
		saveButton.setOnClickListener(new OnClickListener() {

			private boolean validValues(int goodSysLow, int goodSysHigh,
					int goodDiaLow, int goodDiaHigh) {
				boolean valid = false;
				// Only the lower bound of systolic low and the upper bound of systolic high are
				// checked, then their order, and diastolic follows the same pattern with 70 and
				// 90. Only the first rule that fails produces a toast. For example, 115/125 with
				// 75/95 passes the systolic checks, but diastolic high 95 is above 90, so the
				// diastolic range toast shows and false is returned.
				if (goodSysLow >= 110 && goodSysHigh <= 130) {
					if (goodSysLow > goodSysHigh) {
						Toast.makeText(
										getApplicationContext(),
										"Systalic Low should be less than Systalic High",
										Toast.LENGTH_LONG).show();
					} else if (goodDiaLow >= 70 && goodDiaHigh <= 90) {
						if (goodDiaLow > goodDiaHigh) {
							Toast.makeText(
									getApplicationContext(),
									"Diastolic Low should be less than Diastolic High",
									Toast.LENGTH_LONG).show();
						} else {
							valid = true;
						}
					} else {
						Toast.makeText(
								getApplicationContext(),
								"Good Diastolic range should be in the range : 70 - 90",
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(
							getApplicationContext(),
							"Good Systalic range should be in the range : 110 - 130",
							Toast.LENGTH_LONG).show();
				}
				return valid;
			}

			@Override
			public void onClick(View v) {
				// An ad load starts on every click, before the values are parsed or checked.
				interstitial();
				try {
					// Integer.parseInt does not trim, so a blank field (as on first launch), or
					// one holding spaces or non-digits, throws and goes to the catch below.
					int sysLow = Integer.parseInt(txtGoodSysLow.getText().toString());
					int sysHigh = Integer
							.parseInt(txtGoodSysHigh.getText().toString());
					int diaLow = Integer
							.parseInt(txtGoodDiaLow.getText().toString());
					int diaHigh = Integer
							.parseInt(txtGoodDiaHigh.getText().toString());

					if (validValues(sysLow, sysHigh, diaLow, diaHigh)) {
						// Only values that pass the check are saved.
						savePreferences("goodSysLow",
								txtGoodSysLow.getText().toString());
						savePreferences("goodSysHigh",
								txtGoodSysHigh.getText().toString());
						savePreferences("goodDiaLow",
								txtGoodDiaLow.getText().toString());
						savePreferences("goodDiaHigh",
								txtGoodDiaHigh.getText().toString());
						Toast.makeText(getApplicationContext(),
								"Settings Saved Successfully!",
								Toast.LENGTH_LONG).show();
					}

				} catch (Exception ex) {
					Toast.makeText(getApplicationContext(), "Fild data",
							Toast.LENGTH_LONG).show();
					AlertDialog.Builder errorFile = new AlertDialog.Builder(
							SosiSettings.this);
					errorFile.setMessage("Failed to save settings...");
					errorFile.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							});
					errorFile.show();
				}

			}
		});

	}

	private void banner() {
		AdView adView = (AdView) SosiSettings.this.findViewById(R.id.addViewwwq);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}

	private void loadSavedPreferences() {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		// A missing key reads as an empty string, so a limit that was never saved shows blank.
		String storedSysLow = sharedPreferences.getString("goodSysLow", "");
		String storedSysHigh = sharedPreferences.getString("goodSysHigh", "");
		String storedDiaLow = sharedPreferences.getString("goodDiaLow",
				"");
		String storedDiaHigh = sharedPreferences.getString("goodDiaHigh", "");
		txtGoodSysLow.setText(storedSysLow);
		txtGoodSysHigh.setText(storedSysHigh);
		txtGoodDiaLow.setText(storedDiaLow);
		txtGoodDiaHigh.setText(storedDiaHigh);
	}

	private void savePreferences(String key, String value) {
		SharedPreferences sharedPreferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, value);
		// commit writes at once on the calling thread, and its boolean result is not checked.
		editor.commit();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.settings, menu);
		return true;
	}

	/**
	 * Like the main screen, this does not call super, so Back leaves only through the dialog's
	 * Exit button.
	 */
	@SuppressWarnings("deprecation")
	public void onBackPressed() {
		AlertDialog.Builder ad1 = new AlertDialog.Builder(SosiSettings.this);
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

				Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

				// Starts the store intent only if some installed app can handle the market URI.
				if (getPackageManager().queryIntentActivities(goToMarket, 0)
						.size() > 0) {

					startActivity(goToMarket);

				}

			}
		});

		AlertDialog alert = ad1.create();

		alert.show();

	}

	private void interstitial() {
		interstitialAd = new PublisherInterstitialAd(this);
		// add interstitial ad
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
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

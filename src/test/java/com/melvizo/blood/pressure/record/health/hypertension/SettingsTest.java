/*
 * Checks the Settings tab on a fresh SosiSettings. Call and Email each show a toast and start
 * nothing while their field is empty; otherwise they start an intent built from the field. Save is
 * driven by save, which types four range values and returns the latest toast. Kept values are
 * checked by rebuilding the screen and reading the fields back with ranges.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Settings tab: Call, Email and Save with its range rules. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private Activity settings;

	@Before
	public void open() {
		settings = Robolectric.buildActivity(SosiSettings.class).setup().get();
	}

	private void type(int id, String text) {
		((EditText) settings.findViewById(id)).setText(text);
	}

	/** Systolic low and high, then diastolic low and high. */
	private static final int[] RANGES = { R.id.editSystolicLow, R.id.editSystolicHigh, R.id.editDiastolicLow,
			R.id.editDiastolicHigh };

	/**
	 * Needs at least four arguments, in RANGES order; each field is overwritten before the single
	 * Save click.
	 */
	private String save(String... ranges) {
		for (int i = 0; i < RANGES.length; i++) {
			type(RANGES[i], ranges[i]);
		}
		settings.findViewById(R.id.saveSettings).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void callDialsTheNumberOrAsksForOne() {
		settings.findViewById(R.id.btnCall).performClick();
		assertEquals("Enter phonenumber to call!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(settings).getNextStartedActivity());

		type(R.id.call, "5551234");
		settings.findViewById(R.id.btnCall).performClick();
		Intent call = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The typed number goes straight into a tel: URI for ACTION_CALL.
		assertEquals("tel:5551234", call.getDataString());
	}

	@Test
	public void emailStartsTheChooserForTheAddressOrAsksForOne() {
		settings.findViewById(R.id.btnEmail).performClick();
		assertEquals("Enter Email Address !", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(settings).getNextStartedActivity());

		type(R.id.email, "doctor@example.com");
		settings.findViewById(R.id.btnEmail).performClick();
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The address travels as a one-element EXTRA_EMAIL array inside the chooser's wrapped
		// ACTION_SEND intent.
		assertArrayEquals(new String[] { "doctor@example.com" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	private String[] ranges(Activity screen) {
		String[] texts = new String[RANGES.length];
		for (int i = 0; i < RANGES.length; i++) {
			texts[i] = ((EditText) screen.findViewById(RANGES[i])).getText().toString();
		}
		return texts;
	}

	@Test
	public void saveKeepsGoodRangesForTheNextOpenAndRefusesAnEmptyOrOutOfRangeField() {
		// The fields start empty while nothing has been saved in this test's fresh app state.
		assertArrayEquals(new String[] { "", "", "", "" }, ranges(settings));
		assertEquals("Settings Saved Successfully!", save("115", "128", "72", "84"));
		// A new instance reads back what Save stored, so the four values persist between opens,
		// and saving them unchanged succeeds again.
		settings = Robolectric.buildActivity(SosiSettings.class).setup().get();
		assertArrayEquals(new String[] { "115", "128", "72", "84" }, ranges(settings));
		settings.findViewById(R.id.saveSettings).performClick();
		assertEquals("Settings Saved Successfully!", ShadowToast.getTextOfLatestToast());
		// An empty field gives the short toast and also an alert carrying the failure message.
		assertEquals("Fild data", save("", "130", "70", "90"));
		assertEquals("Failed to save settings...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertEquals("Good Systalic range should be in the range : 110 - 130", save("100", "130", "70", "90"));
		settings = Robolectric.buildActivity(SosiSettings.class).setup().get();
		// Neither refused save overwrote the stored values.
		assertArrayEquals("refused values are not kept", new String[] { "115", "128", "72", "84" }, ranges(settings));
	}

	@Test
	public void saveNamesTheRangeRuleThatFails() {
		// The bounds are inclusive: 110 and 130 pass for systolic, and 70 and 90 for diastolic. So
		// each call fails on one rule only: 100 is below 110, 125 is not below 115, 95 is above
		// 90, and 85 is not below 75.
		assertEquals("Good Systalic range should be in the range : 110 - 130", save("100", "130", "70", "90"));
		assertEquals("Systalic Low should be less than Systalic High", save("125", "115", "70", "90"));
		assertEquals("Good Diastolic range should be in the range : 70 - 90", save("110", "130", "70", "95"));
		assertEquals("Diastolic Low should be less than Diastolic High", save("110", "130", "85", "75"));
	}
}

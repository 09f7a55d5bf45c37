/*
 * Covers the Readings tab: the list built from BP_Reading, the popup a tapped row opens to update,
 * delete or cancel, the Email chooser and the Save export. Readings are seeded with Store.add, or
 * added through the Home tab, before SosiReadings is built. Changes are checked in the table
 * through Store.rows and in the exported file.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

/** The Readings tab: its list, the edit popup, Save and Email. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {
	/** The file that both email buttons attach. */
	private static File log() {
		// Under the external storage root; Email attaches this file and Save writes it.
		return new File(Environment.getExternalStorageDirectory(), "BP Records/BP Record.ics");
	}

	private static String text(Dialog popup, int id) {
		return ((TextView) popup.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsEveryReadingWithItsBandIcon() {
		// Systolic and diastolic pairs for the six bands in legend order. The last one, 120/120,
		// gets the same icon as 180/90 because its diastolic value alone reaches that band.
		int[][] readings = { { 100, 60 }, { 120, 80 }, { 135, 80 }, { 150, 90 }, { 165, 80 }, { 180, 90 }, { 120, 120 } };
		int[] icons = { R.drawable.soismujnda, R.drawable.soiswhite, R.drawable.soisgreen, R.drawable.soisyelow,
				R.drawable.sosiblue, R.drawable.soisred, R.drawable.soisred };
		for (int[] reading : readings) {
			Store.add("Mar-7-2026", "8:05 AM", reading[0], reading[1], 70);
		}
		ListView list = Robolectric.buildActivity(SosiReadings.class).setup().get().findViewById(R.id.list);
		assertEquals(readings.length, list.getAdapter().getCount());
		for (int i = 0; i < readings.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(String.valueOf(readings[i][0]), ((TextView) row.findViewById(R.id.systolicCol)).getText().toString());
			assertEquals(String.valueOf(readings[i][1]), ((TextView) row.findViewById(R.id.diastolicCol)).getText().toString());
			// The band icon is set as the view's background, not its image, so the background's
			// source resource is compared.
			assertEquals("reading " + i, icons[i], shadowOf(row.findViewById(R.id.imgIcon).getBackground()).getCreatedFromResId());
		}
	}

	@Test
	public void aTappedRowIsUpdatedDeletedOrLeftAsItWas() {
		Store.add("Mar-6-2026", "9:00 PM", 130, 85, 72);
		Store.add("Mar-7-2026", "8:05 AM", 120, 80, 70);
		ListView list = Robolectric.buildActivity(SosiReadings.class).setup().get().findViewById(R.id.list);

		// performItemClick takes the position and the id. Position 1 is the second stored reading,
		// and the popup opens filled with its values.
		list.performItemClick(null, 1, 1);
		Dialog popup = ShadowDialog.getLatestDialog();
		assertEquals("Mar-7-2026 8:05 AM 120 80 70", text(popup, R.id.pickDate) + " " + text(popup, R.id.pickTime) + " "
				+ text(popup, R.id.textView1) + " " + text(popup, R.id.textView2) + " " + text(popup, R.id.textView3));
		// downButton3 lowers pulse from 70 to 69. Update writes it and closes the popup, leaving
		// the other row alone.
		popup.findViewById(R.id.downButton3).performClick();
		popup.findViewById(R.id.update).performClick();
		assertFalse(popup.isShowing());
		assertEquals(Arrays.asList("Mar-6-2026|9:00 PM|130|85|72", "Mar-7-2026|8:05 AM|120|80|69"), Store.rows());

		list.performItemClick(null, 0, 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
		assertEquals(Arrays.asList("Mar-7-2026|8:05 AM|120|80|69"), Store.rows());
		// The list count drops too, so deleting also refreshes the adapter.
		assertEquals(1, list.getAdapter().getCount());

		list.performItemClick(null, 0, 0);
		popup = ShadowDialog.getLatestDialog();
		popup.findViewById(R.id.upButton1).performClick();
		// The raised systolic is discarded: cancel closes the popup and the row stays at 120.
		popup.findViewById(R.id.cancel).performClick();
		assertFalse(popup.isShowing());
		assertEquals(Arrays.asList("Mar-7-2026|8:05 AM|120|80|69"), Store.rows());
	}

	@Test
	public void emailStartsAChooserWithTheLogAttached() {
		Activity readings = Robolectric.buildActivity(SosiReadings.class).setup().get();
		readings.findViewById(R.id.email).performClick();
		Intent chooser = shadowOf(readings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// The share intent carries the log as a file URI in EXTRA_STREAM.
		assertEquals(Uri.fromFile(log()), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void saveWritesEachReadingOnceToTheAttachedFile() throws Exception {
		Activity home = Robolectric.buildActivity(SosiHome.class).setup().get();
		home.findViewById(R.id.addButton).performClick();
		home.findViewById(R.id.upButton1).performClick();
		// Two readings are added through Home: the starting 120, then 121 after one up.
		home.findViewById(R.id.addButton).performClick();

		Activity readings = Robolectric.buildActivity(SosiReadings.class).setup().get();
		readings.findViewById(R.id.save).performClick();
		assertEquals("Save Record Successfully in Phone Memory", ShadowToast.getTextOfLatestToast());
		String log = new String(Files.readAllBytes(log().toPath()), StandardCharsets.UTF_8);
		// Splitting with limit -1 keeps trailing pieces, so the piece count minus one counts
		// occurrences: two entries, one per reading.
		assertEquals(2, log.split("BEGIN:Blood Pressure Log", -1).length - 1);
		assertEquals(1, log.split("Systolic:120\n", -1).length - 1);
		assertEquals(1, log.split("Systolic:121\n", -1).length - 1);
		assertFalse(log.contains("null"));

		readings.findViewById(R.id.save).performClick();
		// A second save leaves the file unchanged, so readings are not appended again.
		assertEquals(log, new String(Files.readAllBytes(log().toPath()), StandardCharsets.UTF_8));
	}
}

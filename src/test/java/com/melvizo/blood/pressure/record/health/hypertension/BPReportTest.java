/*
 * Drives the reading editor on a stored row. open puts the date, time, systolic, diastolic and
 * pulse into extras Value1 to Value5 and the row id into Value6, then builds the screen. Each test
 * clicks a button, then checks the table through Store.rows and that the editor finishes.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The reading editor, opened with a stored reading's extras. */
@RunWith(RobolectricTestRunner.class)
public class BPReportTest {
	private Activity open(int id) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SosiBPReport.class);
		intent.putExtra("Value1", "Mar-7-2026");
		intent.putExtra("Value2", "8:05 AM");
		intent.putExtra("Value3", "120");
		intent.putExtra("Value4", "80");
		intent.putExtra("Value5", "70");
		// The id is sent as a string like the other extras, and it is the id Store.add returned.
		intent.putExtra("Value6", String.valueOf(id));
		return Robolectric.buildActivity(SosiBPReport.class, intent).setup().get();
	}

	@Test
	public void updateAfterOnlyTheSystolicCounterKeepsTheDateAndTime() {
		Activity report = open(Store.add("Mar-7-2026", "8:05 AM", 120, 80, 70));
		// One click takes systolic from 120 to 121; the date, time and other values must reach the
		// table unchanged.
		report.findViewById(R.id.upButton1).performClick();
		report.findViewById(R.id.update).performClick();
		assertEquals(Arrays.asList("Mar-7-2026|8:05 AM|121|80|70"), Store.rows());
		assertTrue(report.isFinishing());
	}

	@Test
	public void deleteRemovesTheReading() {
		// An unrelated row that must survive, showing that delete removes only the opened id.
		Store.add("Mar-6-2026", "9:00 PM", 130, 85, 72);
		Activity report = open(Store.add("Mar-7-2026", "8:05 AM", 120, 80, 70));
		report.findViewById(R.id.delete).performClick();
		assertEquals(Arrays.asList("Mar-6-2026|9:00 PM|130|85|72"), Store.rows());
		assertTrue(report.isFinishing());
	}
}

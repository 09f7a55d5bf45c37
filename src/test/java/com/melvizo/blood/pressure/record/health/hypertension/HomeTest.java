/*
 * Exercises the Home tab on a freshly built SosiHome. The pickers are driven through their dialogs
 * and the counters through their up and down buttons. Add is then checked against the table and
 * against the tab's own list.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The Home tab: the counters, the date and time pickers, Add, and Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private Activity home;

	@Before
	public void open() {
		home = Robolectric.buildActivity(SosiHome.class).setup().get();
	}

	private void click(int id) {
		home.findViewById(id).performClick();
	}

	private String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs whatever the click posted to the main looper, so the picked value is set
		// before the caller reads the views.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void pickTime(int hour, int minute) {
		click(R.id.pickTime);
		TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		// updateTime takes 24-hour values; the screen shows them in 12-hour form.
		picker.updateTime(hour, minute);
		press(picker, DialogInterface.BUTTON_POSITIVE);
	}

	@Test
	public void addStoresTheCountersReadingAndListsIt() {
		click(R.id.pickDate);
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months count from 0, so 2 is the third month.
		date.updateDate(2026, 2, 7);
		press(date, DialogInterface.BUTTON_POSITIVE);
		pickTime(13, 5);
		click(R.id.upButton1);
		click(R.id.upButton1);
		click(R.id.downButton2);
		click(R.id.upButton3);
		// Counters start at 120, 80 and 75. Two ups give systolic 122, one down gives diastolic 79
		// and one up gives pulse 76, and the picked 13:05 is stored as 1:05 PM.
		click(R.id.addButton);

		assertEquals("Succesfully Add...", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("Mar-7-2026|1:05 PM|122|79|76"), Store.rows());
		ListView list = home.findViewById(R.id.list);
		assertEquals(1, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		String[] shown = { "Mar-7-2026", "1:05 PM", "122", "79", "76" };
		int[] columns = { R.id.dateCol, R.id.timeCol, R.id.systolicCol, R.id.diastolicCol, R.id.pulseCol };
		for (int i = 0; i < columns.length; i++) {
			assertEquals(shown[i], ((TextView) row.findViewById(columns[i])).getText().toString());
		}
	}

	@Test
	public void countersWrapBetween0And500() {
		// The loop clicks 381 times: 380 clicks take systolic from 120 to 500 and the last wraps
		// it to 0. Below, 81 downs take diastolic from 80 to 0 and then wrap it to 500.
		for (int value = 120; value <= 500; value++) {
			click(R.id.upButton1);
		}
		assertEquals("0", text(R.id.textView1));
		for (int value = 80; value >= 0; value--) {
			click(R.id.downButton2);
		}
		assertEquals("500", text(R.id.textView2));
	}

	@Test
	public void timeShowsInTwelveHourForm() {
		// Hour 0 shows as 12 AM and hour 12 as 12 PM.
		pickTime(0, 0);
		assertEquals("12:00 AM", text(R.id.pickTime));
		pickTime(12, 30);
		assertEquals("12:30 PM", text(R.id.pickTime));
	}

	@Test
	public void backAsksToRateAndOnlyExitFinishes() {
		home.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Please Rate This App", shadowOf(ask).getTitle().toString());
		// The negative button only closes the dialog; the neutral one, pressed after a second
		// Back, finishes Home.
		press(ask, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(home.isFinishing());

		home.onBackPressed();
		press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEUTRAL);
		assertTrue(home.isFinishing());
	}
}

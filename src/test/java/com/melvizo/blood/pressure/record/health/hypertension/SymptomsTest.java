/*
 * Builds the Symptoms tab and clicks two rows of its list: position 0 must start nothing, and
 * position 1 must start SosiDetail with the headache entry's extras. The detail screen is then
 * built from the captured intent, and its heading, the start of its text and its picture are
 * checked.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Symptoms tab and the detail screen that its rows open. */
@RunWith(RobolectricTestRunner.class)
public class SymptomsTest {
	@Test
	public void aSymptomRowOpensItsDetailAndAHeadingRowNothing() {
		Activity symptoms = Robolectric.buildActivity(SosiSymtoms.class).setup().get();
		ListView list = symptoms.findViewById(R.id.listView1);
		// Position 0 is a heading row, so a click on it must start no activity.
		list.performItemClick(null, 0, 0);
		assertNull(shadowOf(symptoms).getNextStartedActivity());

		list.performItemClick(null, 1, 1);
		Intent next = shadowOf(symptoms).getNextStartedActivity();
		Activity detail = Robolectric.buildActivity(SosiDetail.class, next).setup().get();
		assertEquals("Headaches", ((TextView) detail.findViewById(R.id.heading)).getText().toString());
		assertTrue(((TextView) detail.findViewById(R.id.text)).getText().toString()
				.startsWith("High Blood Pressure would cause headaches"));
		ImageView picture = detail.findViewById(R.id.image);
		// The picture is checked by the drawable resource it was created from.
		assertEquals(R.drawable.soisheadaches, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}
}

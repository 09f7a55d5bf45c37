/*
 * Builds the Tips tab and checks that the text it shows is the tips string resource, which begins
 * with the expected heading line.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Tips tab. */
@RunWith(RobolectricTestRunner.class)
public class TipsTest {
	@Test
	public void theTabShowsItsTips() {
		Activity tips = Robolectric.buildActivity(SosiTips.class).setup().get();
		// The layout's root is a container whose first child is the TextView holding the tips.
		ViewGroup scroll = (ViewGroup) ((ViewGroup) tips.findViewById(android.R.id.content)).getChildAt(0);
		String shown = ((TextView) scroll.getChildAt(0)).getText().toString();
		assertEquals(tips.getString(R.string.tips), shown);
		assertTrue(shown.startsWith("Tips for a healthy blood pressure"));
	}
}

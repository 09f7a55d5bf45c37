package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Charts tab: its legend, the line chart and the pie chart. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
	@Test
	public void legendListsTheSixBandsUnderItsHeader() {
		Activity charts = Robolectric.buildActivity(SosiCharts.class).setup().get();
		ListView legend = charts.findViewById(R.id.listView1);
		ListAdapter rows = legend.getAdapter();
		assertEquals(7, rows.getCount());
		assertEquals("Legend", ((TextView) rows.getView(0, null, legend)).getText().toString());
		String[] titles = { "Hypo_tension", "Good", "Pre_Hyper_Tension", "Hyper_Tension_Stage1",
				"Hyper_Tension_Stage2", "Hyper_Tension_Cresis" };
		int[] icons = { R.drawable.soismujnda, R.drawable.soiswhite, R.drawable.soisgreen, R.drawable.soisyelow,
				R.drawable.sosiblue, R.drawable.soisred };
		for (int i = 0; i < titles.length; i++) {
			View row = rows.getView(i + 1, null, legend);
			assertEquals(titles[i], ((TextView) row.findViewById(R.id.txtTitle)).getText().toString());
			ImageView icon = row.findViewById(R.id.imgIcon);
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}
}

/*
 * Checks the Charts tab through its three outputs: the legend adapter, the line chart screen
 * started by the linechart button, and the pie chart intent started by Efforts_bt_Graph. Readings
 * are seeded with Store.add before the tab is built. The chart screens are then built from the
 * captured intents so their content can be inspected.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalActivity;
import org.achartengine.model.CategorySeries;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

/** The Charts tab: its legend, the line chart and the pie chart. */
@RunWith(RobolectricTestRunner.class)
public class ChartsTest {
	@Test
	public void legendListsTheSixBandsUnderItsHeader() {
		Activity charts = Robolectric.buildActivity(SosiCharts.class).setup().get();
		ListView legend = charts.findViewById(R.id.listView1);
		ListAdapter rows = legend.getAdapter();
		// Seven rows: a header plus six bands. Row 0 is a bare TextView, while each band row
		// carries txtTitle and imgIcon.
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
			// getCreatedFromResId reports which drawable resource the icon was loaded from, so
			// each band's icon is checked by id.
			assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
		}
	}

	@Test
	public void lineChartDrawsTheThreeSeriesOfTheStoredReadings() {
		Store.add("Mar-6-2026", "9:00 PM", 120, 80, 70);
		Store.add("Mar-7-2026", "8:05 AM", 140, 90, 75);
		Activity charts = Robolectric.buildActivity(SosiCharts.class).setup().get();
		charts.findViewById(R.id.linechart).performClick();
		// The click only records the intent; the line chart screen is built from it next.
		Intent next = shadowOf(charts).getNextStartedActivity();
		assertEquals(SosiLineChart.class.getName(), next.getComponent().getClassName());

		Activity lineChart = Robolectric.buildActivity(SosiLineChart.class, next).setup().get();
		View chart = ((ViewGroup) lineChart.findViewById(R.id.Chart_layout)).getChildAt(0);
		// Laid out by hand at 100 by 140 pixels. With 140 as the largest value, each unit is one
		// pixel, so the expected line ends follow directly.
		chart.layout(0, 0, 100, 140);
		Canvas canvas = new Canvas(Bitmap.createBitmap(100, 140, Bitmap.Config.ARGB_8888));
		chart.draw(canvas);
		// x runs over the readings in order, y from 0 at the bottom to the largest value (140) at the top.
		int[] colors = { Color.GREEN, Color.MAGENTA, Color.YELLOW };
		// Pixel y is 140 minus the value. Systolic 120 and 140 give 20 and 0, diastolic 80 and 90
		// give 60 and 50, and pulse 70 and 75 give 70 and 65.
		float[][] ys = { { 20, 0 }, { 60, 50 }, { 70, 65 } };
		// Two readings give each series one segment, so there are three drawn lines in all, in
		// systolic, diastolic, pulse order.
		assertEquals(3, shadowOf(canvas).getLinePaintHistoryCount());
		for (int i = 0; i < 3; i++) {
			ShadowCanvas.LinePaintHistoryEvent line = shadowOf(canvas).getDrawnLine(i);
			assertEquals(colors[i], line.paint.getColor());
			assertEquals(0, line.startX, 0.01);
			assertEquals(ys[i][0], line.startY, 0.01);
			assertEquals(100, line.stopX, 0.01);
			assertEquals(ys[i][1], line.stopY, 0.01);
		}
	}

	@Test
	public void pieChartCountsEachReadingInOneBandCrisisFirst() {
		// The first five readings land one in each of the first five categories. The last three
		// all count in the sixth: 185 by its systolic value, and 150/125 and 165/120 by their
		// diastolic values. Their systolic values match readings counted lower, so the crisis test
		// must come first.
		int[][] readings = { { 100, 60 }, { 120, 80 }, { 135, 80 }, { 150, 90 }, { 165, 80 }, { 185, 90 },
				{ 150, 125 }, { 165, 120 } };
		for (int[] reading : readings) {
			Store.add("Mar-7-2026", "8:05 AM", reading[0], reading[1], 70);
		}
		Activity charts = Robolectric.buildActivity(SosiCharts.class).setup().get();
		charts.findViewById(R.id.Efforts_bt_Graph).performClick();
		Intent next = shadowOf(charts).getNextStartedActivity();
		assertEquals(GraphicalActivity.class.getName(), next.getComponent().getClassName());

		// The pie data travel in the intent as a serialized CategorySeries under
		// ChartFactory.SERIES, so the counts are read without drawing.
		CategorySeries perBand = (CategorySeries) next.getSerializableExtra(ChartFactory.SERIES);
		double[] counts = new double[perBand.getItemCount()];
		for (int i = 0; i < counts.length; i++) {
			counts[i] = perBand.getValue(i);
		}
		assertArrayEquals(new double[] { 1, 1, 1, 1, 1, 3 }, counts, 0);
		// Building GraphicalActivity from the intent checks that the pie screen opens.
		Robolectric.buildActivity(GraphicalActivity.class, next).setup();
	}
}

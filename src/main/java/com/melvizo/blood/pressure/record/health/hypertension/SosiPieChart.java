/*
 * Turns the stored blood pressure readings into a pie chart of six categories, from hypotension up
 * to crisis. getIntent first runs chartReading, which opens the bundled database, reads every row
 * of the readings table and adds each reading to one category count field. It then lays the counts
 * out as slices in the same order as a color list and returns the chart library's intent for
 * showing them. The count fields are the state shared between the two methods.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.melvizo.blood.pressure.record.health.hypertension.db.DBHelper;

import java.io.IOException;

import org.achartengine.ChartFactory;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * The counts hold the readings per category; in slice order they run from hypotensionCount to
 * crisisCount.
 */
public class SosiPieChart {
	int crisisCount = 0;
	int stage2Count = 0;
	int stage1Count = 0;
	int preHypertensionCount = 0;
	int goodCount = 0;
	int hypotensionCount = 0;
	private int goodSysLow;
	private int goodSysHigh;
	private int goodDiaLow;
	private int goodDiaHigh;
	private Context context;
	
	public SosiPieChart(Context context){
		this.context = context;
	}
	
	public Intent getIntent(Context context)
	{
		// Counts are only added to, never reset, so calling this twice on one instance counts
		// every stored reading twice.
		this.chartReading();
		
		// Slice, name and color are matched by position: index 0 pairs with the first add below
		// and MAGENTA, index 5 with the crisis slice and RED.
		int[] counts = { hypotensionCount, goodCount, preHypertensionCount, stage1Count, stage2Count, crisisCount };
	 
		/*
		 * Instantiating CategorySeries to plot Pie Chart
		 */
		CategorySeries distributionSeries = new CategorySeries("pie");
		//Adding a slice with its values and name to the Pie Chart
		distributionSeries.add("HYPO_TENSION",counts[0]);
		distributionSeries.add("GOOD",counts[1]);
		distributionSeries.add("PRE_HYPER_TENSION",counts[2]);
		distributionSeries.add("HYPER_TENSION_STAGE1",counts[3]);
		distributionSeries.add("HYPER_TENSION_STAGE2",counts[4]);
		distributionSeries.add("HYPER_TENSION_CRISIS",counts[5]);
	 
		// Colors to be used for the pie slices.
		
		int[] colors = new int[] { Color.MAGENTA,Color.WHITE,Color.GREEN,Color.YELLOW,Color.BLUE,Color.RED};
	 
		// Instantiating a renderer for the Pie Chart
		DefaultRenderer defaultRenderer = new DefaultRenderer();
		for(int color : colors){
			SimpleSeriesRenderer seriesRenderer = new SimpleSeriesRenderer();
			seriesRenderer.setColor(color);
			seriesRenderer.setChartValuesSpacing(5);
			seriesRenderer.setDisplayChartValues(true);
			seriesRenderer.setChartValuesTextSize(15);
			defaultRenderer.addSeriesRenderer(seriesRenderer);
		}
	 
		//Enable Zoom
		defaultRenderer.setZoomButtonsVisible(true);
		defaultRenderer.setApplyBackgroundColor(true);
		defaultRenderer.setBackgroundColor(Color.BLACK);
		defaultRenderer.setChartTitle("Blood Pressure Pie Chart");
		defaultRenderer.setChartTitleTextSize(30);
		defaultRenderer.setShowLabels(false);
		defaultRenderer.setZoomEnabled(false);
		defaultRenderer.setClickEnabled(false);
		defaultRenderer.setExternalZoomEnabled(false);
		defaultRenderer.setPanEnabled(false);
		defaultRenderer.setLegendTextSize(25);
		// The chart intent uses the context passed in here, while the database reads in
		// chartReading use the one given to the constructor.
		Intent intent = ChartFactory.getPieChartIntent(context, distributionSeries, defaultRenderer, "PieChart");
		return intent;
	}
	
	public void chartReading(){
		// These good-range limits are set in this method rather than read from any stored setting.
		goodSysLow = 110;

		goodSysHigh = 130;

		goodDiaLow = 70;
		goodDiaHigh = 85;
		DBHelper myDbHelper = new DBHelper(context);

		try {
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			// The IOException becomes an Error, which catch (Exception) handlers further up do not
			// catch.
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		Cursor cursor = null;
		// A failing query is swallowed and leaves cursor null, so no reading is counted.
		try {
			cursor = db.query("BP_Reading", null, null, null,
					null, null, null);
		} catch (Exception e) {

		}
		if ((cursor != null) && (cursor.getCount() > 0)) {
			int SystolicCol = cursor
					.getColumnIndex("SystolicCol");
			int DiastolicCol = cursor
					.getColumnIndex("DiastolicCol");
			try {
				for (int i = 0; i < cursor.getCount(); i++) {

					cursor.moveToPosition(i);
					String syss = cursor.getString(SystolicCol);
					String diaa = cursor.getString(DiastolicCol);
					// Values are stored as text and parsed here; the first row that fails to
					// parse, or any other error, ends the loop through the catch below, and the
					// counts made up to that row are kept.
					int sys = Integer.parseInt(syss);
					int Dia = Integer.parseInt(diaa);

					// Checks run from most to least severe and the first match wins. For example,
					// 150/80 misses crisis and stage 2 and lands in stage 1, and 125/95 also goes
					// to stage 1, because diastolic 95 matches there before the pre-hypertension
					// range, which also includes 95.
					if (sys >= 180 || Dia >= 120) {
						crisisCount++;
					} else if ((sys >= 160 && sys <= 179)
							|| (Dia >= 100 && Dia <= 119)) {
						stage2Count++;
					} else if ((sys >= 140 && sys <= 159)
							|| (Dia >= 95 && Dia <= 99)) {
						stage1Count++;
					} else if ((sys >= goodSysHigh && sys <= 139)
							|| (Dia >= goodDiaHigh && Dia <= 95)) {
						preHypertensionCount++;
					} else if (sys >= goodSysLow && Dia >= goodDiaLow) {
						if (Dia <= goodDiaHigh) {
							goodCount++;
						}
					} else {
						hypotensionCount++;
					}
				}
			} catch (Exception e) {
			}
		}
		// The cursor and the helper are closed even when no rows were read.
		if (cursor != null) {
			cursor.close();
		}
		myDbHelper.close();
	}
}

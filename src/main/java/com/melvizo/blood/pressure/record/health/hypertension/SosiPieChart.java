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
 * k0 to k5 count readings per category in slice order: k0 is hypotension and k5 is crisis.
 */
public class SosiPieChart {
	int k5 = 0;
	int k4 = 0;
	int k3 = 0;
	int k2 = 0;
	int k1 = 0;
	int k0 = 0;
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
		this.chartReading();
		
		// This index order must match the slice names below and the colors array.
		int[] Performance = { k0, k1, k2, k3, k4, k5 };
	 
		/*
		 * Instantiating CategorySeries to plot Pie Chart
		 */
		CategorySeries distributionSeries = new CategorySeries("pie");
		//Adding a slice with its values and name to the Pie Chart
		distributionSeries.add("HYPO_TENSION",Performance[0]);
		distributionSeries.add("GOOD",Performance[1]);
		distributionSeries.add("PRE_HYPER_TENSION",Performance[2]);
		distributionSeries.add("HYPER_TENSION_STAGE1",Performance[3]);
		distributionSeries.add("HYPER_TENSION_STAGE2",Performance[4]);
		distributionSeries.add("HYPER_TENSION_CRISIS",Performance[5]);
	 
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
		Intent intent = ChartFactory.getPieChartIntent(context, distributionSeries, defaultRenderer, "PieChart");
		return intent;
	}
	
	public void chartReading(){
		// These thresholds are fixed here, and nothing in this class reads stored settings.
		goodSysLow = 110;

		goodSysHigh = 130;

		goodDiaLow = 70;
		goodDiaHigh = 85;
		DBHelper myDbHelper = new DBHelper(context);

		try {
			// The database must be created before it is opened. An IO failure becomes an Error,
			// which callers that catch Exception will not stop.
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		SQLiteDatabase db = myDbHelper.getReadableDatabase();
		Cursor leadCursor = null;
		// If the query fails, the cursor stays null. When it is null or empty, every count stays
		// 0.
		try {
			leadCursor = db.query("BP_Reading", null, null, null,
					null, null, null);
		} catch (Exception e) {

		}
		if ((leadCursor != null) && (leadCursor.getCount() > 0)) {
			// getColumnIndex returns -1 for a missing column. getString then throws, and the catch
			// below ends the loop.
			int SystolicCol = leadCursor
					.getColumnIndex("SystolicCol");
			int DiastolicCol = leadCursor
					.getColumnIndex("DiastolicCol");
			// A non-numeric or null value throws and stops the loop. Rows read before it stay
			// counted, and the rest are skipped.
			try {
				for (int i = 0; i < leadCursor.getCount(); i++) {

					leadCursor.moveToPosition(i);
					String syss = leadCursor.getString(SystolicCol);
					String diaa = leadCursor.getString(DiastolicCol);
					int sys = Integer.parseInt(syss);
					int Dia = Integer.parseInt(diaa);

					// Checks run from most to least severe, so either value can raise the
					// category. For example 150/125 counts as crisis because Dia >= 120.
					if (sys >= 180 || Dia >= 120) {
						k5++;
					} else if ((sys >= 160 && sys <= 179)
							|| (Dia >= 100 && Dia <= 119)) {
						k4++;
					} else if ((sys >= 140 && sys <= 159)
							|| (Dia >= 95 && Dia <= 99)) {
						k3++;
					} else if ((sys >= goodSysHigh && sys <= 139)
							|| (Dia >= goodDiaHigh && Dia <= 95)) {
						k2++;
					} else if (sys >= goodSysLow && Dia >= goodDiaLow) {
						if (Dia <= goodDiaHigh) {
							k1++;
						}
					} else {
						k0++;
					}
				}
			} catch (Exception e) {
			}
		}
		if (leadCursor != null) {
			leadCursor.close();
		}
		myDbHelper.close();
	}
}

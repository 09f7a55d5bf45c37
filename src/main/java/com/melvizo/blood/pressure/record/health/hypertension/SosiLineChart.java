/*
 * Draws a line chart of every stored reading, with one series each for systolic, diastolic and
 * pulse. openChart reads all BP_Reading rows through DBHelper, parses the three stored text values
 * as integers and plots them against row position. It then places the chart view in the
 * Chart_layout container. This runs once from onCreate, so readings added later appear only when
 * the activity is created again.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.Activity;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;

import com.melvizo.blood.pressure.record.health.hypertension.db.DBHelper;

import java.io.IOException;

import org.achartengine.ChartFactory;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class SosiLineChart extends Activity {
	private View mChart;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sosiactivity_line__chart);
		
		//Load a chart based on data
		openChart();
	}
	
	
	/**************************** Load Chart Here ****************************************/
	private void openChart() {
		//get the data from db
		DBHelper myDbHelper = new DBHelper(getBaseContext());{      
		// Same create-then-open sequence as the home screen: an IOException becomes an Error and
		// an SQLException is rethrown.
		try { 
			myDbHelper.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		try { 
			myDbHelper.openDataBase();
		}

		catch(SQLException sqle){
			throw sqle;
		}
	SQLiteDatabase db = myDbHelper.getReadableDatabase();
	Cursor cursor = null;
	try {
		cursor = db.query("BP_Reading", null, null, null, null,null, null);
	} catch (Exception e) {
	}
	// Column positions are looked up once by name and reused for every row.
	int SystolicCol    = cursor.getColumnIndex("SystolicCol");
	int DiastolicCol    = cursor.getColumnIndex("DiastolicCol");
	int PulseCol    = cursor.getColumnIndex("PulseCol");
	
	XYSeries strSystolicSeries = new XYSeries("Systolic");
	XYSeries strDiastolicSeries = new XYSeries("Diastolic"); 
	XYSeries strPulseSeries = new XYSeries("Pulse");
	
	// The x value is the row's position in query order, not its date, so the first stored reading
	// sits at 0, the next at 1, and so on.
	for (int j=0;j<cursor.getCount();j++){
		
	
		cursor.moveToPosition(j);
		String syss = cursor.getString(SystolicCol);
		String diaa = cursor.getString(DiastolicCol);
		String pull = cursor.getString(PulseCol);
		
		
		// Readings are stored as text. Integer.parseInt throws NumberFormatException for any value
		// that is not a plain integer, and nothing here catches it.
		int sys = Integer.parseInt(syss);
		int Dia = Integer.parseInt(diaa);
		int pul = Integer.parseInt(pull);
		
	strSystolicSeries.add(j,sys);
	strDiastolicSeries.add(j,Dia);
	strPulseSeries.add(j, pul);
	}	
	cursor.close();
	myDbHelper.close();
	 

	// Series are matched to renderers by position, so this order must match the addSeriesRenderer
	// calls below: systolic green, diastolic magenta, pulse yellow.
	XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();
	dataset.addSeries(strSystolicSeries);
	dataset.addSeries(strDiastolicSeries);
	dataset.addSeries(strPulseSeries);
	
    XYSeriesRenderer strSystolicRenderer = new XYSeriesRenderer();
	strSystolicRenderer.setColor(Color.GREEN);
	strSystolicRenderer.setPointStyle(PointStyle.CIRCLE);
	strSystolicRenderer.setFillPoints(true);
	strSystolicRenderer.setLineWidth(2);
	strSystolicRenderer.setDisplayChartValues(true);

    XYSeriesRenderer strDiastolicRenderer = new XYSeriesRenderer();
	strDiastolicRenderer.setColor(Color.MAGENTA);
	strDiastolicRenderer.setPointStyle(PointStyle.CIRCLE);
	strDiastolicRenderer.setFillPoints(true);
	strDiastolicRenderer.setLineWidth(2);
	strDiastolicRenderer.setDisplayChartValues(true);
	
    XYSeriesRenderer strPulseRenderer = new XYSeriesRenderer();
	strPulseRenderer.setColor(Color.YELLOW);
	strPulseRenderer.setPointStyle(PointStyle.CIRCLE);
	strPulseRenderer.setFillPoints(true);
	strPulseRenderer.setLineWidth(2);
	strPulseRenderer.setDisplayChartValues(true);

	 XYMultipleSeriesRenderer multiRenderer = new XYMultipleSeriesRenderer();  
	 
	 // Zero x labels hides the row-position numbers on the x axis.
	 multiRenderer.setXLabels(0);

	 multiRenderer.setChartTitle("Blood Pressure Line Chart");
	 multiRenderer.setYTitle("Values");

     multiRenderer.addSeriesRenderer(strSystolicRenderer);
     multiRenderer.addSeriesRenderer(strDiastolicRenderer);
     multiRenderer.addSeriesRenderer(strPulseRenderer);
     

     LinearLayout chartContainer = (LinearLayout) findViewById(R.id.Chart_layout);
     mChart = ChartFactory.getLineChartView(getBaseContext(), dataset, multiRenderer);
     chartContainer.addView(mChart);
     
     
	}}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}

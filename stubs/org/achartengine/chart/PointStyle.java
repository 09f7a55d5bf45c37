/*
 * Stand-in for the AChartEngine charting library, which no registry here serves: it keeps only
 * the members this app calls and draws its charts plainly.
 */
package org.achartengine.chart;

public enum PointStyle {
	CIRCLE
}

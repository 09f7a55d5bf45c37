/*
 * Stand-in for the AChartEngine charting library, which no registry here serves: it keeps only
 * the members this app calls and draws its charts plainly.
 */
package org.achartengine.renderer;

import java.io.Serializable;

/** How one series is drawn; this plain drawing reads its colour alone. */
public class SimpleSeriesRenderer implements Serializable {
	private int color;

	public void setColor(int color) {
		this.color = color;
	}

	public int getColor() {
		return color;
	}

	public void setChartValuesSpacing(float spacing) {
	}

	public void setDisplayChartValues(boolean display) {
	}

	public void setChartValuesTextSize(float textSize) {
	}
}

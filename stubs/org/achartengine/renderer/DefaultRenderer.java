/*
 * Stand-in for the AChartEngine charting library, which no registry here serves: it keeps only
 * the members this app calls and draws its charts plainly.
 */
package org.achartengine.renderer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** The series renderers, by position, and the chart's background; other settings are not drawn. */
public class DefaultRenderer implements Serializable {
	private final List<SimpleSeriesRenderer> renderers = new ArrayList<SimpleSeriesRenderer>();
	private boolean applyBackgroundColor;
	private int backgroundColor;

	public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
		renderers.add(renderer);
	}

	public SimpleSeriesRenderer getSeriesRendererAt(int index) {
		return renderers.get(index);
	}

	public void setApplyBackgroundColor(boolean apply) {
		applyBackgroundColor = apply;
	}

	public void setBackgroundColor(int color) {
		backgroundColor = color;
	}

	/** The background colour if one is to be applied, else 0 (transparent). */
	public int getBackgroundColor() {
		return applyBackgroundColor ? backgroundColor : 0;
	}

	public void setZoomButtonsVisible(boolean visible) {
	}

	public void setChartTitle(String title) {
	}

	public void setChartTitleTextSize(float textSize) {
	}

	public void setShowLabels(boolean show) {
	}

	public void setZoomEnabled(boolean enabled) {
	}

	public void setClickEnabled(boolean enabled) {
	}

	public void setExternalZoomEnabled(boolean enabled) {
	}

	public void setPanEnabled(boolean enabled) {
	}

	public void setLegendTextSize(float textSize) {
	}
}

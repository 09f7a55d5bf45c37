/*
 * Stand-in for the AChartEngine charting library, which no registry here serves: it keeps only
 * the members this app calls and draws its charts plainly.
 */
package org.achartengine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** One value per category, in the order they were added. */
public class CategorySeries implements Serializable {
	private final List<Double> values = new ArrayList<Double>();

	public CategorySeries(String title) {
	}

	/** Keeps the value; the plain pie shows no labels, so the category's name is not kept. */
	public void add(String category, double value) {
		values.add(value);
	}

	public int getItemCount() {
		return values.size();
	}

	public double getValue(int index) {
		return values.get(index);
	}
}

/*
 * Stand-in for the AChartEngine charting library, which no registry here serves: it keeps only
 * the members this app calls and draws its charts plainly.
 */
package org.achartengine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartFactory {
	public static final String SERIES = "series";
	public static final String RENDERER = "renderer";

	/**
	 * A view that draws each series as a line through its points, in the colour and width of the
	 * renderer at the same position. Both axes start at 0 and end at the largest value.
	 */
	public static View getLineChartView(Context context, final XYMultipleSeriesDataset dataset,
			final XYMultipleSeriesRenderer renderer) {
		return new View(context) {
			@Override
			protected void onDraw(Canvas canvas) {
				double maxX = 1, maxY = 1;
				for (int s = 0; s < dataset.getSeriesCount(); s++) {
					XYSeries series = dataset.getSeriesAt(s);
					for (int i = 0; i < series.getItemCount(); i++) {
						maxX = Math.max(maxX, series.getX(i));
						maxY = Math.max(maxY, series.getY(i));
					}
				}
				float w = getWidth(), h = getHeight();
				for (int s = 0; s < dataset.getSeriesCount(); s++) {
					XYSeries series = dataset.getSeriesAt(s);
					XYSeriesRenderer r = (XYSeriesRenderer) renderer.getSeriesRendererAt(s);
					Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setColor(r.getColor());
					paint.setStrokeWidth(r.getLineWidth());
					float lastX = 0, lastY = 0;
					for (int i = 0; i < series.getItemCount(); i++) {
						float x = (float) (series.getX(i) / maxX * w);
						float y = (float) (h - series.getY(i) / maxY * h);
						if (i > 0) {
							canvas.drawLine(lastX, lastY, x, y, paint);
						}
						canvas.drawCircle(x, y, 2 * r.getLineWidth(), paint);
						lastX = x;
						lastY = y;
					}
				}
			}
		};
	}

	/** An Intent that opens GraphicalActivity on a pie of the series, one slice per category. */
	public static Intent getPieChartIntent(Context context, CategorySeries dataset,
			DefaultRenderer renderer, String activityTitle) {
		Intent intent = new Intent(context, GraphicalActivity.class);
		intent.putExtra(SERIES, dataset);
		intent.putExtra(RENDERER, renderer);
		intent.putExtra(Intent.EXTRA_TITLE, activityTitle);
		return intent;
	}
}

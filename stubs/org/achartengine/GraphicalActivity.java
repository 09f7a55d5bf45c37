/*
 * Stand-in for the AChartEngine charting library, which no registry here serves: it keeps only
 * the members this app calls and draws its charts plainly.
 */
package org.achartengine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.View;

import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;

/** Shows the pie chart that ChartFactory.getPieChartIntent asks for. */
public class GraphicalActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		setTitle(intent.getStringExtra(Intent.EXTRA_TITLE));
		final CategorySeries series = (CategorySeries) intent.getSerializableExtra(ChartFactory.SERIES);
		final DefaultRenderer renderer = (DefaultRenderer) intent.getSerializableExtra(ChartFactory.RENDERER);
		setContentView(new View(this) {
			@Override
			protected void onDraw(Canvas canvas) {
				canvas.drawColor(renderer.getBackgroundColor());
				double total = 0;
				for (int i = 0; i < series.getItemCount(); i++) {
					total += series.getValue(i);
				}
				float size = Math.min(getWidth(), getHeight()) * 0.9f;
				RectF oval = new RectF((getWidth() - size) / 2, (getHeight() - size) / 2,
						(getWidth() + size) / 2, (getHeight() + size) / 2);
				float start = -90;
				// Only coloured slices are drawn here, with no labels, legend or chart title, all
				// of which AChartEngine's own pie chart can draw.
				for (int i = 0; i < series.getItemCount() && total > 0; i++) {
					float sweep = (float) (series.getValue(i) / total * 360);
					Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
					paint.setColor(renderer.getSeriesRendererAt(i).getColor());
					canvas.drawArc(oval, start, sweep, true, paint);
					start += sweep;
				}
			}
		});
	}
}

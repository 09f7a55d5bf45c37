/*
 * Fills a detail screen from the intent that opened it. The layout is set first so the heading,
 * text and image views exist. The two texts then come from string extras, and the picture comes
 * from an int extra used as a drawable resource id.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one symptom: the extras "Value" (heading), "Value1" (text) and "image_string" (drawable id).
 */
public class SosiDetail extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sosiactivity_detail);
		Bundle extras = getIntent().getExtras();
		((TextView) findViewById(R.id.heading)).setText(extras.getString("Value"));
		((TextView) findViewById(R.id.text)).setText(extras.getString("Value1"));
		((ImageView) findViewById(R.id.image)).setImageResource(extras.getInt("image_string"));
	}
}

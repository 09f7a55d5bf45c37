package com.melvizo.blood.pressure.record.health.hypertension;

import android.app.Activity;
import android.os.Bundle;

/**
 * The Tips tab: its layout shows the tips text.
 */
public class SosiTips extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sosiactivity_tips);
	}
}

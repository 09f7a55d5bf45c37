package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The Readings tab: its list, the edit popup, Save and Email. */
@RunWith(RobolectricTestRunner.class)
public class ReadingsTest {
	/** The file that both email buttons attach. */
	private static final File LOG = new File(Environment.getExternalStorageDirectory(), "BP Records/BP Record.ics");

	@Test
	public void saveWritesEachReadingOnceToTheAttachedFile() throws Exception {
		Activity home = Robolectric.buildActivity(SosiHome.class).setup().get();
		home.findViewById(R.id.addButton).performClick();
		home.findViewById(R.id.upButton1).performClick();
		home.findViewById(R.id.addButton).performClick();

		Activity readings = Robolectric.buildActivity(SosiReadings.class).setup().get();
		readings.findViewById(R.id.save).performClick();
		assertEquals("Save Record Successfully in Phone Memory", ShadowToast.getTextOfLatestToast());
		String log = new String(Files.readAllBytes(LOG.toPath()), StandardCharsets.UTF_8);
		assertEquals(2, log.split("BEGIN:Blood Pressure Log", -1).length - 1);
		assertEquals(1, log.split("Systolic:120\n", -1).length - 1);
		assertEquals(1, log.split("Systolic:121\n", -1).length - 1);
		assertFalse(log.contains("null"));

		readings.findViewById(R.id.save).performClick();
		assertEquals(log, new String(Files.readAllBytes(LOG.toPath()), StandardCharsets.UTF_8));
	}
}

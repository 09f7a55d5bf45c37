/*
 * Starts the app as the launcher does. The manifest's launch intent must name the splash, which
 * must finish on its own and start SosiMainActivity. The main screen is then built from that
 * captured intent, and each of its six tabs is checked for its icon and content screen. Each
 * content screen is then built. mainScreenOpenedBy holds the shared wait and check.
 */
package com.melvizo.blood.pressure.record.health.hypertension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.melvizo.blood.pressure.record.health.hypertension.splash.SosiSplash_Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTabHost;

/** The app as its user starts it: the launcher's splash, then the main screen's six tabs. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/** Waits up to 10 s from start for the splash to finish, and returns the main screen's intent. */
	private static Intent mainScreenOpenedBy(Activity splash, long start) throws InterruptedException {
		// Polls every 50 ms on the wall clock and stops as soon as the splash is finishing. The 10
		// s cap turns a splash that never finishes into a failed assertion rather than a hung run.
		while (!splash.isFinishing() && System.currentTimeMillis() - start < 10000) {
			Thread.sleep(50);
		}
		assertTrue("the splash finishes", splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(SosiMainActivity.class.getName(), next.getComponent().getClassName());
		return next;
	}

	@Test
	public void splashOpensTheMainScreenWithItsSixTabs() throws Exception {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
		assertEquals(SosiSplash_Screen.class.getName(), launch.getComponent().getClassName());

		long start = System.currentTimeMillis();
		Activity splash = Robolectric.buildActivity(SosiSplash_Screen.class, launch).setup().get();
		Intent next = mainScreenOpenedBy(splash, start);
		// The bound of 2900 ms leaves 100 ms of slack below the 3 s delay.
		assertTrue("after its 3 s", System.currentTimeMillis() - start >= 2900);

		SosiMainActivity main = Robolectric.buildActivity(SosiMainActivity.class, next).setup().get();
		ShadowTabHost host = shadowOf(main.getTabHost());
		String[] tags = { "Home", "Readings", "Charts", "Settings", "Symtoms", "Tips" };
		int[] icons = { R.drawable.soishome_btn, R.drawable.soisreading_btn, R.drawable.soischart_btn,
				R.drawable.soissetting_btn, R.drawable.soissymptoms_button, R.drawable.soistips };
		Class<?>[] screens = { SosiHome.class, SosiReadings.class, SosiCharts.class, SosiSettings.class,
				SosiSymtoms.class, SosiTips.class };
		for (int i = 0; i < tags.length; i++) {
			ShadowTabHost.ShadowTabSpec tab = shadowOf(host.getSpecByTag(tags[i]));
			assertEquals(icons[i], shadowOf(tab.getIndicatorIcon()).getCreatedFromResId());
			Intent screen = tab.getContentAsIntent();
			assertEquals(screens[i].getName(), screen.getComponent().getClassName());
			// Each content screen is built and set up, so a tab whose screen throws on start fails
			// here.
			Robolectric.buildActivity(screens[i].asSubclass(Activity.class), screen).setup();
		}
	}

	@Test
	public void splashTurnedDuringItsDelayOpensTheMainScreenOnce() throws Exception {
		ActivityController<SosiSplash_Screen> controller = Robolectric.buildActivity(SosiSplash_Screen.class).setup();
		// recreate replaces the splash during its delay, as turning the device would; get then
		// returns the new instance.
		controller.recreate();
		Activity splash = controller.get();
		mainScreenOpenedBy(splash, System.currentTimeMillis());
		// mainScreenOpenedBy already took one started intent. Finding no further one shows the
		// main screen was started once, not once per instance.
		assertNull("the splash that was turned opens nothing", shadowOf(splash).getNextStartedActivity());
	}
}

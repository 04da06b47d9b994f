/*
 * Stands in for the device's launcher: fires the launcher intent at the manifest's launcher
 * activity, follows each activity that the app starts and prints each screen. Run it with
 * `mvn test -Dtest=Launcher` (it is no test of its own).
 */
package com.vallavik.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void launch() throws Exception {
		Device.boot();
		Activity screen = Device.launch();
		while (screen != null) {
			System.out.println(Device.screen(screen));
			Activity current = screen;
			screen = null;
			long end = System.currentTimeMillis() + 3000;
			while (screen == null && System.currentTimeMillis() < end) {
				Device.waitFor(() -> true);
				Intent started = shadowOf(current).peekNextStartedActivity();
				if (started != null) {
					screen = Device.next(Device.activityClass(started));
				}
				Thread.sleep(50);
			}
		}
	}
}

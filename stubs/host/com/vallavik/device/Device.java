/*
 * Stands in for the Android device that runs the app, under Robolectric: it starts the payment
 * server stand-in, answers RoboSpice's bind of NetworkSpiceService as Android would, runs the main
 * looper while background work finishes, starts each activity that another one asks for and
 * prints a screen's title and texts.
 */
package com.vallavik.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.vallavik.mobile.network.NetworkSpiceService;
import com.vallavik.server.PaymentServer;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Device {

	/** Starts the payment server and binds NetworkSpiceService for RoboSpice. */
	public static PaymentServer boot() throws Exception {
		// A new device has a new database: ORMLite's helper must not outlive the last one
		OpenHelperManager.setHelper(null);
		PaymentServer server = new PaymentServer();
		server.start();
		Application app = RuntimeEnvironment.getApplication();
		Intent bind = new Intent(app, NetworkSpiceService.class);
		NetworkSpiceService service = Robolectric.buildService(NetworkSpiceService.class, bind).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(
				new ComponentName(app, NetworkSpiceService.class), service.onBind(bind));
		// Android tells a connection of a lost service only, not of an unbind
		shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false);
		return server;
	}

	/** Fires the launcher intent at the manifest's launcher activity and returns that activity. */
	public static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
	}

	@SuppressWarnings("unchecked")
	static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
		return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
	}

	/** Runs the main looper until the condition holds; fails after 20 s. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Waits for the next activity that the app starts and brings it up; its class must match. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Class<T> expected) {
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		if (!started[0].getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("started " + started[0].getComponent().getClassName());
		}
		return Robolectric.buildActivity(expected, started[0]).setup().get();
	}

	/** The activity's title and the texts of its visible views, one a line. */
	public static String screen(Activity activity) {
		StringBuilder text = new StringBuilder("== " + activity.getClass().getSimpleName() + ": "
				+ activity.getTitle() + "\n");
		texts(activity.getWindow().getDecorView(), text);
		return text.toString();
	}

	private static void texts(View view, StringBuilder text) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence shown = ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint();
			if (shown != null && shown.length() > 0) {
				text.append("  ").append(shown).append('\n');
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				texts(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}

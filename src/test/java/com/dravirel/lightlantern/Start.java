/*
 * Launches MainActivity through Robolectric and replays the whitespace-separated steps of the
 * "steps" property, printing a snapshot after each one. The state method builds that snapshot and
 * is also what MainActivityTest compares against.
 */
package com.dravirel.lightlantern;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start here, not a test: Robolectric, the phone, opens MainActivity as the launcher
 * does, then plays the steps of the system property "steps" and prints what the app shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() {
		// Sends Log output to stdout, so ad logs appear between the printed states.
		ShadowLog.stream = System.out;
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
		System.out.println("start: " + state(app.get()));
		// With no property, "" trims and splits into one empty token, which the "" case skips, so
		// only the start line is printed.
		for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
			switch (step) {
			case "tap":
				app.get().findViewById(R.id.mudarModo).performClick();
				break;
			case "hold":
				app.get().findViewById(R.id.mudarModo).performLongClick();
				break;
			case "pause":
				// "pause" and "resume" pair up: stop here, then restart before resuming.
				app.pause().stop();
				break;
			case "resume":
				app.restart().resume();
				break;
			case "restart":
				// A new activity is built after destroy, so only stored preferences carry over.
				app.pause().stop().destroy();
				app = Robolectric.buildActivity(MainActivity.class).setup();
				break;
			case "":
				// Skips the print for empty tokens.
				continue;
			default:
				throw new IllegalArgumentException("unknown step: " + step);
			}
			System.out.println(step + ": " + state(app.get()));
		}
	}

	/** What the activity shows: its screen colour, mode image, brightness, torch and saved mode. */
	static String state(MainActivity activity) {
		Camera camera = ReflectionHelpers.getField(activity, "camera");
		// The torch counts as on only with a camera, a running preview and torch flash mode; a
		// null camera gives off.
		boolean torch = camera != null && shadowOf(camera).isPreviewing()
				&& Camera.Parameters.FLASH_MODE_TORCH.equals(camera.getParameters().getFlashMode());
		// Resource id the button background came from, printed below by its entry name.
		int image = shadowOf(activity.findViewById(R.id.next_level_button).getBackground()).getCreatedFromResId();
		// %08x prints the colour as eight hex digits; saved reads "estado", defaulting to 0.
		return String.format("screen=%08x image=%s brightness=%s torch=%s saved=%d",
				((ColorDrawable) activity.findViewById(R.id.rl_bg).getBackground()).getColor(),
				activity.getResources().getResourceEntryName(image),
				activity.getWindow().getAttributes().screenBrightness, torch ? "on" : "off",
				PreferenceManager.getDefaultSharedPreferences(activity).getInt("estado", 0));
	}
}

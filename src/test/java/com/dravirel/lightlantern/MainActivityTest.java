/*
 * Checks MainActivity's light modes under Robolectric by clicking and long-clicking the mudarModo
 * view and driving lifecycle calls, then comparing the string Start.state builds from the
 * activity. Each test calls setup itself on the fresh controller in the app field; the constants
 * hold whole expected snapshots.
 */
package com.dravirel.lightlantern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Ends at "saved=" so callers append the stored mode: 0 on first start, where nothing is
	 * stored yet, and 1 after tapping back round to torch.
	 */
	private static final String TORCH = "screen=ff000000 image=wb1 brightness=-1.0 torch=on saved=";
	private static final String SCREEN = "screen=ffffffff image=wb2 brightness=1.0 torch=off saved=2";
	private static final String BOTH = "screen=ffffffff image=wb3 brightness=1.0 torch=on saved=3";
	private static final String STAY_ON = "screen=ff000000 image=wb brightness=-1.0 torch=on saved=4";

	/**
	 * Built but not yet created, so views exist only after a test calls setup.
	 */
	private ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class);

	private String tap() {
		app.get().findViewById(R.id.mudarModo).performClick();
		return Start.state(app.get());
	}

	private String hold() {
		app.get().findViewById(R.id.mudarModo).performLongClick();
		return Start.state(app.get());
	}

	@Test
	public void firstStartShowsTorchModeAndLightsTorch() {
		app.setup();
		assertEquals(TORCH + "0", Start.state(app.get()));
	}

	@Test
	public void startShowsEachSavedMode() {
		String[] shown = { SCREEN, BOTH, STAY_ON };
		// Each mode maps to shown[mode - 2], e.g. mode 3 gives BOTH; commit writes synchronously,
		// so the next activity starts with that mode.
		for (int mode = 2; mode <= 4; mode++) {
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
					.putInt("estado", mode).commit();
			app = Robolectric.buildActivity(MainActivity.class).setup();
			assertEquals(shown[mode - 2], Start.state(app.get()));
			// Tears each activity down before the loop builds the next one.
			app.pause().stop().destroy();
		}
	}

	@Test
	public void tapCyclesTorchScreenBothAndSavesEach() {
		app.setup();
		assertEquals(SCREEN, tap());
		assertEquals(BOTH, tap());
		assertEquals(TORCH + "1", tap());
	}

	@Test
	public void longPressEntersStayOnModeWhereTapsChangeNothingAndLeavesToTorch() {
		app.setup();
		tap();
		assertEquals(STAY_ON, hold());
		// In stay-on mode a tap must leave the snapshot unchanged.
		assertEquals(STAY_ON, tap());
		assertEquals(TORCH + "1", hold());
	}

	@Test
	public void torchFollowsTheActivityAndCameraIsReleasedInTheBackground() {
		app.setup();
		assertTrue(Start.state(app.pause().get()).contains("torch=off"));
		assertTrue(Start.state(app.resume().get()).contains("torch=on"));
		// Read by reflection so its shadow can report release after stop.
		Camera camera = ReflectionHelpers.getField(app.get(), "camera");
		app.pause().stop();
		assertTrue(shadowOf(camera).isReleased());
		assertTrue(Start.state(app.restart().resume().get()).contains("torch=on"));
		tap();
		assertEquals(SCREEN, Start.state(app.pause().resume().get()));
		hold();
		assertEquals(STAY_ON, Start.state(app.pause().stop().get()));
		// Read again so the release check covers whatever camera the activity holds now.
		camera = ReflectionHelpers.getField(app.get(), "camera");
		app.destroy();
		assertTrue(shadowOf(camera).isReleased());
	}

	/**
	 * Makes Camera.open throw, so the activity runs as if no camera exists and BOTH is expected
	 * with the torch off.
	 */
	@Implements(Camera.class)
	public static class ShadowNoCamera {
		@Implementation
		protected static Camera open() {
			throw new RuntimeException("no camera");
		}
	}

	@Test
	@Config(shadows = ShadowNoCamera.class)
	public void screenModesWorkWithoutCamera() {
		app.setup();
		assertEquals(SCREEN, tap());
		assertEquals(BOTH.replace("torch=on", "torch=off"), tap());
	}

	@Test
	public void adIsShownOnFirstTapAndOnlyReloadedAfterItCloses() {
		app.setup();
		tap();
		tap();
		tap();
		// Three taps must produce exactly one log under the tag InterstitialAd.show writes.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}
}

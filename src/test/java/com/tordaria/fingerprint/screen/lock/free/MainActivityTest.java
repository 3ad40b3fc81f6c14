/*
 * Robolectric tests of MainActivity's settings screen cover two controls. The first is a counter
 * from one to nine, changed by plus and minus buttons and saved under the animation counter key.
 * The second is a lock switch, saved under the lock status key, that starts or stops
 * LockScreenService. Each test reads the same shared preferences file the activity writes, and
 * checks both the view and the stored value.
 */
package com.tordaria.fingerprint.screen.lock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lormelio.fingerprint.screen.lock.free.R;
import com.tordaria.fingerprint.screen.lock.free.constant.Constant;
import com.tordaria.fingerprint.screen.lock.free.service.LockScreenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Opened with the same name and mode the tests seed, so values committed here before setup are
	 * what the activity loads.
	 */
	private final SharedPreferences prefs = app.getSharedPreferences(Constant.SETTING_PREFERENCE, Context.MODE_PRIVATE);

	private String count(MainActivity activity) {
		// The count is read as the text of the lockImg view.
		return ((TextView) activity.findViewById(R.id.lockImg)).getText().toString();
	}

	@Test
	public void showsSavedCountAndLockStatus() {
		prefs.edit().putInt(Constant.SETTING_ANIMATION_COUNTER, 4).putBoolean(Constant.SETTING_LOCKSCREEN_STATUS, true).commit();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("4", count(activity));
		assertTrue(((CheckBox) activity.findViewById(R.id.lockCheckBox)).isChecked());
	}

	@Test
	public void plusAndMinusChangeAndSaveTheCount() {
		// With fresh preferences the count starts at 1, so two plus presses and one minus press
		// give 3 and then 2.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.findViewById(R.id.addd).performClick();
		activity.findViewById(R.id.addd).performClick();
		activity.findViewById(R.id.subbb).performClick();
		assertEquals("2", count(activity));
		assertEquals(2, prefs.getInt(Constant.SETTING_ANIMATION_COUNTER, 0));
	}

	@Test
	public void countStaysBetweenOneAndNine() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// From the starting 1, minus is refused with a toast and nothing is saved, so the key
		// stays absent.
		activity.findViewById(R.id.subbb).performClick();
		assertEquals("1", count(activity));
		assertEquals("Limit is going to low.", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.contains(Constant.SETTING_ANIMATION_COUNTER));
		// From 1, the eighth press reaches 9 and saves it; the ninth is refused with the exceed
		// toast, leaving 9 stored.
		for (int i = 0; i < 9; i++) {
			activity.findViewById(R.id.addd).performClick();
		}
		assertEquals("9", count(activity));
		assertEquals("Limit is going to exceed.", ShadowToast.getTextOfLatestToast());
		assertEquals(9, prefs.getInt(Constant.SETTING_ANIMATION_COUNTER, 0));
	}

	@Test
	public void tapOnLockLayoutTurnsTheLockOnAndOff() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		CheckBox checkBox = (CheckBox) activity.findViewById(R.id.lockCheckBox);
		// The first tap ticks the box, saves true and starts the service; the second tap reverses
		// all three and stops it.
		activity.findViewById(R.id.lockLayout).performClick();
		assertTrue(checkBox.isChecked());
		assertTrue(prefs.getBoolean(Constant.SETTING_LOCKSCREEN_STATUS, false));
		// The started and stopped intents are taken from queues, so each check sees the intent
		// from the tap just before it.
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		activity.findViewById(R.id.lockLayout).performClick();
		assertFalse(checkBox.isChecked());
		assertFalse(prefs.getBoolean(Constant.SETTING_LOCKSCREEN_STATUS, true));
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
	}
}

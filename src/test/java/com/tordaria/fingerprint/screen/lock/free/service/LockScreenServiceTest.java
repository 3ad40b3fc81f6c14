/*
 * Robolectric tests of how the app answers system broadcasts. While LockScreenService exists, a
 * screen-off broadcast launches LockScreenActivity as a new task. Screen-on launches nothing, and
 * neither does screen-off once the service is destroyed. A boot broadcast starts the service only
 * when the lock status preference is true.
 */
package com.tordaria.fingerprint.screen.lock.free.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.tordaria.fingerprint.screen.lock.free.LockScreenActivity;
import com.tordaria.fingerprint.screen.lock.free.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenServiceTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Idling lets the registered receivers run; the result is the next queued started activity, or
	 * null when the broadcast started none.
	 */
	private Intent send(String action) {
		app.sendBroadcast(new Intent(action));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(app).getNextStartedActivity();
	}

	@Test
	public void screenOffWhileServiceRunsStartsLockScreen() {
		Robolectric.buildService(LockScreenService.class).create();
		Intent started = send(Intent.ACTION_SCREEN_OFF);
		assertEquals(LockScreenActivity.class.getName(), started.getComponent().getClassName());
		// The flag is required because the start comes from a non-activity context rather than
		// from an activity.
		assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void screenOnAndScreenOffAfterStopStartNothing() {
		ServiceController<LockScreenService> service = Robolectric.buildService(LockScreenService.class).create();
		assertNull(send(Intent.ACTION_SCREEN_ON));
		service.destroy();
		assertNull(send(Intent.ACTION_SCREEN_OFF));
	}

	@Test
	public void bootStartsServiceOnlyWhenLockIsOn() {
		// With the lock status preference never set, boot starts no service.
		send(Intent.ACTION_BOOT_COMPLETED);
		assertNull(shadowOf(app).getNextStartedService());
		app.getSharedPreferences(Constant.SETTING_PREFERENCE, Context.MODE_PRIVATE).edit().putBoolean(Constant.SETTING_LOCKSCREEN_STATUS, true).commit();
		send(Intent.ACTION_BOOT_COMPLETED);
		assertEquals(LockScreenService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}
}

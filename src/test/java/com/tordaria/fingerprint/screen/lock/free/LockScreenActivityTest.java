/*
 * Robolectric tests of LockScreenActivity cover four areas: the clock, date and battery readouts;
 * the press-to-scan unlock, which compares presses with the saved animation counter; and the
 * blocking of back, keys, calls and backgrounding. Each test seeds the counter in shared
 * preferences before building the activity through its full lifecycle. It then drives the activity
 * with broadcasts and synthetic touch events. Posted work runs only when a test idles or advances
 * the main looper, so each step that expects a change does one of these first.
 */
package com.tordaria.fingerprint.screen.lock.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lormelio.fingerprint.screen.lock.free.R;
import com.tordaria.fingerprint.screen.lock.free.constant.Constant;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LockScreenActivityTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * The count is committed before setup runs onCreate, so the activity reads this value rather
	 * than an older one.
	 */
	private LockScreenActivity start(int scanCount) {
		app.getSharedPreferences(Constant.SETTING_PREFERENCE, Context.MODE_PRIVATE).edit().putInt(Constant.SETTING_ANIMATION_COUNTER, scanCount).commit();
		return Robolectric.buildActivity(LockScreenActivity.class).setup().get();
	}

	private String text(LockScreenActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Sends a battery level and returns the resource id the battery image background was built
	 * from; idling first lets the activity's receiver handle the broadcast.
	 */
	private int battery(LockScreenActivity activity, int level) {
		app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level));
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(activity.findViewById(R.id.batteryImg).getBackground()).getCreatedFromResId();
	}

	private void touch(View box, int action) {
		// All times, coordinates and meta state are zero, so the event lands at the view's origin.
		box.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	/**
	 * A press and release with no clock advance between them, giving the shortest possible hold;
	 * the idle then runs whatever the release posted.
	 */
	private View quickScan(LockScreenActivity activity) {
		View box = activity.findViewById(R.id.box);
		touch(box, MotionEvent.ACTION_DOWN);
		touch(box, MotionEvent.ACTION_UP);
		shadowOf(Looper.getMainLooper()).idle();
		return box;
	}

	@Test
	public void showsTimeDateAndBattery() {
		LockScreenActivity activity = start(1);
		((TextView) activity.findViewById(R.id.timeTxt)).setText("");
		((TextView) activity.findViewById(R.id.dateTxt)).setText("");
		// Both fields were just cleared, so the patterns below can only match if this tick rewrote
		// them.
		app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
		shadowOf(Looper.getMainLooper()).idle();
		// Two-digit hour and minute such as 09:05, and a date such as Monday, 3 March.
		assertTrue(text(activity, R.id.timeTxt).matches("\\d\\d:\\d\\d"));
		assertTrue(text(activity, R.id.dateTxt).matches("[A-Z][a-z]+day, \\d{1,2} [A-Z][a-z]+"));
		// A level of 45 maps to bet_4, and the text shows the raw level with a percent sign.
		assertEquals(R.drawable.bet_4, battery(activity, 45));
		assertEquals("45%", text(activity, R.id.bateryTxt));
	}

	@Test
	public void batteryImageBelowTenAndAtFull() {
		LockScreenActivity activity = start(1);
		// 5, below ten, still gets bet_1 and 100 gets bet_10, the two ends of the image range.
		assertEquals(R.drawable.bet_1, battery(activity, 5));
		assertEquals(R.drawable.bet_10, battery(activity, 100));
	}

	@Test
	public void quickScanMatchingCountUnlocks() {
		LockScreenActivity activity = start(1);
		quickScan(activity);
		// With a saved count of 1, one quick press matches; the message shows at once, while
		// finishing waits.
		assertEquals("Access Granted..", text(activity, R.id.errorTextView));
		assertFalse(activity.isFinishing());
		// Advancing one second of looper time runs the delayed finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void scanNotMatchingCountIsDeniedAndNextPressClears() {
		// A count of 2 against one quick press is denied; after a second the activity stays open,
		// and the next press-down empties the message.
		LockScreenActivity activity = start(2);
		View box = quickScan(activity);
		assertEquals("Access Denied..", text(activity, R.id.errorTextView));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertFalse(activity.isFinishing());
		touch(box, MotionEvent.ACTION_DOWN);
		assertEquals("", text(activity, R.id.errorTextView));
	}

	@Test
	public void passesHeldMatchTheCount() {
		LockScreenActivity activity = start(2);
		final View box = activity.findViewById(R.id.box);
		touch(box, MotionEvent.ACTION_DOWN);
		// The release is posted 1500 ms after the press, so the hold lasts long enough to count as
		// the two passes the saved count of 2 requires.
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			public void run() {
				touch(box, MotionEvent.ACTION_UP);
			}
		}, 1500);
		// Three seconds covers the 1500 ms release and any delayed work that follows it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals("Access Granted..", text(activity, R.id.errorTextView));
	}

	@Test
	public void backAndKeysDoNothing() {
		LockScreenActivity activity = start(1);
		activity.onBackPressed();
		// True means the volume key was consumed; neither it nor back finishes the activity.
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN)));
		assertFalse(activity.isFinishing());
	}

	@Test
	public void answeredCallClosesItButNotOnceDestroyed() {
		LockScreenActivity activity = start(1);
		// This second instance is taken through destroy before the call state changes, so the
		// check below shows that only the live instance reacts.
		LockScreenActivity destroyed = Robolectric.buildActivity(LockScreenActivity.class).setup().destroy().get();
		// OFFHOOK is the state once a call has been answered.
		shadowOf(app.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(activity.isFinishing());
		assertFalse(destroyed.isFinishing());
	}

	@Test
	public void sentToBackgroundItStartsAgain() {
		ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class).setup();
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		// Makes the launcher the base of the running task, as when the lock screen has been pushed
		// behind the home screen.
		task.baseActivity = new ComponentName("com.android.launcher", "Launcher");
		shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		// Pausing in that state finishes this instance and starts a fresh LockScreenActivity.
		controller.pause();
		assertTrue(controller.get().isFinishing());
		assertEquals(LockScreenActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}

/*
 * Resolves the activity named by the package's launch intent and builds it with that same intent
 * through the full setup lifecycle. It then walks the window's view tree depth first, writing one
 * line per checkbox and text view to standard output. Nothing is asserted, so the test fails only
 * if the launch or setup throws.
 */
package com.tordaria.fingerprint.screen.lock.free;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starts the app as its launcher does and prints what the screen shows: mvn -B -q test -Dtest=Start
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Started " + launcher.getSimpleName());
		print(activity.getWindow().getDecorView());
	}

	private void print(View view) {
		// CheckBox is tested before TextView because every CheckBox is also a TextView; in the
		// other order, a checkbox would print as plain text.
		if (view instanceof CheckBox) {
			System.out.println("checkbox: " + (((CheckBox) view).isChecked() ? "ticked" : "not ticked"));
		} else if (view instanceof TextView) {
			System.out.println("text: " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

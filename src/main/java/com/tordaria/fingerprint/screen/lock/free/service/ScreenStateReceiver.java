/*
 * Starts LockScreenActivity when the screen turns off or boot completes; screen-on and any other
 * action launch nothing.
 */
package com.tordaria.fingerprint.screen.lock.free.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordaria.fingerprint.screen.lock.free.LockScreenActivity;

public class ScreenStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action checks are exclusive, so one broadcast launches the activity at most once.
        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
            Intent intent2 = new Intent(context, LockScreenActivity.class);
            // A receiver's context is not an activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        } else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            Intent intent2 = new Intent(context, LockScreenActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Intent intent2 = new Intent(context, LockScreenActivity.class);
            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent2);
        }
    }
}

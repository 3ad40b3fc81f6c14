/*
 * On any broadcast it receives, reads the lock-screen status flag from the private settings
 * preferences and starts LockScreenService only when that flag is true; a missing flag counts as
 * false.
 */
package com.tordaria.fingerprint.screen.lock.free.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tordaria.fingerprint.screen.lock.free.constant.Constant;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context.getSharedPreferences(Constant.SETTING_PREFERENCE, Context.MODE_PRIVATE).getBoolean(Constant.SETTING_LOCKSCREEN_STATUS, false)) {
            context.startService(new Intent(context, LockScreenService.class));
        }
    }
}

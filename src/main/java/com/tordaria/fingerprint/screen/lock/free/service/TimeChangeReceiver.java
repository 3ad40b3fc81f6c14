/*
 * Refreshes the two given time and date TextViews through one TimeAndDateSetter whenever a
 * minute-tick broadcast arrives, and ignores every other action delivered to it.
 */
package com.tordaria.fingerprint.screen.lock.free.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

public class TimeChangeReceiver extends BroadcastReceiver {

    private TimeAndDateSetter timeAndDateSetter;

    public TimeChangeReceiver(TextView tvTime, TextView tvDate) {
        // The setter is built once here and reused on every tick.
        timeAndDateSetter = new TimeAndDateSetter(tvTime, tvDate);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
            timeAndDateSetter.setTimeAndDate();
        }
    }
}

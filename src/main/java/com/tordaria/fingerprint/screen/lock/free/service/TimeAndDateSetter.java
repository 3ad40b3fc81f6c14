/*
 * Formats the current local time as zero-padded 24-hour HH:MM and the date as weekday, day and
 * month name, and writes both into the two text views given at construction; each call reads the
 * clock once.
 */
package com.tordaria.fingerprint.screen.lock.free.service;

import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class TimeAndDateSetter {
    private TextView tvTime;
    private TextView tvDate;

    private String[] days = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

    private String[] months = {"January", "February", "March", "April", "May", "Jun", "July", "August", "September", "October", "November", "December"};

    public TimeAndDateSetter(TextView tvTime,TextView tvDate)
    {
        this.tvTime = tvTime;
        this.tvDate = tvDate;
    }

    public void setTimeAndDate()
    {
        // If either view is missing, nothing is written.
        if (tvTime == null || tvDate == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 and MONTH from 0, so both index the name arrays
        // directly.
        String day = days[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        String month = months[calendar.get(Calendar.MONTH)];

        String timeStr = "";
        // Padding both parts turns 9:05 into "09:05".
        if (hour < 10) {
            timeStr = timeStr + 0;
        }
        timeStr = timeStr + hour + ":";

        if (minute < 10) {
            timeStr = timeStr + 0;
        }
        timeStr = timeStr + minute;

        day = day + ", " + dayOfMonth + " " + month;


        tvTime.setText(timeStr);
        tvDate.setText(day);
    }

}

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
        if (tvTime == null || tvDate == null) {
            return;
        }
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        int hour = instance.get(Calendar.HOUR_OF_DAY);
        int minute = instance.get(Calendar.MINUTE);
        String day = days[instance.get(Calendar.DAY_OF_WEEK) - 1];
        int dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
        String month = months[instance.get(Calendar.MONTH)];

        String hourStr = "";
        if (hour < 10) {
            hourStr = new StringBuilder(String.valueOf(hourStr)).append(0).toString();
        }
        hourStr = new StringBuilder(String.valueOf(hourStr)).append(hour).append(":").toString();

        if (minute < 10) {
            hourStr = new StringBuilder(String.valueOf(hourStr)).append(0).toString();
        }
        hourStr = new StringBuilder(String.valueOf(hourStr)).append(minute).toString();

        day = new StringBuilder(String.valueOf(day)).append(", ").append(dayOfMonth).append(" ").append(month).toString();


        tvTime.setText(hourStr);
        tvDate.setText(day);
    }

}

/*
 * Receiver bound to a text view and an image view: on each battery-changed broadcast it writes the
 * charge level as a percentage and picks one of ten battery images by tens of percent.
 */
package com.tordaria.fingerprint.screen.lock.free.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.lormelio.fingerprint.screen.lock.free.R;

public class PowerChangeReceiver extends BroadcastReceiver {

    private TextView tvPower;
    private ImageView imageView;

    private int imageArray[] = {
            R.drawable.bet_1, R.drawable.bet_2, R.drawable.bet_3, R.drawable.bet_4, R.drawable.bet_5,
            R.drawable.bet_6, R.drawable.bet_7, R.drawable.bet_8, R.drawable.bet_9, R.drawable.bet_10
    };

    public PowerChangeReceiver(TextView txtPower, ImageView imageView) {
        tvPower = txtPower;
        this.imageView = imageView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
            int power = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            String powerStr = power + "%";
            tvPower.setText(powerStr);

            // Maps the level to an index in tens: 47 gives 47/10-1 = 3, the fourth image; 100
            // gives 9, the last.
            int positionPow = (power / 10 - 1);
            // levels below 10% use the first image
            if (positionPow == -1) {
                positionPow = positionPow + 1;
            }
            // A level of 0, which is also the value used when the extra is absent, leaves the
            // image unchanged.
            if (power > 0) {
                imageView.setBackgroundResource(imageArray[positionPow]);
            }
        }
    }
}

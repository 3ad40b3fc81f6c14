/*
 * Settings screen that sets how many scan passes unlock the lock screen and switches the lock
 * screen on or off. The pass count lives in scanCount and is written to shared preferences on each
 * change, where LockScreenActivity reads it; the on/off flag is stored under a second key and
 * decides whether LockScreenService is started or stopped. initialValue copies both stored values
 * into the views and fields after the listeners are set. StartApp and AdMob ads are shown, and the
 * StartApp object is forwarded resume, pause and back presses.
 */
package com.tordaria.fingerprint.screen.lock.free;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lormelio.fingerprint.screen.lock.free.R;
import com.startapp.android.publish.StartAppAd;
import com.tordaria.fingerprint.screen.lock.free.constant.Constant;
import com.tordaria.fingerprint.screen.lock.free.service.LockScreenService;

public class MainActivity extends Activity implements OnClickListener {
	private SharedPreferences prefs;
	private RelativeLayout lockLayout;
	private CheckBox lockCheckBox;
	private ImageView add, sub;
	private TextView lockCountTxt;
	/**
	 * Kept in step with the stored value; the buttons hold it between 1 and 9.
	 */
	public int scanCount = 1;
	int testing = 0;
	private StartAppAd startAppAd = new StartAppAd(this);
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		StartAppAd.showSplash(this, savedInstanceState);
		 
        setContentView(R.layout.activity_main);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
        
    	AdView adView = new AdView(this);
    	adView.setAdSize(AdSize.BANNER);
    	
    	adView.setAdUnitId(getString(R.string.adMobBanner));
    	adLayout.addView(adView);
    	
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	

        prefs = getSharedPreferences(Constant.SETTING_PREFERENCE, MODE_PRIVATE);
		add = (ImageView) findViewById(R.id.addd);
		sub = (ImageView) findViewById(R.id.subbb);
		lockCountTxt = (TextView) findViewById(R.id.lockImg);
		add.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Example: at 8 a press stores 9; at 9 a press only shows the toast, so the stored
				// count never exceeds 9.
				if (scanCount < 9) {
					scanCount++;
					lockCountTxt.setText(scanCount+ "");

					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt(Constant.SETTING_ANIMATION_COUNTER,scanCount);
					// commit writes synchronously, so the new count is on disk before the lock
					// screen next reads it.
					editor.commit();

				} else {
					Toast.makeText(getApplicationContext(),"Limit is going to exceed.", Toast.LENGTH_LONG).show();
				}
			}
		});
		sub.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// Example: at 2 a press stores 1; at 1 only the toast appears, so the count never
				// drops below 1.
				if (scanCount > 1) {
					scanCount--;
					lockCountTxt.setText(scanCount+ "");
					
					SharedPreferences.Editor editor = prefs.edit();
					editor.putInt(Constant.SETTING_ANIMATION_COUNTER,scanCount);
					editor.commit();
						} else {
					Toast.makeText(getApplicationContext(),"Limit is going to low.", Toast.LENGTH_LONG).show();
				}
			}
		});

		lockLayout = (RelativeLayout) findViewById(R.id.lockLayout);
		lockCheckBox = (CheckBox) findViewById(R.id.lockCheckBox);

		lockLayout.setOnClickListener(this);
		initialValue();
    
    }
    

    private void initialValue() {
    	lockCountTxt.setText(prefs.getInt(Constant.SETTING_ANIMATION_COUNTER,1)+"");
		lockCheckBox.setChecked(prefs.getBoolean(Constant.SETTING_LOCKSCREEN_STATUS,false));
		// Replaces the field's default of 1 so the buttons step from the stored count.
		scanCount = prefs.getInt(Constant.SETTING_ANIMATION_COUNTER, 1);
    }
    
    @Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.lockLayout:
			turnOnOffLockScreen();
			break;
		default:
			break;
		}
	}
    

    public void turnOnOffLockScreen(){
    	// The stored flag, not the checkbox, picks the direction, so the checkbox is set here to
    	// match the new state.
    	if (!prefs.getBoolean(Constant.SETTING_LOCKSCREEN_STATUS, false)) {
			lockCheckBox.setChecked(true);
			startService(new Intent(this, LockScreenService.class));
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(Constant.SETTING_LOCKSCREEN_STATUS, true);
			editor.commit();
		} else {
			lockCheckBox.setChecked(false);
			stopService(new Intent(this, LockScreenService.class));
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean(Constant.SETTING_LOCKSCREEN_STATUS, false);
			editor.commit();
		}
    	}
    @Override
	public void onBackPressed() {
		// StartApp gets the back press before the activity handles it.
		startAppAd.onBackPressed();
		super.onBackPressed(); 
	}
 
	@Override
	public void onResume() {
		startAppAd.onResume();
		super.onResume();
	}
 
	@Override
	public void onPause() { 
		startAppAd.onPause();
		super.onPause();
	}
}

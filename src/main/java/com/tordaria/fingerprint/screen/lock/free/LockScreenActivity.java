/*
 * Shows a full-screen lock screen with clock, date, battery level and a banner ad, and unlocks
 * only when a touch-driven scan animation runs exactly the number of passes stored in shared
 * preferences. onCreate builds the views and calls initialValue, which reads that pass count and
 * registers the time, battery and call-state listeners that onDestroy removes. Touches on the box
 * set checkStatus, and the animation listener counts passes in counter until the finger lifts,
 * then grants or denies access. Every key press is consumed, back does nothing, and moving behind
 * another app's task makes the activity finish and start itself again.
 */
package com.tordaria.fingerprint.screen.lock.free;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.lormelio.fingerprint.screen.lock.free.R;
import com.tordaria.fingerprint.screen.lock.free.constant.Constant;
import com.tordaria.fingerprint.screen.lock.free.service.PowerChangeReceiver;
import com.tordaria.fingerprint.screen.lock.free.service.TimeAndDateSetter;
import com.tordaria.fingerprint.screen.lock.free.service.TimeChangeReceiver;

import java.util.List;

public class LockScreenActivity extends Activity {
	private SharedPreferences prefs;
	private TextView timeTxt;
	private TextView dateTxt;
	private TextView bateryTxt;
	private ImageView batteryImg;
	private ImageView scannerLine;
	private TextView errorTextView ;
	private TimeChangeReceiver timeChangeReceiver;
	private PowerChangeReceiver powerChangeReceiver;
	private StateListener phoneStateListener;
	private boolean isTimeReceiverRegistered;
	private boolean isPowerReceiverRegistered;
	private RelativeLayout relative;
	/**
	 * True while a finger is down on the box; the animation listener chains another pass only
	 * while it is true.
	 */
	public  Boolean checkStatus = false;
	/**
	 * Passes finished in the current touch, including the pass during which the finger lifted;
	 * reset to 0 after each verdict.
	 */
	public double counter = 0;
	/**
	 * Required pass count, loaded in initialValue; 1 when nothing is stored.
	 */
	private int scanCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_lock_screen);
        LinearLayout adLayout = (LinearLayout) findViewById(R.id.adlayout);
        
    	AdView adView = new AdView(this);
    	adView.setAdSize(AdSize.BANNER);
    	
    	adView.setAdUnitId(getString(R.string.adMobBanner));
    	adLayout.addView(adView);
    	
    	AdRequest adRequest = new AdRequest.Builder().build();
    	adView.loadAd(adRequest);
    	
        prefs = getSharedPreferences(Constant.SETTING_PREFERENCE, MODE_PRIVATE);
		timeTxt = (TextView) findViewById(R.id.timeTxt);
		dateTxt = (TextView) findViewById(R.id.dateTxt);
		bateryTxt = (TextView) findViewById(R.id.bateryTxt);
		batteryImg = (ImageView) findViewById(R.id.batteryImg);
		scannerLine = (ImageView) findViewById(R.id.scannerLine);
		errorTextView = (TextView) findViewById(R.id.errorTextView);
		errorTextView.setTextColor(Color.RED);

		relative = (RelativeLayout) findViewById(R.id.box);
		initialValue();
        final Animation scanAnimation = AnimationUtils.loadAnimation(LockScreenActivity.this,  R.anim.move_anim);
        scanAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) { }
			@Override
			public void onAnimationRepeat(Animation animation) { }
			@Override
			public void onAnimationEnd(Animation animation) {
				// Unlocks only when the scan passes match the configured count
				if(checkStatus){
					scannerLine.startAnimation(scanAnimation);
					counter += 1;
				}else {
					counter += 1;
					if(scanCount == counter){
						try {
							closeLockScreen();
						} catch (Exception e) {
							   Toast.makeText(getApplicationContext(),"Exception Catched: " + e, Toast.LENGTH_LONG).show();
						}
					}else{
						errorTextView.setText("Access Denied..");
					}
					// Reset after either verdict so the next touch starts a fresh count.
					counter = 0;
				}
			}
		});
  
        relative.setOnTouchListener(new View.OnTouchListener() {
	         public boolean onTouch(View v, MotionEvent event) {
	          
	        	 relative.bringToFront();
	          final int action = event.getAction();
	          switch (action) {
	          case MotionEvent.ACTION_DOWN:
	        		  errorTextView.setText("");
	        		  // ACTION_DOWN clears the last verdict and starts only the first pass; later
	        		  // passes are chained from onAnimationEnd.
	        		  checkStatus = true;
	        		  scannerLine.startAnimation(scanAnimation);
	             break;
	          case MotionEvent.ACTION_UP:
	        	  checkStatus = false;
	             break;
	          }
	          // Returning true for ACTION_DOWN is what makes the view receive the matching
	          // ACTION_UP that ends the scan.
	          return true;
	         }
	     });
    }
   /**
    * Shows the granted message, then finishes one second later through a Handler on the main
    * thread, so the message is visible before the screen closes.
    */
   public void  closeLockScreen() throws InterruptedException{
	   errorTextView.setText("Access Granted..");
	   Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					finish();
				}
			}, 1000);
	   }
    private void initialValue() {
		Typeface typeface = Typeface.createFromAsset(getAssets(),"LockClock.ttf");
		timeTxt.setTypeface(typeface);
		dateTxt.setTypeface(typeface);
		// Same key that MainActivity's plus and minus buttons write, where it is kept between 1
		// and 9.
		scanCount = prefs.getInt(Constant.SETTING_ANIMATION_COUNTER, 1);
		IntentFilter timeTickFilter = new IntentFilter();
		timeTickFilter.addAction(Intent.ACTION_TIME_TICK);
		timeChangeReceiver = new TimeChangeReceiver(timeTxt, dateTxt);
		registerReceiver(timeChangeReceiver, timeTickFilter);
		isTimeReceiverRegistered = true;

		// TIME_TICK first arrives at the next minute change, so the text is filled in once right
		// away.
		TimeAndDateSetter timeAndDateSetter = new TimeAndDateSetter(timeTxt,dateTxt);
		timeAndDateSetter.setTimeAndDate();

		IntentFilter batteryFilter = new IntentFilter();
		batteryFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
		powerChangeReceiver = new PowerChangeReceiver(bateryTxt, batteryImg);
		// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level as
		// soon as it is registered.
		registerReceiver(powerChangeReceiver, batteryFilter);
		isPowerReceiverRegistered = true;
		// Failures here are ignored; the screen then simply does not close when a call goes off
		// hook.
		try{
			phoneStateListener = new StateListener();
			TelephonyManager telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
			telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}catch (Exception e) {}

    }
    
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each flag is set right after its registration, so only receivers that were registered
		// get removed.
		if (isTimeReceiverRegistered) {
			unregisterReceiver(timeChangeReceiver);
		}
		if (isPowerReceiverRegistered) {
			unregisterReceiver(powerChangeReceiver);
		}
		try{
			((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}catch (Exception e) {}
	}

  
    @Override
    public void onBackPressed() { }
    
    protected void onPause() {
        super.onPause();
        // When another app's task is on top, this instance finishes and a fresh one is started in
        // a new task to show the lock screen again.
        if (isApplicationSentToBackground(this))
        {
        	finish();
        	Intent i = new Intent(this, LockScreenActivity.class);
        	i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        	startActivity(i);
        }
        super.onPause();
    }
    
    /**
     * Looks at the single most recent task and returns true only when its base activity belongs to
     * another package; an empty list or any exception gives false.
     */
    public boolean isApplicationSentToBackground(final Context context) {
    	try{
    		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        	List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        	if (!tasks.isEmpty())
        	{
        		ComponentName topActivity = tasks.get(0).baseActivity;
        		if (!topActivity.getPackageName().equals(context.getPackageName()))
        		{
        			return true; 
        		}
        	}
        }catch (Exception e) { e.toString(); }
    	return false;
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
    }
   
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key code, listed or not, returns true, so each key press is reported as handled
        // and not passed on to default handling.
        switch(event.getKeyCode()){ 
          case KeyEvent.KEYCODE_VOLUME_DOWN: 
              return true; 
          case KeyEvent.KEYCODE_VOLUME_UP: 
           return true; 
          case KeyEvent.KEYCODE_POWER:
           return true;
          case KeyEvent.KEYCODE_HOME: 
              return true; 
          case KeyEvent.KEYCODE_CAMERA: 
              return true; 
          case KeyEvent.KEYCODE_BACK: 
              return true; 
          } 
          return true; 
    }
    
    /**
     * Closes the lock screen when the call state turns off hook, meaning a call is dialed or
     * answered; other call states are ignored.
     */
    class StateListener extends PhoneStateListener  {
        @Override
        public void onCallStateChanged(int state, String incomingNumber){
        	super.onCallStateChanged(state,incomingNumber);
        	switch(state){
        	case TelephonyManager.CALL_STATE_OFFHOOK:
        		System.out.println("call Activity off hook");
        		finish();
        		break;

        	}
        }
    } 
}

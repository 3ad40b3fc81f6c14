// Stand-in for the StartApp ad SDK: every call does nothing; no splash or ad is shown.
package com.startapp.android.publish;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class StartAppAd {
    public StartAppAd(Context context) { }

    public static void init(Context context, String developerId, String appId) { }

    public static void showSplash(Activity activity, Bundle savedInstanceState) { }

    public void onBackPressed() { }

    public void onResume() { }

    public void onPause() { }
}

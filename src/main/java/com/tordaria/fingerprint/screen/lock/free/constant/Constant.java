/*
 * Holds the string keys the app's parts share: the name of the private settings preferences file
 * and the keys of entries stored in it.
 */
package com.tordaria.fingerprint.screen.lock.free.constant;

public class Constant {

    public static String SETTING_PREFERENCE = "settingPreference";
    public static String SETTING_TIME_COLOR_KEY = "settingTimeColor";
    public static String SETTING_DATE_COLOR_KEY = "settingDateColor";
    public static String SETTING_IMAGE = "settingImg";
    public static String SETTING_ANIMATION_COUNTER = "settingAnimationCounter";
    public static String SETTING_LOCKSCREEN_STATUS = "LOCKSCREEN_SERVICE_STATUS";
}

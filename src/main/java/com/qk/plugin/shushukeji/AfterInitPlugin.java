/*
 * Runs after the host SDK initialises: it reads the app id and server address from the app config,
 * starts TDAnalytics with them, turns on automatic tracking, and sends a one-time "new_device"
 * event. The first-launch check keeps its flag in private SharedPreferences, so the event fires
 * once per installation until the app's data is cleared.
 */
package com.qk.plugin.shushukeji;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;

import com.quicksdk.plugin.IPlugin;
import com.quicksdk.utility.AppConfig;

import org.json.JSONObject;

public class AfterInitPlugin implements IPlugin {

    private final String key = "isFirstStart";
    private final String shName = "sp_shushu";
    private static final String TAG = "com.qk.plugin.shushu";

    @Override
    public void callPlugin(Object... objects) {
        Log.d(TAG, "call AfterInitPlugin" );
        Activity activity = (Activity) objects[0];
        String appid = AppConfig.getInstance().getConfigValue("shushu_appid");
        String serverUrl = AppConfig.getInstance().getConfigValue("shushu_host");
        Log.d(TAG, "appid == " + appid);
        Log.d(TAG, "serverUrl == " + serverUrl);
        Log.d(TAG,"TDAnalytics.init");
        // Init comes before the auto-track and track calls so they act on the instance configured
        // with this app id and server.
        TDAnalytics.init(activity, appid, serverUrl);
        // auto-track event type flags
        TDAnalytics.enableAutoTrack(63);
        if (isFirstStart(activity)){
            Log.d(TAG, "DAnalytics.track: new_device" );
            JSONObject eventData = new JSONObject();
            TDAnalytics.track("new_device", eventData);
        }
    }

    private boolean isFirstStart(Activity activity) {
        SharedPreferences sp = activity.getSharedPreferences(
                shName,
                Context.MODE_PRIVATE);
        // A missing key reads as true. The flag is then written false and committed synchronously
        // before true is returned, so every later call, even in the same process, returns false.
        boolean isFirstStart = sp.getBoolean(key, true);
        if (isFirstStart)
        {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(key, false);
            editor.commit();
        }
        return isFirstStart;
    }
}

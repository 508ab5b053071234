/*
 * After logout it logs each hook argument and tracks a "logout" event with an empty property
 * object; each argument must be non-null for the toString call.
 */
package com.qk.plugin.shushukeji;

import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;

import com.quicksdk.plugin.IPlugin;

import org.json.JSONObject;

/**
 * 登出回调，上报登出事件
 */
public class AfterLogout implements IPlugin {
    private static final String TAG = "com.qk.plugin.shushu";

    @Override
    public void callPlugin(Object... objects) {
        for (Object i:objects){
            Log.d(TAG, " AfterLogout callPlugin: " + i.toString());
        }
        JSONObject eventData = new JSONObject();
        TDAnalytics.track("logout", eventData);
        Log.d(TAG,"TDAnalytics.track logout'");
    }
}

/*
 * Handles the after-login hook: on a successful login it sets the analytics account id to the
 * user's UID and tracks a "login" event carrying that UID; any other status is only logged.
 */
package com.qk.plugin.shushukeji;

import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;
import com.quicksdk.plugin.PluginStatus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录后的回调,登录成功时上报登录事件
 */
public class AfterLoginPlugin implements IPlugin {

    private static final String TAG = "com.qk.plugin.shushu";

    @Override
    public void callPlugin(Object... objects) {
        Log.d(TAG, "call AfterLoginPlugin" );
        // Each argument is logged through toString, so every element must be non-null.
        for (Object i:objects){
            Log.d(TAG, "callPlugin: " + i.toString());
        }
        PluginStatus state = (PluginStatus) objects[1];
        if (state == PluginStatus.LOGIN_SUCCESS) {
            Log.d(TAG, "LOGIN_SUCCESS" );
            UserInfo info = (UserInfo) objects[2];
            Log.d(TAG, "TDAnalytics.login uid == " + info.getUID());
            // Setting the account id first means the login event below is recorded under this UID.
            TDAnalytics.login(info.getUID());
            try {
                JSONObject eventData = new JSONObject();
                eventData.put("account", info.getUID());
                TDAnalytics.track("login", eventData);
                Log.d(TAG,"TDAnalytics.track login'");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            Log.d(TAG, "LOGIN_FAILED" );
        }
    }
}

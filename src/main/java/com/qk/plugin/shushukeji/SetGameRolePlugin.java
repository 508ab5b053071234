/*
 * On each role update from the game, this hook tracks a "register" event when the role is newly
 * created. It then sets analytics super properties from the channel config value, the logged-in
 * UID and the role's server, name, level and creation day, so later events carry them. It depends
 * on a user already being logged in, since the UID is read from the SDK's current user.
 */
package com.qk.plugin.shushukeji;

import android.app.Activity;
import android.util.Log;

import cn.thinkingdata.analytics.TDAnalytics;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;
import com.quicksdk.utility.AppConfig;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 游戏设置角色信息插件,创建角色时上报注册事件,并设置公共属性
 */
public class SetGameRolePlugin implements IPlugin {
    private static final String TAG = "com.qk.plugin.shushu";

    @Override
    public void callPlugin(Object... objects) {
        Log.d(TAG, "call SetGameRolePlugin");
        Activity activity = (Activity) objects[0];

        // 角色信息
        GameRoleInfo roleInfo = (GameRoleInfo) objects[1];
        // 是否创建角色
        Boolean isCreateRole = (Boolean) objects[2];

        UserInfo info = User.getInstance().getUserInfo();
        String channel = AppConfig.getInstance().getConfigValue("shushu_channel");

        // isCreateRole is unboxed here, so a null third argument throws.
        if (isCreateRole) {
            try {
                JSONObject eventData = new JSONObject();
                eventData.put("account", info.getUID());
                // The register event is sent before setSuperProperties below, so it carries the
                // properties from the previous call, if any, not this role's.
                TDAnalytics.track("register", eventData);
                Log.d(TAG, "TDAnalytics.track register'");
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        JSONObject eventData = new JSONObject();
        try {
            eventData.put("channel", channel);
            eventData.put("account", info.getUID());
            eventData.put("account_create_day", getCreateTime(roleInfo.getRoleCreateTime()));
            eventData.put("server_id", roleInfo.getServerID());
            eventData.put("nick_name", roleInfo.getGameRoleName());
            eventData.put("tmp_level",roleInfo.getGameRoleLevel());
            Log.d(TAG, "setSuperProperties: " + eventData.toString());
            TDAnalytics.setSuperProperties(eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    private String getCreateTime(String data) {
        String time = "0";
        try {
            // Treats the input as seconds since the epoch and formats the date in the device's
            // default time zone; for example, "86400" gives 1970-01-02 in UTC. Null or non-numeric
            // input leaves "0".
            Date date = new Date(Long.valueOf(data) * 1000L);
            SimpleDateFormat timeStampDate = new SimpleDateFormat("yyyy-MM-dd");
            time = timeStampDate.format(date);
            Log.d(TAG, "getCreateTime: " + time);
        }catch (Exception e){
            Log.e(TAG, "getCreateTime: " + e.toString() );
        }
        return time;
    }

}

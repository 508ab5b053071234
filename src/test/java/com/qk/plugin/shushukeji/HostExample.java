/*
 * Drives the registered plug-ins through one host session in the order init, login, role set, pay
 * and logout against a Robolectric activity, then prints every event held in TDAnalytics.events so
 * the run can be read by eye. It asserts nothing. The calls share the User singleton, which is
 * filled before login, and the static event list in TDAnalytics.
 */
package com.qk.plugin.shushukeji;

import android.app.Activity;

import cn.thinkingdata.analytics.TDAnalytics;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;
import com.quicksdk.plugin.PluginStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the SDK host: loads Manager and calls each node in the host's order.
 * Run it with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() {
        // Sends Robolectric's android.util.Log output to the console, so the Log lines written
        // while tracking show up between the printed events.
        ShadowLog.stream = System.out;
        // setup() takes the activity through create, start and resume, so the plug-ins receive a
        // running Activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PluginManager pluginManager = new PluginManager();
        // Registration has to come before any callPlugin, because a node with no registered
        // plug-ins is skipped without error.
        new Manager().registerPlugins(pluginManager);

        pluginManager.callPlugin(PluginNode.AFTER_INIT, activity);

        UserInfo user = new UserInfo();
        user.setUID("10001");
        User.getInstance().setUserInfo(user);
        pluginManager.callPlugin(PluginNode.AFTER_LOGIN, activity, PluginStatus.LOGIN_SUCCESS, user);

        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("1");
        role.setGameRoleName("hero");
        role.setGameUserLevel("1");
        // Converts milliseconds to whole epoch seconds, e.g. 1700000000123 ms becomes 1700000000.
        // The true passed with the role is the flag that PluginsTest shows produces a register
        // event.
        role.setRoleCreateTime(String.valueOf(System.currentTimeMillis() / 1000));
        pluginManager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role, true);

        OrderInfo order = new OrderInfo();
        order.setAmount(6.0);
        order.setGoodsName("60 gems");
        order.setCount(60);
        // Nothing marks this order paid, so the pay server answers unpaid and no payment is kept.
        pluginManager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, null, order, null, "sdk-order-1");

        pluginManager.callPlugin(PluginNode.AFTER_LOGOUT, activity);

        System.out.println("Events kept by the analytics stand-in:");
        // The list is static and is not cleared here, so it holds anything earlier code in the
        // same JVM tracked as well as this run's events.
        for (TDAnalytics.Event event : TDAnalytics.events) {
            System.out.println("  " + event);
        }
    }
}

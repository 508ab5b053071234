/*
 * Checks, node by node, which analytics events the plug-ins registered by Manager record and which
 * properties they carry. setUp empties the static event list and super properties, registers the
 * plug-ins on this instance's PluginManager and puts user u1 into the User singleton, so every
 * test starts with no events. Each call passes the activity first and then the node's own values,
 * as the host does. Assertions read TDAnalytics.events through names() and last().
 */
package com.qk.plugin.shushukeji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.thinkingdata.analytics.TDAnalytics;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;
import com.quicksdk.plugin.PluginStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PluginsTest {

    /**
     * JUnit 4 builds a new test-class instance for each test method, so each test gets its own
     * manager and registrations do not pile up.
     */
    private final PluginManager pluginManager = new PluginManager();
    private Activity activity;
    private UserInfo user;

    @Before
    public void setUp() {
        // The event list and super properties are static and outlive a test; clearing them first
        // keeps an earlier test's events and properties out of this test's assertions.
        TDAnalytics.events.clear();
        TDAnalytics.clearSuperProperties();
        new Manager().registerPlugins(pluginManager);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        user = new UserInfo();
        user.setUID("u1");
        User.getInstance().setUserInfo(user);
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (TDAnalytics.Event event : TDAnalytics.events) {
            names.add(event.name);
        }
        return names;
    }

    /**
     * Throws IndexOutOfBoundsException on an empty list, so call it only where an event is known
     * to exist.
     */
    private TDAnalytics.Event last() {
        return TDAnalytics.events.get(TDAnalytics.events.size() - 1);
    }

    /**
     * createTime is epoch seconds as text; "86400" is exactly one day after the epoch.
     */
    private GameRoleInfo role(String createTime) {
        GameRoleInfo role = new GameRoleInfo();
        role.setServerID("s1");
        role.setGameRoleName("hero");
        role.setGameUserLevel("9");
        role.setRoleCreateTime(createTime);
        return role;
    }

    @Test
    public void eachNodeReachesItsPlugin() {
        pluginManager.callPlugin(PluginNode.AFTER_INIT, activity);
        pluginManager.callPlugin(PluginNode.AFTER_LOGIN, activity, PluginStatus.LOGIN_SUCCESS, user);
        pluginManager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role("86400"), true);
        pluginManager.callPlugin(PluginNode.AFTER_LOGOUT, activity);
        // The order follows the calls: init gives new_device, a successful login gives login, a
        // role with true gives register, and logout gives logout. The last accountId u1 shows the
        // login id still holds at logout.
        assertEquals(List.of("new_device", "login", "register", "logout"), names());
        assertEquals("u1", last().accountId);
    }

    @Test
    public void initTracksNewDeviceOnFirstStartOnly() {
        pluginManager.callPlugin(PluginNode.AFTER_INIT, activity);
        pluginManager.callPlugin(PluginNode.AFTER_INIT, activity);
        // The second init adds nothing, so new_device is only tracked on the first start within a
        // test. 63 is binary 111111, the six lowest flag bits ORed together.
        assertEquals(List.of("new_device"), names());
        assertEquals("demo_shushu_appid", last().appId);
        assertEquals(63, TDAnalytics.autoTrackFlags);
    }

    @Test
    public void loginTracksOnlyOnSuccess() throws Exception {
        // A failed login tracks nothing at all.
        pluginManager.callPlugin(PluginNode.AFTER_LOGIN, activity, PluginStatus.LOGIN_FAILED, user);
        assertTrue(TDAnalytics.events.isEmpty());
        // The UID is changed on the same UserInfo object before the successful call, so the u2 in
        // both the account id and the account property shows the id is read at call time.
        user.setUID("u2");
        pluginManager.callPlugin(PluginNode.AFTER_LOGIN, activity, PluginStatus.LOGIN_SUCCESS, user);
        assertEquals(List.of("login"), names());
        assertEquals("u2", last().accountId);
        assertEquals("u2", last().properties.getString("account"));
    }

    @Test
    public void roleRegistersOnCreateAndSetsSuperProperties() throws Exception {
        // 86400 seconds gives 1970-01-02 in UTC, and also at UTC+8 (08:00), but in a zone behind
        // UTC such as UTC-5 it would give 1970-01-01. This default stays set for the rest of the
        // JVM.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        pluginManager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role("86400"), true);
        pluginManager.callPlugin(PluginNode.AFTER_LOGOUT, activity);
        assertEquals(List.of("register", "logout"), names());
        // No login node runs in this test, so account u1 can only come from the user put into User
        // in setUp.
        assertEquals("u1", TDAnalytics.events.get(0).properties.getString("account"));
        // The logout event carries the values set at role time as super properties. tmp_level "9"
        // is the level the role helper set through setGameUserLevel.
        JSONObject properties = last().properties;
        assertEquals("demo_channel", properties.getString("channel"));
        assertEquals("u1", properties.getString("account"));
        assertEquals("1970-01-02", properties.getString("account_create_day"));
        assertEquals("s1", properties.getString("server_id"));
        assertEquals("hero", properties.getString("nick_name"));
        assertEquals("9", properties.getString("tmp_level"));

        TDAnalytics.events.clear();
        pluginManager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role("yesterday"), false);
        pluginManager.callPlugin(PluginNode.AFTER_LOGOUT, activity);
        assertEquals(List.of("logout"), names());
        assertEquals("0", last().properties.getString("account_create_day"));
    }

    @Test
    public void paidOrderTracksPaymentOnce() throws Exception {
        OrderInfo order = new OrderInfo();
        order.setAmount(6.0);
        order.setGoodsName("gems");
        order.setCount(60);
        // Only sdk-1 is marked, so the pay server answers pay_status "1" for it and "0" for sdk-2.
        Connect.getInstance().markPaid("sdk-1");
        // The last argument is the SDK order id. The test expects it to reach the pay server as
        // order_no, because marking "sdk-1" is what makes this order paid.
        pluginManager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, null, order, null, "sdk-1");
        OrderInfo second = new OrderInfo();
        second.setAmount(30.0);
        second.setGoodsName("coins");
        second.setCount(1);
        pluginManager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, null, second, null, "sdk-2");
        // The payment event arrives later than the call, so the test polls for up to 50 × 100 ms =
        // 5 s. The list is a CopyOnWriteArrayList, so reading it here while another thread adds
        // does not throw ConcurrentModificationException.
        for (int i = 0; i < 50 && TDAnalytics.events.isEmpty(); i++) {
            Thread.sleep(100);
        }
        // The extra 200 ms gives an unwanted second payment event (for sdk-2) time to arrive, so
        // the single-item assertion below would catch it.
        Thread.sleep(200);
        assertEquals(List.of("payment"), names());
        JSONObject properties = last().properties;
        assertEquals("sdk-1", properties.getString("order_id"));
        // pay_amount is the order amount 6.0 unchanged, currency_type is fixed at CNY, and name
        // and count come from the goods name and count.
        assertEquals(6.0, properties.getDouble("pay_amount"), 0);
        assertEquals("CNY", properties.getString("currency_type"));
        assertEquals("gems", properties.getString("payment_name"));
        assertEquals(60, properties.getInt("payment_num"));
    }

    @Test
    public void payWithTooFewArgumentsPollsNothing() {
        pluginManager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, null, new OrderInfo());
        assertTrue(TDAnalytics.events.isEmpty());
    }
}

/*
 * Ties the plugin package to the host SDK: registerPlugins attaches one instance of each hook
 * class to its node, covering the pay check before channel payment, login, init, role update and
 * logout. Because a single instance serves each node, OnPayPlugin's fields are shared by every
 * payment it handles.
 */
package com.qk.plugin.shushukeji;

import android.util.Log;

import com.quicksdk.plugin.IPluginInit;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;

public class Manager implements IPluginInit {

    public final static String TAG = "com.qk.plugin.shushu";

    @Override
    public void registerPlugins(PluginManager pluginManager) {
        Log.d(TAG, "registerPlugins" );
        pluginManager.registerPlugin(PluginNode.BEFOER_CHANNEL_PAY, new OnPayPlugin());
        pluginManager.registerPlugin(PluginNode.AFTER_LOGIN, new AfterLoginPlugin());
        pluginManager.registerPlugin(PluginNode.AFTER_INIT, new AfterInitPlugin());
        pluginManager.registerPlugin(PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
        pluginManager.registerPlugin(PluginNode.AFTER_LOGOUT, new AfterLogout());
    }

}

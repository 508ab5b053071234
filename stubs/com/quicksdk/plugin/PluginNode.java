// Stand-in for the SDK host's plug-in nodes: the five that Manager names, spelled as it spells them.
package com.quicksdk.plugin;

public enum PluginNode {
    BEFOER_CHANNEL_PAY,
    AFTER_LOGIN,
    AFTER_INIT,
    SET_GAME_ROLE,
    AFTER_LOGOUT
}

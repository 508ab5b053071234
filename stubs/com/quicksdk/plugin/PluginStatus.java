// Stand-in for the SDK host's login status.
package com.quicksdk.plugin;

public enum PluginStatus {
    LOGIN_SUCCESS,
    LOGIN_FAILED
}

// Stand-in for the SDK host's entry interface, which the host calls on the class it loads.
package com.quicksdk.plugin;

public interface IPluginInit {

    void registerPlugins(PluginManager pluginManager);
}

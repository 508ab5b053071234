// Stand-in for the SDK host's plug-in interface; the host itself is not part of this project.
package com.quicksdk.plugin;

public interface IPlugin {

    void callPlugin(Object... objects);
}

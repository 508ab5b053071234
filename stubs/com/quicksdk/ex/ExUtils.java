// Stand-in for the SDK host's error helper.
package com.quicksdk.ex;

import android.util.Log;

public class ExUtils {

    private static final String TAG = "com.quicksdk.ex";

    public static void printThrowableInfo(Throwable throwable) {
        Log.e(TAG, Log.getStackTraceString(throwable));
    }
}

/*
 * Stand-in for the Cytezo FintechBridge SDK's log (not served here): writes to Android's log.
 */
package com.cytezo.fintechbridge;

import android.util.Log;

final class BridgeLog {
    private static final String TAG = "FintechBridge";

    private BridgeLog() {
    }

    static void error(String message) {
        Log.e(TAG, message);
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void debugThrowable(String message, Throwable throwable) {
        Log.d(TAG, message, throwable);
    }
}

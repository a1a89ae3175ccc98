/*
 * Stand-in for Google's tap-and-pay library (play-services-tapandpay), which no registry serves.
 * Only the members the app calls. Its client is a plain in-memory wallet on this phone (see
 * TapAndPayClient).
 */
package com.google.android.gms.tapandpay;

import android.content.Context;

public final class TapAndPay {
    private static TapAndPayClient client;

    private TapAndPay() {
    }

    /** The phone's one wallet client. */
    public static synchronized TapAndPayClient getClient(Context context) {
        if (client == null) {
            client = new TapAndPayClient();
        }
        return client;
    }
}

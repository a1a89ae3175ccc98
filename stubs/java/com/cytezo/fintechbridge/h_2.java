/*
 * Stand-in for the Cytezo FintechBridge SDK's default request customizer (not served here): the
 * SDK's requests go out as they are.
 */
package com.cytezo.fintechbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import javax.net.ssl.HttpsURLConnection;

public class h_2 implements WebRequestHandler {
    @Override
    public boolean shouldReuse() {
        return false;
    }

    @Override
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        return null;
    }

    @Override
    public void configure(HttpsURLConnection connection) {
    }
}

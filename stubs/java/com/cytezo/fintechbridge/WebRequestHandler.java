/*
 * Stand-in for the Cytezo FintechBridge SDK's request customizer (not served here): whether the
 * SDK's requests go through the app's handling, and that handling for web view requests and for
 * the template connection.
 */
package com.cytezo.fintechbridge;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import javax.net.ssl.HttpsURLConnection;

public interface WebRequestHandler {
    boolean shouldReuse();

    WebResourceResponse interceptRequest(WebResourceRequest request);

    void configure(HttpsURLConnection connection);
}

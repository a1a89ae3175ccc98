/*
 * Callback contract for web content events: page lifecycle, URL loading and interception, file
 * chooser, permission and download requests, SSL and load errors, and geolocation, navigation and
 * form-submit notices. Three methods, shouldOverrideUrl, onLoadUrl and onFileChooser, return a
 * boolean to the caller, while the rest only report. The SSL methods receive Android's SslError
 * along with the affected URL.
 */
package app.webbridge;

import android.net.http.SslError;
import android.webkit.WebView;

public interface WebClientListener {
    void onPageStarted();
    void onPageFinished();
    void onPageLoadError(String errorMessage, String url);
    boolean shouldOverrideUrl(WebView view, String url);
    void onJsPrompt(String message, String url);

    boolean onLoadUrl(WebView view, String url, String detail);
    void onUrlLoaded(WebView view, String url, String title);
    void onLoadStatus(boolean isDark, int progress, String url, String title);

    boolean onFileChooser(WebView view, String accept, String capture, String maxCount);
    void onPermissionRequest(String type, String origin);
    void onDownload(String url, String mimeType, String contentDisposition);

    void onSslErrorReceived(SslError error, String url);
    void onSslErrorCancelled(SslError error, String url);

    void onReceivedError(int errorCode, String description, String url);
    void onRequestIntercept(WebView view, String resourceType, String method, String url);

    void onGeolocation(String origin, String resourceType, String method);
    void onNavigate(String origin, String resourceType, String method);
    void onFormSubmit(String formSubmit, String resourceType, String method);
}

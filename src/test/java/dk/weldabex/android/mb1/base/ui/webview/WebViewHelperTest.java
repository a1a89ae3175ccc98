package dk.weldabex.android.mb1.base.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.banks.TrustedDomainChecker;
import app.webbridge.WebBridgeListener;
import app.webbridge.SessionListener;
import app.webbridge.WebClientListener;
import belnora.StringLookup;
import dk.weldabex.android.mb1.feature.common.trusteddomain.model.TrustedDomain;
import launch.ZalneRiaArgs;

/** The web pages' helper loads and lets through only what the bank's trusted domains allow. */
@RunWith(RobolectricTestRunner.class)
public class WebViewHelperTest {
    /** The web scheme as the helper reads it (a hidden string, the same lookup). */
    private static final String WEB = StringLookup.resolveString(20627) + "://";

    private final List<String> calls = new ArrayList<>();
    private WebView webView;
    private WebViewHelper helper;

    @Before
    public void setUp() {
        TrustedDomainChecker.setDomains(List.of(new TrustedDomain("bank.example", false)));
        Activity activity = Robolectric.buildActivity(WebScreen.class).setup().get();
        helper = new WebViewHelper(activity, new Listener(), new Bridge());
        webView = new WebView(activity);
        helper.initOwnPageWebView(webView);
    }

    @After
    public void tearDown() {
        TrustedDomainChecker.INSTANCE.reset();
    }

    @Test
    public void onlyAWebAddressOnATrustedDomainIsLoaded() {
        helper.loadUrl("ftp://bank.example/page", "acc-1");
        assertNull(shadowOf(webView).getLastLoadedUrl());
        helper.loadUrl(WEB + "elsewhere.example/page", "acc-1");
        assertNull(shadowOf(webView).getLastLoadedUrl());

        helper.loadUrl(WEB + "bank.example/page", "acc-1");
        assertEquals(WEB + "bank.example/page", shadowOf(webView).getLastLoadedUrl());
        assertFalse(helper.isPageLoaded());
    }

    @Test
    public void navigationGoesToTheScreenForTrustedPagesToTheOutsideHandlerForOthersAndNowhereForOtherSchemes() {
        helper.loadUrl(WEB + "bank.example/start", "acc-1");
        WebViewClient client = shadowOf(webView).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(webView, request(WEB + "bank.example/next")));
        assertEquals("shouldOverride " + WEB + "bank.example/next", calls.get(calls.size() - 1));

        assertTrue(client.shouldOverrideUrlLoading(webView, request(WEB + "shop.example/buy?x=1")));
        assertEquals("onLoadUrl " + WEB + "shop.example/buy?x=1 acc-1", calls.get(calls.size() - 1));

        int before = calls.size();
        assertTrue(client.shouldOverrideUrlLoading(webView, request("intent://bank.example/x")));
        assertEquals(before, calls.size());
    }

    /** A web screen as the app's web screens are: it hears the session's warnings. */
    public static final class WebScreen extends Activity implements SessionListener {
        @Override public void onSessionTimeout() { }
        @Override public void onSessionWarning() { }
    }

    @Test
    public void thePagesScriptMessagesReachTheScreenOnTheMainThreadAndUnreadableOnesAreDropped() {
        helper.loadUrl(WEB + "bank.example/start", "acc-1");
        app.webbridge.JsBridge script = (app.webbridge.JsBridge) shadowOf(webView).getJavascriptInterface(StringLookup.resolveString(9326));

        script.onMessage("{\"action\":\"finish\"}");
        script.onMessage("{\"action\":\"cancel\"}");
        script.onMessage("{\"action\":\"loadingChanged\",\"url\":\"u1\",\"loading\":true}");
        script.onMessage("not json");
        script.onMessage("{\"action\":\"close\"}");
        assertTrue(calls.isEmpty());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(List.of("close", "back", "loading u1 true"), calls);
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return false; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private final class Listener implements WebClientListener {
        @Override public void onPageStarted() { calls.add("started"); }
        @Override public void onPageFinished() { calls.add("finished"); }
        @Override public void onPageLoadError(String errorMessage, String url) { calls.add("error " + url); }
        @Override public boolean shouldOverrideUrl(WebView view, String url) { calls.add("shouldOverride " + url); return false; }
        @Override public void onJsPrompt(String message, String url) { }
        @Override public boolean onLoadUrl(WebView view, String url, String detail) { calls.add("onLoadUrl " + url + " " + detail); return true; }
        @Override public void onUrlLoaded(WebView view, String url, String title) { }
        @Override public void onLoadStatus(boolean isDark, int progress, String url, String title) { }
        @Override public boolean onFileChooser(WebView view, String accept, String capture, String maxCount) { return false; }
        @Override public void onPermissionRequest(String type, String origin) { }
        @Override public void onDownload(String url, String mimeType, String contentDisposition) { }
        @Override public void onSslErrorReceived(SslError error, String url) { }
        @Override public void onSslErrorCancelled(SslError error, String url) { }
        @Override public void onReceivedError(int errorCode, String description, String url) { }
        @Override public void onRequestIntercept(WebView view, String resourceType, String method, String url) { }
        @Override public void onGeolocation(String origin, String resourceType, String method) { }
        @Override public void onNavigate(String origin, String resourceType, String method) { }
        @Override public void onFormSubmit(String formSubmit, String resourceType, String method) { }
    }

    private final class Bridge implements WebBridgeListener {
        @Override public void onBackPressed2() { calls.add("back"); }
        @Override public void onLoadFailed(String error) { }
        @Override public void onMessageReceived(ZalneRiaArgs array) { }
        @Override public void onClose() { calls.add("close"); }
        @Override public void onUrlChanged(String url) { }
        @Override public void onTitleChanged(String title) { }
        @Override public void onReload() { }
        @Override public void onRefresh() { }
        @Override public void onLoadingChanged(String url, boolean isLoading) { calls.add("loading " + url + " " + isLoading); }
    }
}

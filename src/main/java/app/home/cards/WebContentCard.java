/*
 * Shows web content in a card's WebView and forwards what the page reports to callbacks supplied
 * by the creator. bindContent stores the model, loads its URL (or the fallback) along with its
 * event, shows the title and footer, and schedules a second open on the main-thread handler;
 * clearContent cancels that scheduled open. As the WebBridgeListener, the card passes URL changes
 * to onUrlChanged, where they may be rebuilt with a cached value. It passes messages to
 * onEventChanged, failures to onErrorChanged and loading state to postingListener.
 */
package app.home.cards;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import dk.weldabex.android.mb1.base.ui.webview.WebViewHelper;
import dk.weldabex.android.mb1.feature.login.login.model.KeyValueCache;

import app.core.FeatureFlags;
import app.core.ViewAccessibility;

import java.time.LocalDateTime;

import app.ui.binding.WebCardBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.webbridge.WebClientListener;
import app.webbridge.WebBridgeListener;
import webcontent.WebContentItem;
import salesforce.SalesforceUrls;
import app.banks.TrustedDomainChecker;
import app.logging.AppLog;
import belnora.StringLookup;
import launch.ZalneRiaArgs;
import viewholders.FragmentViewHolder;

public final class WebContentCard extends FragmentViewHolder implements WebBridgeListener {
    public static final Companion Companion = new Companion(null);
    private static final String TAG = WebContentCard.class.getSimpleName();
    /**
     * Set by bindContent and read by onUrlChanged to find the fallback URL. It is null until the
     * first bind.
     */
    private WebContentItem currentModel;
    private Handler handler;
    private final Function1 onErrorChanged;
    private final Function1 onEventChanged;
    private final Function1 onUrlChanged;
    private final Function2 postingListener;
    /**
     * Its getDefaultInt gives the delay, in seconds, before the bound URL is opened again.
     */
    private FeatureFlags refreshTimer;
    private final TextView title;
    private final WebView webView;
    private WebViewHelper webViewHelper;

    public WebContentCard(FragmentActivity fragment, WebCardBinding binding, WebClientListener webClientListener, Function1 onUrlChanged, Function1 onEventChanged, Function1 onErrorChanged, Function2 postingListener) {
        super(fragment, binding);
        Intrinsics.checkNotNullParameter(fragment, StringLookup.resolveString(15048));
        Intrinsics.checkNotNullParameter(binding, StringLookup.resolveString(15049));
        Intrinsics.checkNotNullParameter(webClientListener, StringLookup.resolveString(15050));
        Intrinsics.checkNotNullParameter(onUrlChanged, StringLookup.resolveString(15051));
        Intrinsics.checkNotNullParameter(onEventChanged, StringLookup.resolveString(15052));
        Intrinsics.checkNotNullParameter(onErrorChanged, StringLookup.resolveString(15053));
        Intrinsics.checkNotNullParameter(postingListener, StringLookup.resolveString(15054));
        this.onUrlChanged = onUrlChanged;
        this.onEventChanged = onEventChanged;
        this.onErrorChanged = onErrorChanged;
        this.postingListener = postingListener;
        TextView titleText = binding.titleText;
        Intrinsics.checkNotNullExpressionValue(titleText, StringLookup.resolveString(15055));
        this.title = titleText;
        WebView contentWebView = binding.contentWebView;
        Intrinsics.checkNotNullExpressionValue(contentWebView, StringLookup.resolveString(15056));
        this.webView = contentWebView;
        // The handler runs on the main looper, so the delayed openModelUrl runs on the UI thread,
        // where the WebView is used.
        this.handler = new Handler(Looper.getMainLooper());
        this.refreshTimer = new FeatureFlags(fragment);
        // The card passes itself as the bridge listener, so page events come back to the
        // overridden methods below.
        this.webViewHelper = new WebViewHelper(fragment, webClientListener, this);
        this.webViewHelper.initWebView(this.webView);
        View footer = ((WebCardBinding) this.getBinding()).footerLayout;
        Intrinsics.checkNotNullExpressionValue(footer, StringLookup.resolveString(15057));
        footer.setVisibility(0);
    }

    private static final void openModelUrl(WebContentCard card, WebContentItem model) {
        WebViewHelper helper = card.webViewHelper;
        String url = model.getUrl();
        // Uses the same URL choice as bindContent: the model's URL, or its fallback when that is
        // null.
        helper.onPageUrl(url == null ? model.getFallbackUrl() : url);
    }

    @Override
    public void onBackPressed2() {
        // Shows the footer again. onReload and onRefresh hide it.
        ViewAccessibility.show(((WebCardBinding) this.getBinding()).footerLayout);
    }

    @Override
    public void onTitleChanged(String title) {
    }

    public void bindContent(WebContentItem model) {
        Intrinsics.checkNotNullParameter(model, StringLookup.resolveString(15058));
        this.currentModel = model;
        String tag = TAG;
        AppLog.logDebug(tag, StringLookup.resolveString(15059) + model);
        // Loads the page at once. The delayed call at the end of this method opens the URL again
        // through onPageUrl.
        this.webViewHelper.loadUrl(model.getUrl() == null ? model.getFallbackUrl() : model.getUrl(), model.getEvent());
        this.title.setText(model.getTitle());
        this.title.setVisibility(model.isVisible() ? 0 : 8);
        View footer = ((WebCardBinding) this.getBinding()).footerLayout;
        Intrinsics.checkNotNullExpressionValue(footer, StringLookup.resolveString(15060));
        footer.setVisibility(0);
        LocalDateTime localDateTime = LocalDateTime.now();
        String url = model.getUrl() == null ? model.getFallbackUrl() : model.getUrl();
        String event = model.getEvent();
        AppLog.logDebug(tag, StringLookup.resolveString(15061) + localDateTime + StringLookup.resolveString(15062) + url + StringLookup.resolveString(15063) + event);
        WebContentCard card = this;
        // The delay is the flag value in seconds. For example, a value of 5 gives a 5000 ms delay,
        // and 0 runs on the next loop. Each bind first drops any earlier delayed call that is still
        // queued.
        this.handler.removeCallbacksAndMessages(null);
        this.handler.postDelayed(() -> openModelUrl(card, model), 1000L * this.refreshTimer.getDefaultInt());
    }

    /**
     * Cancels any pending delayed open, so a reused card does not open the previous model's URL.
     * currentModel is left as it was.
     */
    public final void clearContent() {
        AppLog.logDebug(TAG, StringLookup.resolveString(15064));
        this.handler.removeCallbacksAndMessages(null);
        this.title.setText(null);
        this.webView.invalidate();
    }

    @Override
    public void onMessageReceived(ZalneRiaArgs args) {
        Intrinsics.checkNotNullParameter(args, StringLookup.resolveString(15065));
        this.onEventChanged.invoke(args);
    }

    @Override
    public void onReload() {
        ViewAccessibility.hide(((WebCardBinding) this.getBinding()).footerLayout);
    }

    @Override
    public void onUrlChanged(String mbUrl) {
        Intrinsics.checkNotNullParameter(mbUrl, StringLookup.resolveString(15066));
        WebContentItem salesforceUrlModel = this.currentModel;
        String fallbackUrl;
        String cachedValue;
        // Looks up a cached value keyed by the model's fallback URL. With no model or no fallback
        // URL the value is null.
        if (salesforceUrlModel != null && (fallbackUrl = salesforceUrlModel.getFallbackUrl()) != null) {
            cachedValue = KeyValueCache.INSTANCE.get(fallbackUrl);
        } else {
            cachedValue = null;
        }
        // The session goes only to a link on a trusted domain.
        String uri = TrustedDomainChecker.INSTANCE.isTrustedUrl(mbUrl) ? SalesforceUrls.INSTANCE.buildUrl(mbUrl, cachedValue) : mbUrl;
        // The rebuilt URL is passed on only when the domain check passes. Otherwise mbUrl is
        // forwarded unchanged.
        this.onUrlChanged.invoke(uri);
    }

    @Override
    public void onLoadFailed(String message) {
        Intrinsics.checkNotNullParameter(message, StringLookup.resolveString(15067));
        this.onErrorChanged.invoke(message);
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onRefresh() {
        // Marks the page as loaded and hides the footer, where 8 is GONE.
        this.webViewHelper.setPageLoaded(true);
        View footer = ((WebCardBinding) this.getBinding()).footerLayout;
        Intrinsics.checkNotNullExpressionValue(footer, StringLookup.resolveString(15068));
        footer.setVisibility(8);
        this.handler.removeMessages(0);
    }

    @Override
    public void onLoadingChanged(String cardId, boolean isLoading) {
        Intrinsics.checkNotNullParameter(cardId, StringLookup.resolveString(15069));
        // Forwards the card id and the loading flag unchanged.
        this.postingListener.invoke(cardId, isLoading);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}

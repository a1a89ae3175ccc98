/*
 * Exposes methods to JavaScript in a WebView through @JavascriptInterface. Two return fixed
 * looked-up strings, two return scale percentages read from the injected sources, and onMessage
 * turns a JSON string into a BridgeMessage and forwards it to the listener function. Each call is
 * logged at debug level under TAG, which the static initialiser sets to this class's simple name.
 * WebView invokes these methods on its own background thread, so the listener and sources run
 * there too.
 */
package app.webbridge;

import app.logging.AppLog;

import android.webkit.JavascriptInterface;

import functions.LoadMoreListener;

import kotlin.jvm.functions.Function1;

import message.BridgeMessage;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import belnora.StringLookup;

public final class JsBridge {
    /**
     * Receives each successfully parsed BridgeMessage; onMessage is its only caller.
     */
    private final Function1 listener;
    private final LoadMoreListener fontScaleSource;
    private final LoadMoreListener displayScaleSource;

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static final String TAG;

    public JsBridge(Function1 listener, LoadMoreListener fontScaleSource, LoadMoreListener displayScaleSource) {
        Intrinsics.checkNotNullParameter(listener, StringLookup.resolveString(5025));
        Intrinsics.checkNotNullParameter(fontScaleSource, StringLookup.resolveString(5026));
        Intrinsics.checkNotNullParameter(displayScaleSource, StringLookup.resolveString(5027));
        this.listener = listener;
        this.fontScaleSource = fontScaleSource;
        this.displayScaleSource = displayScaleSource;
    }

    @JavascriptInterface
    public final String onGetAppProtocolVersion() {
        AppLog.logDebug(TAG, StringLookup.resolveString(5028));
        return StringLookup.resolveString(5029);
    }

    @JavascriptInterface
    public final int onGetDisplayScalePercentage() {
        AppLog.logDebug(TAG, StringLookup.resolveString(5032));
        // The load() result is cast to Number and truncated by intValue, so a source yielding
        // 112.7 returns 112 to the page; a non-Number result throws ClassCastException.
        Number percentage = (Number) this.displayScaleSource.load();
        return percentage.intValue();
    }

    @JavascriptInterface
    public final int onGetFontScalePercentage() {
        AppLog.logDebug(TAG, StringLookup.resolveString(5033));
        Number percentage = (Number) this.fontScaleSource.load();
        return percentage.intValue();
    }

    @JavascriptInterface
    public final String onGetContextIdentifier() {
        AppLog.logDebug(TAG, StringLookup.resolveString(5030));
        return StringLookup.resolveString(5031);
    }

    /**
     * Logs the raw JSON, then parses it; when parse returns null the message is dropped without
     * notifying the listener.
     */
    @JavascriptInterface
    public final void onMessage(String jsonString) {
        AppLog.logDebug(TAG, StringLookup.resolveString(5034).concat(String.valueOf(jsonString)));
        BridgeMessage it = BridgeMessage.Companion.parse(jsonString);
        if (it != null) {
            this.listener.invoke(it);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        String simpleName = JsBridge.class.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, StringLookup.resolveString(5024));
        TAG = simpleName;
    }
}

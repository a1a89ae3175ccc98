/*
 * Shows web content in a WebView over a cover ImageView and runs a two-way message bridge with it.
 * Outgoing commands become Actions passed to dispatch. dispatch queues them while the status is
 * INITIALIZING or the view is detached, and flushPending later runs them as script through
 * evaluateAction. Incoming text arrives through onMessage and is parsed on the main thread. It is
 * then routed to status changes, listener callbacks, activity intents, dialogs or the shared
 * BridgeConfig. init registers with the BridgeConfig, queues the initial state and loads the
 * template; release unregisters and destroys the WebView.
 */
package com.cytezo.fintechbridge;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import belnora.StringLookup;

/**
 * As a DefaultLifecycleObserver it releases itself in onDestroy, but only when it has been added
 * to a lifecycle as an observer.
 */
public final class BridgeView extends FrameLayout implements DefaultLifecycleObserver {

    /**
     * onCustomEvent is the only callback with an empty default, so subclasses may ignore custom
     * events. Each callback receives this view as its first argument.
     */
    public abstract static class Listener {

        protected void onCustomEvent(BridgeView cardView, String name, Object value) {
        }

        protected abstract void onError(BridgeView cardView, ViewError error);

        protected abstract void onReady(BridgeView cardView);

        protected abstract void onStatusChanged(BridgeView cardView, ViewStatus status);

        protected abstract void onNavigate(BridgeView cardView, String url);

        protected abstract void onPageChanged(BridgeView cardView, Page card);
    }

    /**
     * The listener under the short names the app implements: a status change, an error, the page
     * is done, a new page, and a navigation whose text is the page's title.
     */
    public abstract static class h_2 extends Listener {
        protected abstract void a(BridgeView cardView, ViewStatus status);

        protected abstract void c(BridgeView cardView, ViewError error);

        protected abstract void d(BridgeView cardView);

        protected abstract void e(BridgeView cardView, Page card);

        protected abstract void f(BridgeView cardView, String title);

        /**
         * Each Listener callback is final here and forwards its arguments unchanged to exactly one
         * short-named abstract method, so subclasses implement only those.
         */
        @Override
        protected final void onStatusChanged(BridgeView cardView, ViewStatus status) {
            a(cardView, status);
        }

        @Override
        protected final void onError(BridgeView cardView, ViewError error) {
            c(cardView, error);
        }

        @Override
        protected final void onReady(BridgeView cardView) {
            d(cardView);
        }

        @Override
        protected final void onPageChanged(BridgeView cardView, Page card) {
            e(cardView, card);
        }

        @Override
        protected final void onNavigate(BridgeView cardView, String url) {
            f(cardView, url);
        }
    }

    private final BridgeConfig host;
    /**
     * Set to null by release. Every call site copies or checks it before calling, so messages that
     * arrive after release reach no listener.
     */
    private Listener listener;
    /**
     * Assigned by both template callbacks and read by updateCover to decode the cover bitmap for
     * the current page.
     */
    private ProfileCard template;
    private ImageView imageView;
    private WebView webView;
    /**
     * Starts as INITIALIZING, so every action is queued until the page reports its first status.
     */
    private ViewStatus status = ViewStatus.INITIALIZING;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Used only to post and remove timeoutRunnable. It runs on the main looper like mainHandler.
     */
    private final Handler timeoutHandler = new Handler(Looper.getMainLooper());
    /**
     * Reports VIEW_TIMED_OUT when no status message arrives within host.getTimeoutMs(). It is
     * started when the WebView is created and cancelled by applyStatus or release.
     */
    private final Runnable timeoutRunnable = new Runnable() {

        @Override
        public void run() {
            setError(ViewError.VIEW_TIMED_OUT);
        }
    };
    /**
     * Starts true because the view is not attached until onAttachedToWindow. Until then, dispatch
     * keeps queuing actions even after the status has changed.
     */
    private boolean detached = true;
    /**
     * Holds the Actions that dispatch deferred, in the order they were dispatched. flushPending
     * runs them and then clears the list.
     */
    private final List pendingActions = new ArrayList<>();
    private boolean autosizeEnabled;
    /**
     * Height in pixels reported by the page, or 0 while nothing has been reported. For example, a
     * reported 120 at density 2.0 gives 240.
     */
    private int fixedHeight;
    private Page page;

    /**
     * Uses the shared BridgeConfig instance as the host.
     */
    public BridgeView(Context context, AttributeSet attrs, int defStyleAttr, Page page) {
        this(context, attrs, defStyleAttr, page, BridgeConfig.getInstance());

    }

    /**
     * Throws before init when the host is not initialized, because init immediately calls
     * host.addView, getTemplateHelper and the host's settings. page may be null.
     */
    public BridgeView(Context context, AttributeSet attrs, int defStyleAttr, Page page, BridgeConfig host) {
        super(context, attrs, defStyleAttr);

        this.page = page;
        this.host = host;
        if (!host.isInitialized()) {
            throw new RuntimeException(StringLookup.resolveString(6478));
        }
        init();
    }

    /**
     * Constructor for layout inflation. It has no page and uses defStyleAttr 0, so no view is sent
     * until setPage is called.
     */
    public BridgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    /**
     * Does nothing when no Activity can be found in the context chain. Otherwise it starts an
     * intent whose action comes from a looked-up string, with the url parsed as its data.
     */
    private void openUrl(String url) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(StringLookup.resolveString(6479), Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * Actions that are not run at once keep their order. Once the view is running and attached,
     * they run directly and in call order.
     */
    private void dispatch(Action action) {
        if (status == ViewStatus.INITIALIZING || detached) {
            pendingActions.add(action);
        } else {
            evaluateAction(action);
        }
    }

    /**
     * Called from init while the status is still INITIALIZING, so all of these are queued. They
     * reach the page in this order: supported events, a size report only if autosize is on, the
     * host's extras, the page's view, the language, and finally the token, only when it exists and
     * has not expired.
     */
    private void pushInitialState() {
        dispatch(Action.supportedEvents(BridgeMessage.capabilities(host)));
        if (autosizeEnabled) {
            dispatch(Action.reportSize());
        }
        Map configs = host.getExtras();
        if (configs != null) {
            dispatch(Action.setCustomConfig(configs));
        }
        if (page != null) {
            dispatch(Action.setView(page));
        }
        dispatch(Action.setLanguage(host.getLanguage()));
        SignedToken token = host.getToken();
        if (token != null && !token.isExpired()) {
            dispatch(Action.setToken(token));
        }
    }

    /**
     * Serialises the action, replaces one substring of that JSON with another, places the result
     * between a looked-up prefix and suffix, and evaluates it in the WebView. The callback
     * discards the script's result.
     */
    private void evaluateAction(Action payload) {
        String script = StringLookup.resolveString(6480) + payload.toJson().replace(StringLookup.resolveString(6481), StringLookup.resolveString(6482)) +
                StringLookup.resolveString(6483);

        webView.evaluateJavascript(script, new ValueCallback() {
            public void receiveValue(String str) {
            }

            @Override
            public void onReceiveValue(Object value) {
                receiveValue((String) value);
            }
        });
    }

    /**
     * The image is added before the WebView, so the WebView is stacked above the cover. Both start
     * GONE. The initial state is queued before the template load starts.
     */
    private void init() {
        host.addView(this);
        imageView = createImageView();
        RelativeLayout.LayoutParams imageViewLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageViewLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        imageViewLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(imageView, imageViewLp);
        webView = createWebView();
        RelativeLayout.LayoutParams webViewLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        addView(webView, webViewLp);

        pushInitialState();

        TemplateHelper templateHelper = host.getTemplateHelper();
        // The load result arrives through the listener. A null card reports NO_TEMPLATE, and
        // nothing is loaded into the WebView.
        templateHelper.load(getContext(), new TemplateHelper.TemplateListener() {

            @Override
            public void onTemplateLoaded(ProfileCard card) {
                if (card == null) {
                    setError(ViewError.NO_TEMPLATE);
                    return;
                }
                template = card;

                updateCover();

                // The local variable host shadows the field, which is why the field is reached as
                // BridgeView.this.host. The customizer's shouldReuse flag is embedded in the text
                // between two looked-up strings.
                String host = StringLookup.resolveString(3914) + BridgeView.this.host.getCustomizer().shouldReuse() +
                        StringLookup.resolveString(3915);
                final String resolveString = StringLookup.resolveString(3916);
                final String resolveString2 = StringLookup.resolveString(3917);
                // The card's title text is used as the HTML. Each occurrence of one looked-up
                // marker is replaced by a looked-up fragment followed by the text built above. The
                // result is loaded with the host's base URL and with mime type and encoding taken
                // from looked-up strings.
                String html = card.getTitle().replace(resolveString2, resolveString + host);
                webView.loadDataWithBaseURL(BridgeView.this.host.getHost(), html, StringLookup.resolveString(3919),
                        StringLookup.resolveString(3918), null);
            }

            @Override
            public void onTemplateUpdated(ProfileCard card) {
                if (card == null) {
                    return;
                }
                template = card;

                updateCover();
            }
        });
    }

    /**
     * Draws the cover only when all of these hold: the WebView is hidden, no image has been set
     * yet, template and page are known, and the view has a non-zero size. onLayout calls this
     * again, so the cover appears once the size is known. An image that is already set is never
     * replaced.
     */
    private void updateCover() {
        final int viewWidth = getWidth();
        final int viewHeight = getHeight();
        if (webView.getVisibility() != View.VISIBLE && imageView.getDrawable() == null && template != null &&
                page != null && viewWidth != 0 && viewHeight != 0) {
            Bitmap originBitmap = template.decodeImage(page.getKey());
            if (originBitmap == null) {
                return;
            }
            Bitmap showBitmap;
            try {
                int bitmapWidth = originBitmap.getWidth();
                int bitmapHeight = originBitmap.getHeight();
                // The number of bitmap rows that matches the view's aspect ratio at the bitmap's
                // width, computed with integer division. For example, a 1080×540 view and a
                // 720×900 bitmap give 540*720/1080 = 360, so only the top 360 rows are shown. If
                // the result is at least the bitmap's height, the whole bitmap is used.
                int imageViewHeight = viewHeight * bitmapWidth / viewWidth;
                if (imageViewHeight >= bitmapHeight) {
                    showBitmap = originBitmap;
                } else {
                    showBitmap = Bitmap.createBitmap(originBitmap, 0, 0, bitmapWidth, imageViewHeight);
                }
                imageView.setImageBitmap(showBitmap);
                imageView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                BridgeLog.debugThrowable(StringLookup.resolveString(6484), e);
            }
        }
    }

    /**
     * Opens a chooser for an intent whose action, type, extra key and chooser title come from
     * looked-up strings, with content as the extra. It does nothing without an Activity.
     */
    private void share(String content) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(StringLookup.resolveString(6485));
        intent.setType(StringLookup.resolveString(6486));
        intent.putExtra(StringLookup.resolveString(6487), content);

        activity.startActivity(Intent.createChooser(intent, StringLookup.resolveString(6488)));
    }

    /**
     * Posted once, from createWebView, so the delay is counted from the moment the WebView is
     * created.
     */
    private void startTimeout() {
        timeoutHandler.postDelayed(timeoutRunnable, host.getTimeoutMs());
    }

    private void cancelTimeout() {
        timeoutHandler.removeCallbacks(timeoutRunnable);
    }

    /**
     * Unwraps ContextWrapper base contexts until an Activity is found. It returns null when the
     * chain ends first, and every caller then does nothing.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    private void loadBlankPage() {
        webView.loadUrl(StringLookup.resolveString(6491));
    }

    /**
     * The status becomes ERRORED before anything else. Only UNDERLYING and VIEW_TIMED_OUT replace
     * the content with the blank page; other errors such as NO_TEMPLATE or INTERNAL_ERROR leave
     * the current content in place. The listener hears about the error last.
     */
    private void setError(ViewError error) {
        setStatus(ViewStatus.ERRORED);
        switch (error) {
            case UNDERLYING:
            case VIEW_TIMED_OUT:
                loadBlankPage();
        }
        Listener l = listener;
        if (l != null) {
            l.onError(this, error);
        }
    }

    /**
     * RUNNING and ERRORED always reveal the WebView. LOADING reveals it only when no cover is
     * showing, so a cover stays visible while loading. Other statuses change nothing visible. The
     * field is assigned after the reveal, and the listener is notified last.
     */
    private void setStatus(ViewStatus status) {
        switch (status) {
            case RUNNING:
            case ERRORED:
                showWebView();
                break;
            case LOADING:
                if (imageView.getVisibility() == View.GONE) {
                    showWebView();
                }
        }
        this.status = status;
        Listener l = listener;
        if (l != null) {
            l.onStatusChanged(this, status);
        }
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setVisibility(View.GONE);
        return imageView;
    }

    /**
     * JavaScript is enabled, and this view is exposed under a looked-up name, which lets the page
     * call onMessage. The WebView stays GONE until setStatus reveals it.
     */
    private WebView createWebView() {
        WebView webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setVisibility(View.GONE);
        webView.addJavascriptInterface(this, StringLookup.resolveString(6492));
        webView.setWebViewClient(new WebViewClient() {

            // The WebRequestHandler is taken from the host's customizer once, when the client is
            // built.
            private final WebRequestHandler handler = host.getCustomizer();

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // When shouldReuse is false, every request goes through default loading. Otherwise
                // the handler may supply a response, and a null response also falls back to the
                // default.
                if (!handler.shouldReuse()) {
                    return super.shouldInterceptRequest(view, request);
                }

                WebResourceResponse res = handler.interceptRequest(request);
                if (res != null) {
                    return res;
                }
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Returning true cancels every navigation the loaded page starts, so the WebView
                // keeps showing the template content.
                return true;
            }
        });
        startTimeout();

        return webView;
    }

    /**
     * Calls through a JavascriptInterface arrive on a WebView background thread. All parsing and
     * routing is therefore posted to mainHandler, so view and field access happens on the main
     * thread.
     */
    private void handleMessage(String msg) {

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                BridgeMessage message;
                try {
                    message = BridgeMessage.parse(host, msg);
                } catch (JSONException e) {
                    BridgeLog.debug(StringLookup.resolveString(3710) + msg);
                    dispatch(Action.invalidEvent(e.getMessage(), msg));
                    return;
                }

                if (message instanceof BridgeMessage.NoopMessage) {
                    if (listener != null) {
                        listener.onReady(BridgeView.this);
                    }
                } else if (message instanceof BridgeMessage.StatusMessage) {
                    BridgeMessage.StatusMessage m = (BridgeMessage.StatusMessage) message;
                    // Any status message ends the timeout. If it moves the status out of
                    // INITIALIZING, the flushPending at the end sends everything queued so far.
                    applyStatus(m.getStatus());

                } else if (message instanceof BridgeMessage.PageMessage) {
                    BridgeMessage.PageMessage m = (BridgeMessage.PageMessage) message;
                    if (listener != null) {
                        listener.onPageChanged(BridgeView.this, m.getPage());
                    }
                } else if (message instanceof BridgeMessage.TextMessage) {
                    BridgeMessage.TextMessage m = (BridgeMessage.TextMessage) message;
                    if (listener != null) {
                        listener.onNavigate(BridgeView.this, m.getText());
                    }
                } else if (message instanceof BridgeMessage.ArrayMessage) {
                    BridgeMessage.ArrayMessage m = (BridgeMessage.ArrayMessage) message;
                    // Goes through the shared BridgeConfig instance, not this view's host, to
                    // reach the other registered views.
                    BridgeConfig.getInstance().pushToOthers(m.getArray(), BridgeView.this);
                } else if (message instanceof BridgeMessage.LabelMessage) {
                    // Sharing and opening a URL are acted on only while a listener is set.
                    if (listener != null) {
                        share(((BridgeMessage.LabelMessage) message).getLabel());
                    }
                } else if (message instanceof BridgeMessage.ValueMessage) {
                    if (listener != null) {
                        openUrl(((BridgeMessage.ValueMessage) message).getValue());
                    }
                } else if (message instanceof BridgeMessage.ConfigMessage) {
                    showDialog((BridgeMessage.ConfigMessage) message);

                } else if (message instanceof BridgeMessage.RawMessage) {
                    dispatch(Action.unsupported(((BridgeMessage.RawMessage) message).getRaw()));

                } else if (message instanceof BridgeMessage.ResetMessage) {
                    BridgeConfig.getInstance().reset();
                } else if (message instanceof BridgeMessage.IntMessage) {
                    DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                    // The reported number is scaled by the system display density. requestLayout
                    // makes onMeasure apply it, but only when autosize is enabled.
                    fixedHeight = (int) (((BridgeMessage.IntMessage) message).getNumber() * metrics.density);
                    requestLayout();
                } else if (message instanceof BridgeMessage.PairMessage) {
                    BridgeMessage.PairMessage pairMessage = (BridgeMessage.PairMessage) message;
                    if (listener != null) {
                        listener.onCustomEvent(BridgeView.this, pairMessage.getName2(), pairMessage.getValue());
                    }
                } else {
                    // A parsed message of a class not handled above goes back to the page as
                    // INVALID_EVENT, naming that class.
                    dispatch(Action.invalidEvent(StringLookup.resolveString(3708) + message.getClass().getName() +
                            StringLookup.resolveString(3709), msg));
                }
                flushPending();
            }
        };
        mainHandler.post(runnable);
    }

    /**
     * Does nothing unless the view is both past INITIALIZING and attached. It then runs the queued
     * actions in order and clears the list; evaluateAction never adds to the queue.
     */
    private void flushPending() {
        if (!pendingActions.isEmpty()) {
            if (status != ViewStatus.INITIALIZING && !detached) {
                for (Iterator it = pendingActions.iterator(); it.hasNext(); ) {
                    evaluateAction((Action) it.next());
                }
                pendingActions.clear();
            }
        }
    }

    /**
     * Calling this again while the WebView is visible does nothing. The WebView fades from alpha 0
     * to 1 over 200 ms after a 100 ms delay. The cover is hidden only when the animation ends, so
     * the area under the fading WebView is never empty.
     */
    private void showWebView() {
        if (webView.getVisibility() == View.VISIBLE) {
            return;
        }
        webView.setVisibility(View.VISIBLE);
        webView.setAlpha(0.0f);
        final int duration = 200;
        webView.animate()
                .alpha(1.0f)
                .setDuration(duration)
                .setStartDelay(100)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageView.setVisibility(View.GONE);

                    }
                });
    }

    /**
     * Needs an Activity to show anything. The title comes from the message id, the body from its
     * payload and the positive label from its signature. A negative button is added only when a
     * note is present. Each button sends DIALOG_RESOLVE with its own fixed looked-up value through
     * dispatch, so the answer is queued while the view is detached.
     */
    private void showDialog(BridgeMessage.ConfigMessage message) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(message.getId());
        builder.setMessage(message.getPayload());

        builder.setPositiveButton(message.getSignature(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dispatch(Action.dialogResolve(StringLookup.resolveString(6490)));
            }
        });
        if (message.getNote() != null) {
            builder.setNegativeButton(message.getNote(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dispatch((Action.dialogResolve(StringLookup.resolveString(6489))));
                }
            });
        }
        builder.create().show();
    }

    /**
     * For ERRORED, onStatusChanged receives ERRORED twice, once here and once from setError, and
     * then onError receives INTERNAL_ERROR.
     */
    private void applyStatus(ViewStatus status) {
        cancelTimeout();
        setStatus(status);
        if (status == ViewStatus.ERRORED) {
            setError(ViewError.INTERNAL_ERROR);
        }
    }

    void invalidateData(JSONArray array) {
        dispatch(Action.invalidateData(array));
    }

    /** Messages another view pushed to the others: their data is invalidated here too. */
    void receiveMessages(JSONArray messages) {
        invalidateData(messages);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        release();
    }

    /**
     * The timeout is cancelled first so it cannot fire on a destroyed view. The null check means a
     * second call skips removing the child views and destroying the WebView. Unregistering from
     * the host and clearing the listener happen on every call.
     */
    public void release() {
        cancelTimeout();
        if (webView != null) {
            removeAllViews();
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        host.removeView(this);
        listener = null;
    }

    public Page getPage() {
        return page;
    }

    public ViewStatus getStatus() {
        return status;
    }

    /**
     * Both scrollbar getters and setters delegate to the WebView, not to this layout.
     */
    @Override
    public boolean isHorizontalScrollBarEnabled() {
        return webView.isHorizontalScrollBarEnabled();
    }

    @Override
    public boolean isVerticalScrollBarEnabled() {
        return webView.isVerticalScrollBarEnabled();
    }

    /**
     * Resumes the WebView and then sends anything that was queued while detached, provided the
     * status has already left INITIALIZING.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        BridgeLog.debug(StringLookup.resolveString(6493));
        if (webView != null) {
            webView.onResume();
        }
        detached = false;
        flushPending();
    }

    /**
     * Pauses the WebView. Marking the view detached makes later dispatches queue until it is
     * attached again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            webView.onPause();
        }
        detached = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        updateCover();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With autosize on, use the height reported by the web content once known.
        if (autosizeEnabled && fixedHeight > 0) {
            // An EXACTLY spec forces the reported height whatever the parent asked for. The width
            // spec passes through unchanged.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Entry point the page calls through the JavaScript interface. It may run on any thread and
     * only hands the text to handleMessage.
     */
    @JavascriptInterface
    public void onMessage(String msg) {
        handleMessage(msg);
    }

    /**
     * Sends REPORT_SIZE on every call, including when autosize is turned off. The flag affects
     * measuring only once a height has been reported.
     */
    public void setAutosizeEnabled(boolean autosize) {
        autosizeEnabled = autosize;
        dispatch(Action.reportSize());
    }

    void setCustomConfig(Map<String, String> data) {
        dispatch(Action.setCustomConfig(data));
    }

    @Override
    public void setHorizontalScrollBarEnabled(boolean enabled) {
        webView.setHorizontalScrollBarEnabled(enabled);
    }

    void setLanguage(String language) {
        if (language == null) {
            return;
        }

        dispatch(Action.setLanguage(language));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The cover may not change here, because updateCover never replaces an image that is already
     * set.
     */
    public void setPage(Page page) {
        this.page = page;
        updateCover();
        dispatch(Action.setView(page));
    }

    /**
     * A null token means logging out and sends LOGOUT; any other token is sent without checking
     * whether it has expired.
     */
    void setToken(SignedToken token) {
        if (token == null) {
            dispatch(Action.logout());
        } else {
            dispatch(Action.setToken(token));
        }
    }

    @Override
    public void setVerticalScrollBarEnabled(boolean enabled) {
        webView.setVerticalScrollBarEnabled(enabled);
    }
}

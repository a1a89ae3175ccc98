package com.cytezo.fintechbridge;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import belnora.StringLookup;

/**
 * The main control class for the FintechBridge, shared through {@link #getInstance()}.
 */
public final class BridgeConfig {
  /**
   * Supplies tokens to the config.
   */
  public interface TemplateLoader {
    /**
     * Requests a new token. The result is reported through the callback.
     * 
     * @param language
     *          The current language.
     * @param callback
     *          The callback to be used for passing the results.
     */
    void load(String language, LoadCallback callback);
  }

  /**
   * A callback passed to {@link TemplateLoader#load}.
   */
  public final class LoadCallback {
    /**
     * Records which result was already reported, so a second call can be logged as a misuse.
     */
    private String lastResult = null;
    /**
     * Captures the generation at creation; any later reset or new request makes this callback
     * inert.
     */
    private final int generation = BridgeConfig.this.generation;

    private LoadCallback() {
    }

    /**
     * Invoked when a new token was fetched. Using this instance again logs an error.
     * 
     * @param token
     *          The fetched token.
     */
    public void onSuccess(String token) {
      if (generation != BridgeConfig.this.generation) {
        // This callback was already invalidated.
        return;
      }
      // A repeated call is logged but still applied.
      if (lastResult != null) {
        BridgeLog.error(StringLookup.resolveString(691) + lastResult + StringLookup.resolveString(692));
      }
      lastResult = StringLookup.resolveString(693);
      BridgeConfig.this.loading = false;
      updateToken(token);
    }

    /**
     * Invoked when fetching a new token failed. Using this instance again logs an error.
     */
    public void onFailure() {
      if (generation != BridgeConfig.this.generation) {
        // This callback was already invalidated.
        return;
      }
      if (lastResult != null) {
        BridgeLog.error(StringLookup.resolveString(694) + lastResult + StringLookup.resolveString(695));
      }
      lastResult = StringLookup.resolveString(696);
      BridgeConfig.this.loading = false;
      updateToken(null);
    }

    /**
     * Invoked when fetching a new token was skipped. Using this instance again logs an error.
     */
    public void onSkipped() {
      if (generation != BridgeConfig.this.generation) {
        // This callback was already invalidated.
        return;
      }
      if (lastResult != null) {
        BridgeLog.error(StringLookup.resolveString(697) + lastResult + StringLookup.resolveString(698));
      }
      // A skipped load clears the loading flag but leaves the current token unchanged.
      lastResult = StringLookup.resolveString(699);
      BridgeConfig.this.loading = false;
    }

    // The short names the app calls these by.
    public void a(String token) {
      onSuccess(token);
    }

    public void b() {
      onFailure();
    }

    public void c() {
      onSkipped();
    }
  }

  private static BridgeConfig instance;

  /** Base URL of the service. */
  private String host;

  private boolean secure;

  private boolean cacheEnabled;

  private boolean verbose;

  /** Whether the config has been initialized. */
  private boolean initialized = false;

  /** Views attached to this config. */
  private final List<WeakReference<BridgeView>> views = new ArrayList<>();

  /** Current token, passed on to the views. */
  private SignedToken token = null;

  /** Current language. */
  private String language = null;

  /** Generation of the current config. Used to ignore stale token loader callbacks. */
  private int generation = 0;

  /** Timeout in milliseconds. */
  private int timeoutMs;

  /** Supplies tokens. */
  private TemplateLoader loader;

  /** Configures the template connection. */
  private WebRequestHandler customizer;

  /** Helper for loading and caching the template. */
  private TemplateHelper templateHelper;

  /**
   * Whether a token request is pending for the current {@link #generation}. While set, no new
   * request is started.
   */
  private boolean loading = false;

  /**
   * Extras supplied through the builder.
   */
  private Map extras;

  /**
   * Returns the shared config instance.
   */
  public static BridgeConfig getInstance() {
    // Lazily created and not synchronized, so the first call should happen on one thread.
    if (instance == null) {
      instance = new BridgeConfig();
    }
    return instance;
  }

  /**
   * Returns the current host URI.
   */
  String getHost() {
    return host;
  }

  /**
   * Returns the extras for this instance.
   */
  public Map getExtras() {
    return extras;
  }

    /**
     * Returns the timeout period, in milliseconds.
     */
  public int getTimeoutMs() {
    return timeoutMs;
  }

    /**
     * Returns whether the config is initialized.
     *
     * @return True if the config was initialized.
     */
  public boolean isInitialized() {
    return initialized;
  }

  /**
   * Returns current active language tag.
   */
  public String getLanguage() {
    return language;
  }

  /**
   * Returns the connection customizer.
   */
  WebRequestHandler getCustomizer() {
    return customizer;
  }

  /**
   * Returns the active template helper.
   */
  public TemplateHelper getTemplateHelper() {
    return templateHelper;
  }

  /**
   * Returns the current token.
   */
  public SignedToken getToken() {
    return token;
  }

    /**
     * Pushes the specified messages to all available views with the exception of the
     * specified one.
     *
     * @param messages
     *          Array of messages to push.
     * @param source
     *          Source view.
     */
  void pushToOthers(JSONArray messages, BridgeView source) {
    for (WeakReference<BridgeView> viewReference : views) {
      BridgeView view = viewReference.get();
      if (view != null && view != source) {
        view.receiveMessages(messages);
      }
    }
  }

  boolean isSecure() {
    return secure;
  }

  boolean isCacheEnabled() {
    return cacheEnabled;
  }

  boolean isVerbose() {
    return verbose;
  }

    /**
     * Clears the loading flag and requests a new token.
     */
  public void reset() {
    loading = false;
    refresh();
  }

  /**
   * Removes the view from the list.
   */
  void removeView(BridgeView view) {
    for (WeakReference<BridgeView> v : views) {
      if (v.get() == view) {
        // Removes only the first matching entry and returns at once, so the list is not modified
        // during further iteration.
        views.remove(v);
        return;
      }
    }
  }

  /**
   * Changes the current language.
   *
   * A reset is performed.
   *
   * @param language
   *          New language selection.
   */
  public void setLanguage(String language) {
    this.language = language;
    notifyLanguageChanged();
  }

  /**
   * Notifies all active views that the language has been changed.
   */
  private void notifyLanguageChanged() {
    // A null language clears the setting without telling views or requesting a token.
    if (language == null)
      return;
    for (WeakReference<BridgeView> viewReference : views) {
      BridgeView view = viewReference.get();
      if (view != null) {
        view.setLanguage(getLanguage());
      }
    }
    reset();
  }

  /**
   * Requests a new token from the loader unless a request is already pending.
   */
  private void loadTemplate() {
    // Skips when a request is pending; bumping the generation makes callbacks from earlier
    // requests ignored.
    if (language == null || loader == null || loading) {
      return;
    }
    loading = true;
    generation++;
    loader.load(language, new LoadCallback());
  }

  /**
   * Add a view to the list of active views.
   */
  void addView(BridgeView view) {
    List<WeakReference<BridgeView>> trash = new ArrayList<>();
    for (WeakReference<BridgeView> v : views) {
      // Entries whose views were collected are purged before the new view is added.
      if (v.get() == null) {
        trash.add(v);
      }
    }
    views.removeAll(trash);

    views.add(new WeakReference<>(view));
    // A new view triggers a token request only when none is usable.
    if (token == null || token.isExpired()) {
      refresh();
    }
  }

  /**
   * Initializes the config.
   *
   * Invoked from the builder.
   */
  public void init(String host, String language, final TemplateLoader loader, final WebRequestHandler customizer, Map extras, boolean cacheEnabled, boolean verbose, boolean secure,
                   int timeoutMs) throws MalformedURLException {
    // The config can be initialized only once; required arguments must be non-null.
    if (initialized) {
      throw new RuntimeException(StringLookup.resolveString(11367));
    }
    if (host == null) {
      throw new IllegalArgumentException(StringLookup.resolveString(11366));
    }
    if (language == null) {
      throw new IllegalArgumentException(StringLookup.resolveString(11365));
    }
    if (loader == null) {
      throw new IllegalArgumentException(StringLookup.resolveString(11364));
    }
    if (customizer == null) {
      throw new IllegalArgumentException(StringLookup.resolveString(11363));
    }

    this.initialized = true;
    this.host = host;
    this.language = language;
    this.loader = loader;
    this.customizer = customizer;
    this.extras = extras;
    this.cacheEnabled = cacheEnabled;
    this.verbose = verbose;
    this.secure = secure;
    this.timeoutMs = timeoutMs;

    this.templateHelper = new TemplateHelper(this, host);

    // Requests the first token, which happens only if a view is already attached.
    reset();
  }

  /**
   * Requests a new token through the {@link TemplateLoader} if any view is attached.
   */
  void refresh() {
    // With no views the token is dropped and the generation bumped, so an in-flight result is
    // discarded.
    if (views.isEmpty()) {
      // Invoke the loader only when there is a consumer.
      token = null;
      generation++;
      return;
    }
    loadTemplate();
  }

  /**
   * Updates the current token on this object.
   */
  private void updateToken(String jwt) {
    if (jwt == null) {
      token = null;
    } else {
      token = new SignedToken(jwt);
    }
    notifyTokenChanged();
  }

  /**
   * Notify all views about a token change.
   */
  private void notifyTokenChanged() {
    for (WeakReference<BridgeView> viewReference : views) {
      BridgeView view = viewReference.get();
      if (view != null) {
        view.setToken(getToken());
      }
    }
  }

  /**
   * Returns a new builder instance to build this instance.
   */
  public BridgeConfigBuilder newBuilder() {
    return new BridgeConfigBuilder(this);
  }

  // The short names the app calls these by.
  public static BridgeConfig i() {
    return getInstance();
  }

  public boolean j() {
    return isInitialized();
  }

  public BridgeConfigBuilder w() {
    return newBuilder();
  }

  public void u(String language) {
    setLanguage(language);
  }
}

package com.cytezo.fintechbridge;

import java.net.MalformedURLException;
import java.util.Map;

/**
 * Collects settings and applies them to the shared config in a single init call.
 */
public class BridgeConfigBuilder {
  private final BridgeConfig bridge;
  private Map extras;
  private String language;
  private String host;
  private boolean cacheEnabled = false;
  private boolean verbose = false;
  private boolean secure = false;
  private BridgeConfig.TemplateLoader loader;
  private WebRequestHandler customizer;
  /**
   * Default timeout of ten seconds; caching, verbose logging and secure mode are off by default.
   */
  private int timeoutMs = 10000;

  BridgeConfigBuilder(BridgeConfig bridge) {
    this.bridge = bridge;
  }

  /**
   * Throws if the config was already initialized or if host, language, loader or customizer is
   * unset.
   */
  public BridgeConfig build() throws MalformedURLException {
    bridge.init(host, language, loader, customizer, extras, cacheEnabled, verbose, secure, timeoutMs);
    return bridge;
  }

  public BridgeConfigBuilder setCacheEnabled(boolean cacheEnabled) {
    this.cacheEnabled = cacheEnabled;
    return this;
  }

  public BridgeConfigBuilder setVerbose(boolean verbose) {
    this.verbose = verbose;
    return this;
  }

  public BridgeConfigBuilder setHost(String host) {
    this.host = host;
    return this;
  }

  public BridgeConfigBuilder setExtras(Map extras) {
    this.extras = extras;
    return this;
  }
  
  public BridgeConfigBuilder setLanguage(String language) {
    this.language = language;
    return this;
  }

  public BridgeConfigBuilder setCustomizer(WebRequestHandler customizer) {
    this.customizer = customizer;
    return this;
  }

  public BridgeConfigBuilder setLoader(BridgeConfig.TemplateLoader loader) {
    this.loader = loader;
    return this;
  }

  // The short names the app calls these by.
  public BridgeConfig a() throws MalformedURLException {
    return build();
  }

  public BridgeConfigBuilder b(boolean cacheEnabled) {
    return setCacheEnabled(cacheEnabled);
  }

  public BridgeConfigBuilder c(boolean verbose) {
    return setVerbose(verbose);
  }

  public BridgeConfigBuilder d(String host) {
    return setHost(host);
  }

  public BridgeConfigBuilder e(Map extras) {
    return setExtras(extras);
  }

  public BridgeConfigBuilder f(String language) {
    return setLanguage(language);
  }

  public BridgeConfigBuilder g(WebRequestHandler customizer) {
    return setCustomizer(customizer);
  }

  public BridgeConfigBuilder h(BridgeConfig.TemplateLoader loader) {
    return setLoader(loader);
  }
}

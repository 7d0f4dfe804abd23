package com.common.foundation.web;

/**
 * Hilt's activity component implements this to fill the injected members of WebViewActivity.
 */
public interface WebViewActivity_GeneratedInjector {
  void injectWebViewActivity(WebViewActivity webViewActivity);
}

package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of GiftCodeActivity.
 */
public interface GiftCodeActivity_GeneratedInjector {
  void injectGiftCodeActivity(GiftCodeActivity giftCodeActivity);
}

package com.solravan.ai.feature.billing;

/**
 * Hilt's activity component implements this to fill the injected members of CouponActivity.
 */
public interface CouponActivity_GeneratedInjector {
  void injectCouponActivity(CouponActivity couponActivity);
}

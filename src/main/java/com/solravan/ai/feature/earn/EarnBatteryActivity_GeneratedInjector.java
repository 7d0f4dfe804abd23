/*
 * Lets a Hilt component inject dependencies into an EarnBatteryActivity instance.
 */
package com.solravan.ai.feature.earn;

public interface EarnBatteryActivity_GeneratedInjector {
  void injectEarnBatteryActivity(EarnBatteryActivity earnBatteryActivity);
}

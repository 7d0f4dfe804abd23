/*
 * Declares an interface with one method that takes an App and returns nothing.
 */
package com.solravan.ai;

public interface App_GeneratedInjector {
  void injectApp(App app);
}

/*
 * Declares one method that performs member injection into an Intro2Activity.
 */
package com.solravan.ai.feature.login;

public interface Intro2Activity_GeneratedInjector {
  void injectIntro2Activity(Intro2Activity introActivity2);
}

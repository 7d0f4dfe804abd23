/*
 * Declares one method that performs member injection into an Intro3Activity.
 */
package com.solravan.ai.feature.login;

public interface Intro3Activity_GeneratedInjector {
  void injectIntro3Activity(Intro3Activity intro3Activity);
}

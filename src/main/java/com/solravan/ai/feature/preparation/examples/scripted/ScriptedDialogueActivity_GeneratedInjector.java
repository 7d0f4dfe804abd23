/*
 * Entry point a component implements to inject dependencies into a ScriptedDialogueActivity.
 */
package com.solravan.ai.feature.preparation.examples.scripted;

public interface ScriptedDialogueActivity_GeneratedInjector {
  void injectScriptedDialogueActivity(ScriptedDialogueActivity scriptedDialogueActivity);
}

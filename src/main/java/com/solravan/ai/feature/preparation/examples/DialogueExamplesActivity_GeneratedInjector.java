/*
 * Entry point a component implements to inject dependencies into a DialogueExamplesActivity.
 */
package com.solravan.ai.feature.preparation.examples;

public interface DialogueExamplesActivity_GeneratedInjector {
  void injectDialogueExamplesActivity(DialogueExamplesActivity dialogueExamplesActivity);
}

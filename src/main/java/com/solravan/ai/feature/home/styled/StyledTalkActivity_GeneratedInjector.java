/*
 * Lets a Hilt component inject dependencies into a StyledTalkActivity instance.
 */
package com.solravan.ai.feature.home.styled;

public interface StyledTalkActivity_GeneratedInjector {
  void injectStyledTalkActivity(StyledTalkActivity styledTalkActivity);
}

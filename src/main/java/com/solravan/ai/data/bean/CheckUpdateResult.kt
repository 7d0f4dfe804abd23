/*
 * Carries an update check's outcome: availability, mandatory flag, version and description text.
 */
package com.solravan.ai.data.bean

data class CheckUpdateResult(
  val hasUpdateVersion: Boolean,
  val mustBeUpdated: Boolean,
  val version: String,
  val description: String,
)

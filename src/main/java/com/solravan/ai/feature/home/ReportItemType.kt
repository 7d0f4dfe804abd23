/*
 * The common supertype for report list entries, such as PhotoItemType and UploadItemType.
 */
package com.solravan.ai.feature.home

abstract class ReportItemType

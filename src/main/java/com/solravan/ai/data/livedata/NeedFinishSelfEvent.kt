/*
 * Immutable carrier for a single Int code, with no default and no range check.
 */
package com.solravan.ai.data.livedata

class NeedFinishSelfEvent(val code: Int)

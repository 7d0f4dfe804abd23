/*
 * Immutable carrier for an Int tab, with no check on its range.
 */
package com.solravan.ai.data.livedata

class SwitchFragmentEvent(val tab: Int)

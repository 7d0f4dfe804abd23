/*
 * Home list entry carrying only a mutable isFinish flag, which is false by default.
 */
package com.solravan.ai.feature.home

class NextLearnType(var isFinish: Boolean = false) : HomeLearnType() {

}

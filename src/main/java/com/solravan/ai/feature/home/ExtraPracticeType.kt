/*
 * Stateless HomeLearnType subtype; its instances differ only by their class.
 */
package com.solravan.ai.feature.home

class ExtraPracticeType : HomeLearnType() {

}

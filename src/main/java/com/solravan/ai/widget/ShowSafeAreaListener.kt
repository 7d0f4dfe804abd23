/*
 * Lets an implementer report the safe-area height and width as integers.
 */
package com.solravan.ai.widget

interface ShowSafeAreaListener {

    fun getSafeAreaHeight(): Int

    fun getSafeAreaWidth(): Int
}

/*
 * Holds one character's text color, underline color and a score, all defaulting to white and -1;
 * PinYinSpan2 reads the two colors.
 */
package com.common.foundation.utils.split

import android.graphics.Color

open class LineItem(var textColor: Int = Color.WHITE, var lineColor: Int = Color.WHITE, var accuracyScore: Float = -1f){

    override fun toString(): String {
        return "lineColor==" + lineColor  + "==accuracyScore==" + accuracyScore
    }
}

/*
 * Pairs a background id with a mutable selection flag; the companion object turns the ids 1 to 7
 * into drawable resources.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.R

data class ChooseBgItem(
  val chooseBgId: Int,
  var isSelected: Boolean = false
) {

  companion object {
    const val CHOOSE_BG_1 = 1
    const val CHOOSE_BG_2 = 2
    const val CHOOSE_BG_3 = 3
    const val CHOOSE_BG_4 = 4
    const val CHOOSE_BG_5 = 5
    const val CHOOSE_BG_6 = 6
    const val CHOOSE_BG_7 = 7

    /**
     * Ids are offset rather than matched by number: id 1 gives ic_choose_bg_3 and id 6 wraps round
     * to ic_choose_bg_1, while any id outside 1..7 also falls back to ic_choose_bg_3.
     */
    fun getBgDrawableResource(id: Int): Int {
      return when (id) {
        CHOOSE_BG_1 -> R.drawable.ic_choose_bg_3
        CHOOSE_BG_2 -> R.drawable.ic_choose_bg_4
        CHOOSE_BG_3 -> R.drawable.ic_choose_bg_5
        CHOOSE_BG_4 -> R.drawable.ic_choose_bg_6
        CHOOSE_BG_5 -> R.drawable.ic_choose_bg_7
        CHOOSE_BG_6 -> R.drawable.ic_choose_bg_1
        CHOOSE_BG_7 -> R.drawable.ic_choose_bg_2
        else -> R.drawable.ic_choose_bg_3
      }
    }
  }
}

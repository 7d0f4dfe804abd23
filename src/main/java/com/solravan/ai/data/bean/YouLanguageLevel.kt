/*
 * Describes a language level by image resource, title, value and description, with constants for
 * the codes A1 to C1.
 */
package com.solravan.ai.data.bean

data class YouLanguageLevel(val imgResource:Int, val title:String, val value:String, val desc:String) {

    companion object{
        const val YOU_LANG_LEVEL_A1 = "A1"
        const val YOU_LANG_LEVEL_A2 = "A2"
        const val YOU_LANG_LEVEL_B1 = "B1"
        const val YOU_LANG_LEVEL_B2 = "B2"
        const val YOU_LANG_LEVEL_C1 = "C1"
    }
}

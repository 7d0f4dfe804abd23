/*
 * Defines two kinds, each with an integer code and a string resource, and looks a kind up by its
 * code.
 */
package com.solravan.ai.data.bean

import com.solravan.ai.R

enum class WordType(val value:Int, val resId: Int) {
    Word(1,R.string.words),
    Line(2,R.string.lines);

    companion object{
        fun obtain(value: Int): WordType {
            // An unmatched code, such as 3, returns Word.
            var source:WordType = Word
            values().forEach {
                if(it.value==value){
                    source = it
                }
            }
            return source
        }
    }
}

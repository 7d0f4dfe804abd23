/*
 * Holds one expansion response with phrase, example and sentence fields; three getters strip the
 * first angle-bracket pair from pes, e and ses and cache each result in its matching local field.
 */
package com.solravan.ai.data.bean

data class ExpansionTextRsp(
    val fo: String = "",
    val text: String = "",
    val pUrl: String = "",
    val pme: String = "",
    val pes: String? = "",
    val pet : String ?= null,
    var localPes: String? = null,
    val htps: List<SyllableWord>? = null,
    val lcs: List<Lcs>? = null,
    val e: String? = "",
    val t: String? = null,
    var localE : String? = null,// cached getOriginText(e)
    val s: String = "",
    val sme: String = "",
    val sUrl: String = "",
    val ses: String? = null,
    val set: String? = null,
    var localSes : String? = null,// cached getOriginText(ses)
    val otHiragana: Hiragana? = null, // for japanese
    val otRomaji: String? = null, // for japanese
    var selectStart: Int = 0,
    var selectLen:Int = 0,
    val otPinyin: List<PinYinItem>? = null, // for chinese
    val collect :Boolean ?= null,
    val siCollect :Boolean ?= null,
    var isExamplTextToAudio :Boolean = false,
    var mLocalExampleUrl  : String? = null
) {

    /**
     * Caching writes to a constructor property, so the first read changes equals, hashCode and
     * toString; a null or empty result is recomputed on every read.
     */
    val wordLocalE :String get() {
        if(localE.isNullOrEmpty()){
            localE = getOriginText(e)
        }
        return localE ?:""
    }

    /**
     * Uses the same lazy caching as wordLocalE, applied to pes.
     */
    val phraseLocalPes :String get() {
        if(localPes.isNullOrEmpty()){
            localPes = getOriginText(pes)
        }
        return localPes ?:""
    }
    val sentenceLocalSes : String get() {
        if(localSes.isNullOrEmpty()){
            localSes = getOriginText(ses)
        }
        return localSes ?:""
    }

    // Replaces the first "<...>" in the text with its inner content
    fun getOriginText(text: String?): String? {
        if(text.isNullOrEmpty()){
            return text
        }
        // The search for ">" starts at the "<", so "a>b<c>" becomes "a>bc"; a "<" with no later
        // ">" leaves the text unchanged.
        var id1= text.indexOf("<")
        var id2 = text.indexOf(">",id1)
        if(id1>-1 && id2 > -1 && id2<text.length){
            // Example: "a<b>c" gives id1 1 and id2 3, so the range 1..3 is replaced by "b",
            // producing "abc".
            return  text.replaceRange(id1,id2+1,text.substring(id1+1,id2))
        }
        return text
    }
}

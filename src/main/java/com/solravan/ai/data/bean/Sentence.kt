/*
 * Holds one recognized sentence, its pronunciation scores and per-word results, mapped from JSON
 * keys through Gson, and merge combines several such sentences into one with scores weighted by
 * word count.
 */
package com.solravan.ai.data.bean

import android.util.Log
import com.google.gson.annotations.SerializedName

// [{"Confidence":0.60598767,"Display":"Lord","ITN":"Lord","Lexical":"lord",
// "MaskedITN":"lord","Words":[
// {"Duration":6400000,"Offset":1662400000,"PronunciationAssessment":{"AccuracyScore":100.0,"ErrorType":"None","MaybeInvolveYOrBE":false},
// "Word":"Lord"}]}]

data class Sentence(
    // 该句子对应的详情
    @SerializedName("Display")
    val text: String,
    // 该句子的发音评分
    @SerializedName("PronunciationAssessment")
    val pronunciationAssessment2: PronunciationAssessment2,
    // 该句子中包含的所有词的发音评分
    @SerializedName("Words")
    val wordList: List<Word>
) {
    companion object {
        // 测试Sentence, 该字段为打印日志的tag
        const val TAG = "Sentence"

        // 把list中的多个句子合成一个Sentence
        fun merge(list: List<Sentence>): Sentence {
            // Running sums of each score multiplied by its sentence's word count, divided by the
            // total word count once the loop ends.
            var totalAccuracyScore = 0f
            var totalFluencyScore = 0f
            var totalCompletenessScore = 0f
            var totalPronScore = 0f
            // 韵律分不参与合并, 固定为0
            val totalProsodyScore = 0f
            var totalSize = 0
            // Texts are appended directly with no separator, so any spacing comes from each
            // sentence's own text.
            val totalText = StringBuilder()
            val wordList = arrayListOf<Word>()

            for (sentence in list) {
                totalText.append(sentence.text)
                val curSize = sentence.wordList.size
                // 权重大小, 句子越长, 说明信息和说的越多, 给的分数权重相对大
                val weight: Float = curSize.toFloat()
                // Example: sentences with 2 words scoring 90 and 8 words scoring 80 give (2×90 +
                // 8×80) / 10 = 82, and a sentence with no words adds nothing.
                totalAccuracyScore += sentence.pronunciationAssessment2.accuracyScore * weight
                totalFluencyScore += sentence.pronunciationAssessment2.fluencyScore * weight
                totalCompletenessScore += sentence.pronunciationAssessment2.completenessScore * weight
                totalPronScore += sentence.pronunciationAssessment2.pronScore * weight
                sentence.pronunciationAssessment2.prosodyScore
                totalSize += curSize
                wordList.addAll(sentence.wordList)
            }
            Log.d(TAG, "merge: $totalSize $totalAccuracyScore $totalFluencyScore $totalPronScore $totalProsodyScore")
            // Each average divides by totalSize, which is 0 for an empty list or for sentences
            // without words, so the float divisions then yield NaN.
            return Sentence(
                totalText.toString(),
                PronunciationAssessment2(totalAccuracyScore / totalSize, totalFluencyScore / totalSize,
                    totalCompletenessScore / totalSize, totalPronScore / totalSize, 0f),
                wordList
            )
        }
    }
}

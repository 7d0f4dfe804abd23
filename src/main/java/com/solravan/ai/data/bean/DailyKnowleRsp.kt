/*
 * Holds a mutable count plus three nullable lists of KnowledgItem entries.
 */
package com.solravan.ai.data.bean

class DailyKnowleRsp(var keypointTutorNum: Int? = null, val Keypoints: List<KnowledgItem>? = null,
                     val Phrase: List<KnowledgItem>? = null, val Grammar: List<KnowledgItem>? = null)

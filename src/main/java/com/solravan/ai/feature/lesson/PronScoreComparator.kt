/*
 * Orders review scores by their pronScore in ascending order, leaving the comparison to
 * compareValues.
 */
package com.solravan.ai.feature.lesson

import com.solravan.ai.data.bean.ReviewMessageScore

class PronScoreComparator: Comparator<ReviewMessageScore> {
    override fun compare(score1: ReviewMessageScore, score2: ReviewMessageScore): Int {
        return compareValues(score1.pronScore, score2.pronScore)
    }
}

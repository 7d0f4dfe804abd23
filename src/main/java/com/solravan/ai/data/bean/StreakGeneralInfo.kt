/*
 * Holds streak summary figures: current and best win-run counts, sentences spoken with their
 * limit, and seven numbered day/result pairs.
 */
package com.solravan.ai.data.bean

data class StreakGeneralInfo(
    val udlsId: Int,
    val lastDay: String,
    val numOfConsecutiveWins: Int,
    val bestNumOfConsecutiveWins: Int,
    val numOfSentencesSpoken: Int,
    val numOfSentencesSpokenLimit: Int,
    val dlCw1Day: String,
    val dlCw1Result: Int,
    val dlCw2Day: String,
    val dlCw2Result: Int,
    val dlCw3Day: String,
    val dlCw3Result: Int,
    val dlCw4Day: String,
    val dlCw4Result: Int,
    val dlCw5Day: String,
    val dlCw5Result: Int,
    val dlCw6Day: String,
    val dlCw6Result: Int,
    val dlCw7Day: String,
    val dlCw7Result: Int
)

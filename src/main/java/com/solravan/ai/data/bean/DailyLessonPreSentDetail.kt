/*
 * Data class with two nullable lists and four action-type string constants.
 */
package com.solravan.ai.data.bean

data class DailyLessonPreSentDetail(
        val VocabularyPractice: List<VocabularyPractice>? = null,
        val SpeakingDrills: List<StreakSentence>? = null
) {
    /**
     * The first two values equal the property names; the last two have no property here.
     */
    companion object {
        const val ACTION_TYPE_VOCABULARY = "VocabularyPractice"
        const val ACTION_TYPE_SPEAKING_DRILLS = "SpeakingDrills"
        const val ACTION_TYPE_SCRIPTE_DIALOGUE = "ScriptedDialogue"
        const val ACTION_TYPE_QUICK_QUESTIONS = "QuickQuestions"
    }
}

/*
 * Defines the ordered steps of the onboarding intro and maps each step's integer value to the
 * fragment class that shows it. Each entry carries a value, used as the lookup key, and a progress
 * figure. Part headings and a few transition screens carry -1 instead of a progress figure.
 * Callers can turn a stored integer into a fragment class with getFragmentClazz, or back into an
 * entry with either from overload, which match on value or on constant name. Several entries share
 * value 100, so a lookup by that number lands on the first of them.
 */
package com.solravan.ai.feature.login

import com.solravan.ai.feature.login.fragment.AboutYouPartFragment
import com.solravan.ai.feature.login.fragment.BuildingYourPlanFragment
import com.solravan.ai.feature.login.fragment.ChooseAgeFragment
import com.solravan.ai.feature.login.fragment.ChooseGenderFragment
import com.solravan.ai.feature.login.fragment.ChooseInterestsFragment
import com.solravan.ai.feature.login.fragment.ChooseLikeYouPartOneFragment
import com.solravan.ai.feature.login.fragment.ChooseLikeYouPartThreeFragment
import com.solravan.ai.feature.login.fragment.ChooseLikeYouPartTwoFragment
import com.solravan.ai.feature.login.fragment.GoalPartFragment
import com.solravan.ai.feature.login.fragment.IntroFinishFragment
import com.solravan.ai.feature.login.fragment.IntroFinishFragment2
import com.solravan.ai.feature.login.fragment.IntroFinishFragment3
import com.solravan.ai.feature.login.fragment.IntroFinishFragment5
import com.solravan.ai.feature.login.fragment.IntroNameFragment
import com.solravan.ai.feature.login.fragment.LearnAspectFragment
import com.solravan.ai.feature.login.fragment.LearnChannelFragment
import com.solravan.ai.feature.login.fragment.LearnLanguageFragment
import com.solravan.ai.feature.login.fragment.LearnLanguageGuideFragment
import com.solravan.ai.feature.login.fragment.LearnLevelFragment
import com.solravan.ai.feature.login.fragment.LearnPurposeFragment
import com.solravan.ai.feature.login.fragment.LearnPurposeSubFragment
import com.solravan.ai.feature.login.fragment.MadePeopleLikeYouFragment
import com.solravan.ai.feature.login.fragment.NativeLanguage2Fragment
import com.solravan.ai.feature.login.fragment.NewLearningWayFragment
import com.solravan.ai.feature.login.fragment.PartnerCreatingFragment
import com.solravan.ai.feature.login.fragment.PersonalPartFragment
import com.solravan.ai.feature.login.fragment.StudyReminderFragment
import com.solravan.ai.feature.login.fragment.TutorFragment
import com.solravan.ai.feature.login.fragment.TutorSettingPartFragment
import com.solravan.ai.feature.login.fragment.YouCurrentLevelFragment

/**
 * The first twenty-one entries use values 0 to 20 in declaration order. Their progress figures
 * rise from 11 at LEARN_LANGUAGE to 100 at MADE_PEOPLE_LIKE_YOU_THREE, skipping the -1 headings.
 */
enum class IntroProcess(val value: Int, val progress: Int) {
    /**
     * Part headings such as this one use progress -1, unlike the question steps that follow them.
     */
    PART_ONE_ABOUT_YOU(0,-1),
    LEARN_LANGUAGE(1,11),
    NATIVE_LANGUAGE(2,18),
    NICK_NAME(3,25),

    PART_TWO_GOAL(4,-1),
    YOUR_CURRENT_LEVEL(5,36),
    LEARN_PURPOSE(6,41),
    LEARN_PURPOSE_SUB(7,45),
    CHOOSE_INTEREST(8,50),

    PART_THREE_TUTOR_SETTING(9,-1),
    TUTOR(10,60),
    LEARN_LANGUAGE_GUIDE(11,65),
    LEARN_LEVEL(12,70),
    STUDY_REMINDER(13,75),

    PART_FOUR_ABOUT_PERSONAL(14,-1),
    CHOOSE_LIKE_YOU_ONE(15,85),
    CHOOSE_LIKE_YOU_TWO(16,90),
    CHOOSE_LIKE_YOU_THREE(17,95),
    MADE_PEOPLE_LIKE_YOU_THREE(18,100),

    BUILDING_YOU_PLAN(19,-1),
    INTRO_FINISH_4(20,-1),

    /**
     * From here on values are not unique: seven entries share 100, while CHOOSE_GENDER and
     * CHOOSE_AGE sit apart at 30 and 31. A lookup by 100 resolves to LEARN_ASPECT, the first entry
     * with that value.
     */
    LEARN_ASPECT(100,80),
    LEARN_CHANNEL(100,90),
    NEW_LEARNING_WAY(100,25),
    CHOOSE_GENDER(30,40),
    CHOOSE_AGE(31,50),
    INTRO_FINISH(100,100),
    PARTNER_CREATING(100,-1),
    INTRO_FINISH_2(100,100),
    INTRO_FINISH_3(100,100),
    ;
    companion object {
        /**
         * Resolves a step value to a fragment class through a when expression in which the first
         * matching branch wins. For example, 100 matches LEARN_ASPECT.value and returns
         * LearnAspectFragment. A null value, or a number no entry uses such as 50, falls through
         * to IntroFinishFragment.
         */
        fun getFragmentClazz(value: Int?): Class<*> {
            return when (value) {
                PART_ONE_ABOUT_YOU.value -> AboutYouPartFragment::class.java
                LEARN_LANGUAGE.value -> LearnLanguageFragment::class.java
                NATIVE_LANGUAGE.value -> NativeLanguage2Fragment::class.java
                NICK_NAME.value -> IntroNameFragment::class.java
                PART_TWO_GOAL.value -> GoalPartFragment::class.java
                YOUR_CURRENT_LEVEL.value -> YouCurrentLevelFragment::class.java
                LEARN_PURPOSE.value -> LearnPurposeFragment::class.java
                LEARN_PURPOSE_SUB.value -> LearnPurposeSubFragment::class.java
                CHOOSE_INTEREST.value -> ChooseInterestsFragment::class.java
                PART_THREE_TUTOR_SETTING.value -> TutorSettingPartFragment::class.java
                TUTOR.value -> TutorFragment::class.java
                LEARN_LANGUAGE_GUIDE.value -> LearnLanguageGuideFragment::class.java
                LEARN_LEVEL.value -> LearnLevelFragment::class.java
                STUDY_REMINDER.value -> StudyReminderFragment::class.java
                PART_FOUR_ABOUT_PERSONAL.value -> PersonalPartFragment::class.java
                CHOOSE_LIKE_YOU_ONE.value -> ChooseLikeYouPartOneFragment::class.java
                CHOOSE_LIKE_YOU_TWO.value -> ChooseLikeYouPartTwoFragment::class.java
                CHOOSE_LIKE_YOU_THREE.value -> ChooseLikeYouPartThreeFragment::class.java
                MADE_PEOPLE_LIKE_YOU_THREE.value -> MadePeopleLikeYouFragment::class.java
                BUILDING_YOU_PLAN.value -> BuildingYourPlanFragment::class.java
                INTRO_FINISH_4.value -> IntroFinishFragment5::class.java
                LEARN_ASPECT.value -> LearnAspectFragment::class.java
                LEARN_CHANNEL.value -> LearnChannelFragment::class.java
                NEW_LEARNING_WAY.value -> NewLearningWayFragment::class.java
                INTRO_FINISH.value -> IntroFinishFragment::class.java
                PARTNER_CREATING.value -> PartnerCreatingFragment::class.java
                INTRO_FINISH_2.value -> IntroFinishFragment2::class.java
                INTRO_FINISH_3.value -> IntroFinishFragment3::class.java
                CHOOSE_GENDER.value -> ChooseGenderFragment::class.java
                CHOOSE_AGE.value -> ChooseAgeFragment::class.java
                else -> IntroFinishFragment::class.java
            }
        }

        /**
         * Searches values() in declaration order and returns the first entry with this value, or
         * null when none matches. from(100) therefore yields LEARN_ASPECT. values() builds a fresh
         * array on each call.
         */
        fun from(value: Int): IntroProcess? {
            return values().find {
                it.value == value
            }
        }

        /**
         * Matches the exact, case-sensitive constant name, so "TUTOR" gives TUTOR while "tutor" or
         * an unknown name gives null.
         */
        fun from(name: String): IntroProcess? {
            return values().find {
                it.name == name
            }
        }
    }
}

/*
 * Handles the profile-update result for IntroFinishFragment5 as a flow collector. On an OK result
 * with a user, the listed fields are copied onto the cached user, which is stored back; then the
 * billing check and the two guide-popup flags pick the next page before the fragment finishes and
 * a LoginEvent is posted.
 */
package com.solravan.ai.feature.login.fragment

import com.common.foundation.livedata.LiveDataBus
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.LoginGeneralInfo
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.feature.billing.BillingModel
import com.solravan.ai.feature.billing.PremiumPurchaseActivity
import com.solravan.ai.feature.router.Launch

import kotlinx.coroutines.flow.FlowCollector

/**
 * Ends the onboarding of IntroFinishFragment5: the profile sent by actionClick is copied into the
 * cached user, then the offer page or (after a tap) home opens and the intro screens close.
 */
class UpdateUserInfoCollector(private val fragment: IntroFinishFragment5) :
    FlowCollector<Pair<Boolean, Result2<LoginGeneralInfo>>> {
    override suspend fun emit(value: Pair<Boolean, Result2<LoginGeneralInfo>>) {
        // Any emission hides the loading shown in actionClick; a non-OK result leaves the screen
        // open so the button can be tapped again.
        fragment.hideLoading()
        when (value.second.type) {
            ResultType.OK -> {
                // An OK result whose payload is null does nothing beyond hiding the loading.
                value.second.t?.let { user ->
                    val cachedUser = CacheManager.getUser()
                    cachedUser?.microsoftKey = user.microsoftKey
                    cachedUser?.personality = user.personality
                    cachedUser?.voiceRoleInfo = user.voiceRoleInfo
                    cachedUser?.voiceStyle = user.voiceStyle
                    cachedUser?.nickname = user.nickname
                    cachedUser?.nativeLanguage = user.nativeLanguage
                    cachedUser?.level = user.level
                    cachedUser?.learnLanguage = user.learnLanguage
                    cachedUser?.headerImg = user.headerImg
                    cachedUser?.headerText = user.headerText
                    cachedUser?.headerBgColor = user.headerBgColor
                    cachedUser?.theLangFirstRoleInfo = user.theLangFirstRoleInfo
                    cachedUser?.nativeLangFirstRoleInfo = user.nativeLangFirstRoleInfo
                    cachedUser?.functionDisplay = user.functionDisplay
                    cachedUser?.sex = user.sex
                    cachedUser?.age = user.age
                    cachedUser?.v41GuidePopup = user.v41GuidePopup
                    cachedUser?.convMode = user.convMode
                    CacheManager.setUser(cachedUser, false)
                    // Branches are tested in order: with isUserSuportFree() true and v41GuidePopup
                    // true the recommend-premium page opens even if v47GuidePopup is also true;
                    // with isUserSuportFree() false the v41 flag is ignored and v47GuidePopup
                    // decides.
                    if (BillingModel.isUserSuportFree() && user.v41GuidePopup == true) {
                        // fragment.activity is null once the fragment is detached; the page is
                        // then not started, but finish() below still runs.
                        fragment.activity?.let { context ->
                            Launch.skipRecommendPremiumActivity(context)
                        }
                    } else if (user.v47GuidePopup == true) {
                        fragment.activity?.let { context ->
                            PremiumPurchaseActivity.start(context, "new_user_init")
                        }
                    } else {
                        // With canGoHome false no page is started on this path, yet the fragment
                        // still finishes and the event is still posted.
                        if (fragment.canGoHome) {
                            Launch.skipHomeActivity(fragment.supportContext)
                        }
                    }
                    fragment.finish()
                    LiveDataBus.getLiveData(LoginEvent::class.java).postValue(LoginEvent())
                }
            }

            else -> {}
        }
    }
}

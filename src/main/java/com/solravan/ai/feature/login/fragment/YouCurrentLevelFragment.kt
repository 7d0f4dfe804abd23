/*
 * Shows a vertical list of language levels during registration, lets the user pick one and keeps
 * the pick in CacheManager. The item binder reports taps to record the selection, asks for the
 * current selection to draw each row, and moves to the next screen when its animation ends. Before
 * a switch the pick is cached again. Before finishing, the level is sent through the shared
 * LoginViewModel, and a successful reply is copied into the cached user before the flow finishes.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.expand.getYourCurrentLevelList
import com.drakeet.multitype.MultiTypeAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.YouLanguageLevel
import com.solravan.ai.databinding.FragmentYouCurrentLevelBinding
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.login.YouCurrentLevelItemBinder
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class YouCurrentLevelFragment : BaseIntroFragment<FragmentYouCurrentLevelBinding>() {
    private val viewModel: LoginViewModel by activityViewModels2()

    val adapter = MultiTypeAdapter()

    /**
     * Current selection: null until the user taps a row or a cached level value matches an item in
     * the list.
     */
    var mLanguageLevel: YouLanguageLevel? = null

    private val mList = mutableListOf<YouLanguageLevel>()

    /**
     * Holds the collector started in onPreFinish, so a repeated call cancels the earlier collector
     * and only one handles the reply.
     */
    private var updateJob: Job? = null

    override fun initViews() {
        super.initViews()

        Tracker.track("Register_Part2_current_Level")

        adapter.register(YouLanguageLevel::class.java, YouCurrentLevelItemBinder(
            block = { item ->
                val lastLanguageLevel = mLanguageLevel
                mLanguageLevel = item
                if (item != null) {
                    CacheManager.setYouLanguageLevel(item.value)
                }
                if (lastLanguageLevel != null && lastLanguageLevel != item) {
                    val lastPosition = adapter.items.indexOf(lastLanguageLevel)
                    // indexOf gives -1 when the old item is no longer among the adapter items, so
                    // no refresh is sent then.
                    if (lastPosition > -1) {
                        adapter.notifyItemChanged(lastPosition, "select_status_change")
                    }
                }
            },
            getCurrentSelect = { mLanguageLevel?.value ?: CacheManager.getYouLanguageLevel() },
            animationEnd = {
                switchToNextFragment()
            }
        ))
        binding.recyclerView.layoutManager =
            LinearLayoutManager(supportContext, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
        binding.recyclerView.adapter = adapter
        mList.addAll(binding.recyclerView.context.getYourCurrentLevelList())
        // Restores an earlier pick: if the cached value equals an item's value, that item becomes
        // the selection; with no match the selection stays null.
        CacheManager.getYouLanguageLevel()?.let { levelValue ->
            mList.find { it.value == levelValue }?.let {
                mLanguageLevel = it
            }
        }
        // The whole list is assigned at once, so a full data-set refresh is used instead of
        // per-item notifications.
        adapter.items = mList
        adapter.notifyDataSetChanged()
    }

    override fun onPreSwitchFragment() {
        mLanguageLevel?.let { CacheManager.setYouLanguageLevel(it.value) }
    }

    override fun onPreFinish() {
        // The request is sent before collecting; the level sent may be null when nothing was
        // selected.
        viewModel.updateUserInfo(dlLangLevel = mLanguageLevel?.value)
        updateJob?.cancel()
        updateJob = lifecycleScope.launch {
            viewModel.updateUserInfo.collect {
                // Only an OK result with a non-null payload updates the cache and finishes; any
                // other result type is ignored and collection continues.
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { u ->
                            //更新数据
                            val user = CacheManager.getUser()
                            // A missing voice role is recorded as a non-fatal report, but the
                            // remaining fields are still copied.
                            if (u.voiceRoleInfo == null) {
                                FirebaseCrashlytics.getInstance().recordException(Exception("voiceRoleInfo is null == $uid"))
                            }
                            u.voiceRoleInfo?.let { role ->
                                CacheManager.cacheSelectedRoles(
                                    Roles.from(
                                        role, u.voiceStyle,
                                        u.personality
                                    ), false
                                )
                                user?.voiceRoleInfo = role
                            }
                            // With no cached user, every assignment here is skipped through the
                            // safe calls and setUser receives null.
                            user?.microsoftKey = u.microsoftKey
                            user?.voiceStyle = u.voiceStyle
                            user?.personality = u.personality
                            mLanguageLevel?.let { level ->
                                CacheManager.setYouLanguageLevel(level.value)
                                user?.dlLangLevel = level.value
                            }
                            user?.theLangFirstRoleInfo = u.theLangFirstRoleInfo
                            user?.nativeLangFirstRoleInfo = u.nativeLangFirstRoleInfo
                            user?.functionDisplay = u.functionDisplay

                            user?.sex = u.sex
                            user?.age = u.age
                            user?.v41GuidePopup = u.v41GuidePopup
                            user?.convMode = u.convMode

                            user?.level = u.level

                            CacheManager.setUser(user, false)
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    companion object {
        const val TAG = "YouCurrentLevelFragment"
    }
}

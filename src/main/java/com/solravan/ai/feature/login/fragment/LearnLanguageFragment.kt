/*
 * Shows a vertical list of learnable languages loaded through the view model and keeps the single
 * chosen item in mLearnLanguage. When the list arrives, the item whose name matches the cached
 * language is preselected. The item binder gets three callbacks: it reports a selection, it asks
 * which item is current, and it asks to advance. In the base-class hooks, the choice is cached
 * before switching fragments. Before finishing, the name is sent to the server, and the returned
 * user fields are copied into the cached user before a "learn_language_change" broadcast goes out.
 */
package com.solravan.ai.feature.login.fragment

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.activityViewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solravan.ai.App
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.cahce.ProLoadManager
import com.solravan.ai.data.bean.LearnLanguage
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.databinding.FragmentLearnLanguageBinding
import com.solravan.ai.feature.account.uid
import com.solravan.ai.feature.login.LearnLanguageItemBinder
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LearnLanguageFragment : BaseIntroFragment<FragmentLearnLanguageBinding>() {
    companion object {
        const val TAG = "LearnLanguageFragment"
    }

    private val viewModel by activityViewModels2<LoginViewModel>()
    /**
     * The current selection. It stays null until the user taps an item or the loaded list holds an
     * item named like the cached language.
     */
    private var mLearnLanguage: LearnLanguage? = null
    /**
     * Kept so that a repeated onPreFinish cancels the earlier collector, which leaves only one
     * collector reacting to update results.
     */
    private var updateUserJob: Job? = null
    val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Part1_Learn_Language")

        adapter.register(LearnLanguage::class.java, LearnLanguageItemBinder({ learnLanguage ->
            val lastLearn = mLearnLanguage
            mLearnLanguage = learnLanguage
            // Only the previously selected row is refreshed, using a partial payload. Tapping the
            // already-selected item refreshes nothing.
            if (lastLearn != null && lastLearn != learnLanguage) {
                // indexOf compares with equals. It gives -1 when the old item is no longer in the
                // list, and then no row is notified.
                val lastIndex = adapter.items.indexOf(lastLearn)
                if (lastIndex > -1) {
                    adapter.notifyItemChanged(lastIndex, "select_status_change")
                }
            }
        }, {
            // Before any tap or list match, the binder sees the cached language instead of a list
            // item.
            mLearnLanguage ?: CacheManager.getLearnLanguage()
        }, {
            switchToNextFragment()
        }))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(supportContext, RecyclerView.VERTICAL, false)
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            adapter = this@LearnLanguageFragment.adapter
        }
        viewModel.getLearnLanguageList()
        lifecycleScope.launch {
            viewModel.learnLang.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        val learnLanguageResp = result.t
                        if (learnLanguageResp != null) {
                            val curLearnLang = CacheManager.getLearnLanguage()
                            // Matching is by name. If several items share the cached name, the
                            // last one wins. If none match, the earlier selection is kept.
                            learnLanguageResp.list.forEach {
                                if (it.name == curLearnLang?.name) {
                                    mLearnLanguage = it
                                }
                            }
                            adapter.items = learnLanguageResp.list
                            adapter.notifyDataSetChanged()
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun onPreSwitchFragment() {
        // With no selection, nothing is cached and no preload check runs.
        mLearnLanguage?.let {
            CacheManager.cacheLearnLanguage(it)
            ProLoadManager.checkNeedRequest()
        }
    }

    override fun onPreFinish() {
        val learnLang = mLearnLanguage
        // The name is null when nothing was chosen.
        viewModel.updateUserInfo(learnLanguage = learnLang?.name)
        updateUserJob?.cancel()
        updateUserJob = lifecycleScope.launch {
            viewModel.updateUserInfo.collect { result ->
                when (result.second.type) {
                    ResultType.OK -> {
                        val user =
                            result.second.t ?: return@collect

                        val curUser = CacheManager.getUser()
                        val roleInfo = user.voiceRoleInfo
                        // A missing voiceRoleInfo is reported with the uid, but the rest of the
                        // copy still runs.
                        if (roleInfo == null) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception("voiceRoleInfo is null == $uid"))
                        }
                        roleInfo?.let {
                            val userRoles =
                                Roles.from(it, user.voiceStyle, user.personality)
                            CacheManager.cacheSelectedRoles(userRoles, false)
                            curUser?.voiceRoleInfo = it
                        }

                        // Every assignment below is skipped when no user is cached.
                        curUser?.microsoftKey = user.microsoftKey
                        //   voiceStyle语音风格
                        curUser?.voiceStyle = user.voiceStyle
                        // 性格类型标签
                        curUser?.personality = user.personality
                        // 学习的语言
                        curUser?.learnLanguage = user.learnLanguage
                        //  学习语言的icon
                        curUser?.learnIcon = user.learnIcon

                        //  目标语言第一个角色信息
                        curUser?.theLangFirstRoleInfo =
                            user.theLangFirstRoleInfo
                        //  原生语言对应角色信息
                        curUser?.nativeLangFirstRoleInfo =
                            user.nativeLangFirstRoleInfo
                        //  是否需要进行功能展示
                        curUser?.functionDisplay = user.functionDisplay
                        curUser?.sex = user.sex
                        curUser?.age = user.age
                        curUser?.v41GuidePopup = user.v41GuidePopup
                        curUser?.convMode = user.convMode
                        curUser?.level = user.level
                        // The cache is written first, then the broadcast is sent, so receivers
                        // read the updated user before this screen finishes.
                        CacheManager.setUser(curUser, false)
                        LocalBroadcastManager.getInstance(App.appContext)
                            .sendBroadcast(Intent("learn_language_change"))
                        finish()
                    }
                    ResultType.Exception -> {}
                    else -> {}
                }
            }
        }
    }
}

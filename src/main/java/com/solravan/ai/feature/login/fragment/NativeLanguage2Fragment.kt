/*
 * Lets the user pick a native language from a list loaded through the view model, then saves that
 * choice to the server and the local user cache. A previously cached choice is restored first, and
 * it is swapped for the loaded item with the same name. Loaded items are grouped into a popular
 * section and an all section, each under a String heading row. Tapping a row stores the choice
 * and, after the row's animation, moves to the next fragment. onPreFinish sends the chosen name,
 * copies the returned fields onto the cached user and then finishes.
 */
package com.solravan.ai.feature.login.fragment

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.foundation.mvvm.activityViewModels2
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.NativeLanguage2
import com.solravan.ai.databinding.FragmentNativeLanguageBinding
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.login.NativeLanguageItemBinder
import com.solravan.ai.feature.login.TitleItemBinder
import com.solravan.ai.widget.DecorationFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NativeLanguage2Fragment : BaseIntroFragment<FragmentNativeLanguageBinding>() {

    /**
     * The current choice. It is seeded from the cache, replaced on each tap, and rebound to the
     * loaded object with the same name.
     */
    private var nativeLanguage2: NativeLanguage2? = null
    /**
     * Cancelled before each new collector is started, so repeated onPreFinish calls leave at most
     * one coroutine collecting updateUserInfo.
     */
    private var updateUserJob: Job? = null
    private val viewModel: LoginViewModel by activityViewModels2()
    /**
     * Holds mixed rows: String headings bound by TitleItemBinder and NativeLanguage2 rows bound by
     * NativeLanguageItemBinder.
     */
    val adapter = MultiTypeAdapter()

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Part1_Native_Language")
        nativeLanguage2 = CacheManager.getNativeLanguage2()
        adapter.register(NativeLanguage2::class.java, NativeLanguageItemBinder(block = { data ->
            val previous = this.nativeLanguage2
            this.nativeLanguage2 = data
            CacheManager.cacheNativeLanguage2(data, false)
            // Refresh the previously selected item so it shows as deselected
            previous?.let { item ->
                if (data != item) {
                    // indexOf compares with equals and gives -1 when the old choice is not in the
                    // current list, for example before the list has loaded, so nothing is redrawn
                    // then.
                    val index = adapter.items.indexOf(item)
                    if (index > -1) {
                        // The payload redraws only the old row, so it can update its selected look
                        // without a full rebind.
                        adapter.notifyItemChanged(index, "select_status_change")
                    }
                }
            }
        }, animationEnd = {
            switchToNextFragment()
        }))
        adapter.register(String::class.java, TitleItemBinder())
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(
                this@NativeLanguage2Fragment.supportContext, RecyclerView.VERTICAL, false
            )
            addItemDecoration(DecorationFactory.get0_6_0_6Space0_0_0_12())
            this.adapter = this@NativeLanguage2Fragment.adapter
        }

        // The request is sent first, and its result arrives through the nativeLang flow collected
        // below.
        viewModel.getNativeLanguageList()
        lifecycleScope.launch {
            viewModel.nativeLang.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        result.t?.let {
                            val newItems = ArrayList<Any>()
                            val popularItems = arrayListOf<NativeLanguage2>()
                            val allItems = arrayListOf<NativeLanguage2>()
                            it.forEach { data ->
                                if (data.name == this@NativeLanguage2Fragment.nativeLanguage2?.name) {
                                    this@NativeLanguage2Fragment.nativeLanguage2 = data
                                }
                                // A nativeLearn value of 1 goes to the all section and 3 to
                                // popular; any other value is left out. For example, inputs with 3
                                // and 1 give [popular heading, item3, all heading, item1].
                                when (data.nativeLearn) {
                                    1 -> allItems.add(data)
                                    3 -> popularItems.add(data)
                                    else -> {}
                                }
                            }
                            // Headings need resources; if there is no context, newItems stays
                            // empty and the list is cleared.
                            context?.let { ctx ->
                                if (popularItems.isNotEmpty()) {
                                    newItems.add(ctx.resources.getString(R.string.popular_languages))
                                    newItems.addAll(popularItems)
                                }
                                if (allItems.isNotEmpty()) {
                                    newItems.add(ctx.resources.getString(R.string.all_languages))
                                    newItems.addAll(allItems)
                                }
                            }
                            adapter.items = newItems
                            adapter.notifyDataSetChanged()
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    override fun onPreFinish() {
        // The response is read from the second element of the pair emitted by updateUserInfo.
        viewModel.updateUserInfo(nativeLanguage2?.name)
        updateUserJob?.cancel()
        updateUserJob = lifecycleScope.launch {
            viewModel.updateUserInfo.collect { data ->
                when (data.second.type) {
                    ResultType.OK -> {
                        data.second.t?.let { userInfo ->
                            val user = CacheManager.getUser()
                            user?.microsoftKey = userInfo.microsoftKey
                            user?.theLangFirstRoleInfo = userInfo.theLangFirstRoleInfo
                            user?.nativeLangFirstRoleInfo = userInfo.nativeLangFirstRoleInfo
                            user?.functionDisplay = userInfo.functionDisplay
                            this@NativeLanguage2Fragment.nativeLanguage2?.let {
                                // The native language comes from the local choice, not from the
                                // response, and is cached again with true as the second argument.
                                user?.nativeLanguage = it.name
                                CacheManager.cacheNativeLanguage2(it, true)
                            }
                            user?.sex = userInfo.sex
                            user?.age = userInfo.age
                            user?.v41GuidePopup = userInfo.v41GuidePopup
                            user?.convMode = userInfo.convMode
                            user?.level = userInfo.level
                            CacheManager.setUser(user, false)
                            // Finishing happens only on OK with a non-null payload; any other
                            // result leaves the screen open.
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }
    }
}

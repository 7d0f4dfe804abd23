/*
 * Lets the user pick a tutor voice role during the intro flow, from either a classic list or an
 * advanced list, and saves the choice to the server and the local cache. initViews wires the lists
 * and buttons, restores the cached selection and requests all roles. observeLiveData then fills
 * both lists through compClassic and compAdvance and swaps cached audio paths in the background.
 * The classic choice lives in mSelectedRoles and the advanced one in mSelectAdvanceRole, and the
 * selection handlers clear one when the other is chosen. onPreFinish sends whichever is set and,
 * once the server reports OK, updates the cached user and finishes.
 */
package com.solravan.ai.feature.login.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.LiveDataBusObserve
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.livedata.observerNonStickyForever
import com.common.foundation.mvvm.activityViewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startBtScaleAnimation
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.esotericsoftware.spine.android.AndroidSkeletonDrawable
import com.solravan.ai.App
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.Tracker
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.AddAdvanceRole
import com.solravan.ai.data.bean.AdvanceRole
import com.solravan.ai.data.bean.EmptyRoles
import com.solravan.ai.data.bean.RemoveOpenAiVoiceReq
import com.solravan.ai.data.bean.RoleInterface
import com.solravan.ai.data.bean.Roles
import com.solravan.ai.data.bean.VoiceStyle
import com.solravan.ai.data.livedata.CreateTutorEvent
import com.solravan.ai.databinding.FragmentTutorBinding
import com.solravan.ai.feature.audio.AudioPlayManager
import com.solravan.ai.feature.login.AddAdvanceTutorItemBinder
import com.solravan.ai.feature.login.AdvanceTutorItemBinder
import com.solravan.ai.feature.login.Intro2Activity
import com.solravan.ai.feature.login.LoginViewModel
import com.solravan.ai.feature.login.TutorEmptyItemBinder
import com.solravan.ai.feature.login.TutorItemBinder
import com.solravan.ai.feature.router.Launch
import java.io.File
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class TutorFragment : BaseIntroFragment<FragmentTutorBinding>() {

    companion object {
        const val TAG = "TutorFragment"
    }

    /**
     * Source of the role lists, the update flow and the removal flow that this fragment observes.
     */
    private val viewModel: LoginViewModel by activityViewModels2()
    /**
     * Selected classic role. It is matched against server items with == (equals) in compClassic
     * and is then replaced by the list's own instance.
     */
    private var mSelectedRoles: Roles? = null
    /**
     * Backing list of rolesAdapter. After compClassic it holds the server Roles followed by one
     * EmptyRoles spacer row.
     */
    private val mRoleArrayList: ArrayList<RoleInterface> by lazy {
        ArrayList<RoleInterface>()
    }
    /**
     * Backing list of advanceAdapter. It holds AdvanceRole items plus the mAddAdvanceRole tile,
     * and roles created later are inserted in front of that tile.
     */
    val mAdvanceRoleArrayList: ArrayList<RoleInterface> by lazy {
        ArrayList<RoleInterface>()
    }

    /**
     * A single instance, so contains and indexOf can find the tile in mAdvanceRoleArrayList.
     */
    private val mAddAdvanceRole: AddAdvanceRole by lazy {
        AddAdvanceRole()
    }
    /**
     * Selected advanced role. It may first be a placeholder built from the cache, which
     * compAdvance swaps for the list instance with the same id.
     */
    private var mSelectAdvanceRole: AdvanceRole? = null
    /**
     * Collector of updateUserInfo started in onPreFinish; it is cancelled before each relaunch so
     * only one collector runs.
     */
    private var updateJob: Job? = null
    /**
     * The Roles binder is registered only if a context exists when this lazy value is first read;
     * that first read happens in initViews.
     */
    private val rolesAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            //注册
            context?.let { nnCtx ->
                register(
                    Roles::class.java,
                    TutorItemBinder(
                        mContext = nnCtx,
                        onSelectStyle = {
                            mSelectedRoles?.style = it
                        },
                        onSelectPersonality = {
                            mSelectedRoles?.run {
                                // Changing personality can change the row height, so the bottom
                                // spacer is recomputed after the current layout pass.
                                selectedPersonality = it
                                binding.root.post { compLastSpaceItem() }
                            }
                        },
                        onSelectItem = {
                            if (mSelectedRoles != it && mSelectedRoles != null) {
                                mSelectedRoles?.isSelected = false
                                val selectIndex = mRoleArrayList.indexOf(mSelectedRoles as RoleInterface)
                                if (selectIndex > -1 && selectIndex < mRoleArrayList.size) {
                                    rolesAdapter.notifyItemChanged(selectIndex)
                                }
                                binding.root.postDelayed({ compLastSpaceItem() }, 20)
                            }

                            mSelectAdvanceRole?.run {
                                // Choosing a classic role also clears any advanced selection and
                                // redraws that row, which keeps the two lists from both showing a
                                // selection.
                                isSelected = false
                                val advanceSelectIndex = mAdvanceRoleArrayList.indexOf(this)
                                if (advanceSelectIndex > -1) {
                                    advanceAdapter.notifyItemChanged(advanceSelectIndex)
                                }
                                mSelectAdvanceRole = null
                            }

                            mSelectedRoles = it
                            checkNeedLoadSpineBySelected()
                        }
                    )
                )
            }

            // EmptyRoles is the trailing spacer row whose height is driven by compLastSpaceItem.
            register(EmptyRoles::class.java, TutorEmptyItemBinder())
        }
    }

    val advanceAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            // Deleting sends a removal request using the role id, or -1 when the id is null; the
            // outcome is handled by the removeOpenAIVoiceRole collector in observeLiveData.
            register(
                AdvanceRole::class.java,
                AdvanceTutorItemBinder(
                    onSelectItem = {
                        changeSelectAdvanceRole(it)
                    },
                    onDeleteItem = {
                        viewModel.removeOpenAIVoiceRole(it, RemoveOpenAiVoiceReq(id = (it.id ?: -1).toLong()))
                    }
                )
            )

            // The add tile opens the create-tutor screen; the new role comes back through the
            // CreateTutorEvent observer set up in initViews.
            register(AddAdvanceRole::class.java, AddAdvanceTutorItemBinder {
                activity?.run {
                    Launch.skipCreateTutorActivity(this)
                }
            })
        }
    }

    /**
     * Set as a WeakReference on each classic role in compClassic; this field is what keeps the
     * lambda strongly reachable while the fragment lives. It redraws the role's row when its
     * loading finishes.
     */
    private val loadFinish: (roles: Roles) -> Unit = {
        val selectIndex = mRoleArrayList.indexOf(it)
        if (selectIndex > -1) {
            rolesAdapter.notifyItemChanged(selectIndex)
        }
    }

    /**
     * Callback for the 3D animation download: it stores the drawable on the role and redraws its
     * row, but only while the view still exists. rolesAdapter.items is the same list object as
     * mRoleArrayList.
     */
    private val mLoadFileType: (androidSkeletonDrawable: AndroidSkeletonDrawable?, url: String, r: Roles?) -> Unit by lazy {
        { androidSkeletonDrawable, url, roles ->
            if (isDestroyView() == false) {
                roles?.let {
                    roles.mRoleLocalFile = androidSkeletonDrawable
                    val selectIndex = rolesAdapter.items.indexOf(roles)
                    if (selectIndex > -1) {
                        rolesAdapter.notifyItemChanged(selectIndex)
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the role is already selected. Otherwise it clears the classic selection,
     * optionally redraws the old advanced row, then marks the new role as selected. Callers that
     * refresh the whole list pass needNotifyAdvanceList = false.
     */
    private fun changeSelectAdvanceRole(
        newAdvanceRole: AdvanceRole,
        needNotifyAdvanceList: Boolean = true
    ) {
        if (mSelectAdvanceRole != newAdvanceRole) {
            mSelectAdvanceRole?.isSelected = false
            mSelectedRoles?.run {
                this.isSelected = false
                val selectIndex = mRoleArrayList.indexOf(this)
                if (selectIndex > -1 && selectIndex < mRoleArrayList.size) {
                    rolesAdapter.notifyItemChanged(selectIndex)
                }
                mSelectedRoles = null
            }
            if (needNotifyAdvanceList) {
                (mSelectAdvanceRole as? RoleInterface)?.run {
                    val advanceSelectIndex = mAdvanceRoleArrayList.indexOf(this)
                    if (advanceSelectIndex > -1) {
                        advanceAdapter.notifyItemChanged(advanceSelectIndex)
                    }
                }
            }

            newAdvanceRole.isSelected = true
            mSelectAdvanceRole = newAdvanceRole
        }
    }

    /**
     * Kept so that onDestroy can remove it, because observerNonStickyForever is not tied to a
     * lifecycle.
     */
    private var createTutorEventObserver: LiveDataBusObserve<CreateTutorEvent>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initViews() {
        super.initViews()
        Tracker.track("Register_Part3_Choose_Character")
        // Continue commits the selection and moves to the next page; fast repeat taps are ignored.
        binding.btnContinue.setOnClickListener { _ ->
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The selection is read inside the animation callback, so it reflects the state at the
            // time the callback runs.
            binding.btnContinue.startBtScaleAnimation({
                val selectedRoles = mSelectedRoles
                val selectAdvanceRole = mSelectAdvanceRole
                // With nothing selected nothing is saved or switched, although the vibration below
                // still fires.
                if (selectedRoles == null && selectAdvanceRole == null) {
                    return@startBtScaleAnimation
                }

                if (selectedRoles != null) {
                    (activity as? Intro2Activity)?.run {
                        // The selection is cached here only when the activity has no target intro
                        // process.
                        if (hasTargetIntroProcess() == false) {
                            CacheManager.cacheSelectedRoles(selectedRoles)
                        }
                    }
                    switchToNextFragment()
                }

                if (selectAdvanceRole != null) {
                    (activity as? Intro2Activity)?.run {
                        if (hasTargetIntroProcess() == false) {
                            // An advanced role is stored as a classic Roles built from id (-1 if
                            // null), username and headUrl ("" if null) and vendor.
                            val roles = Roles(
                                id = selectAdvanceRole.id ?: -1,
                                username = selectAdvanceRole.username ?: "",
                                headUrl = selectAdvanceRole.headUrl ?: "",
                                vendor = selectAdvanceRole.vendor,
                            )
                            CacheManager.cacheSelectedRoles(roles)
                        }
                    }
                    switchToNextFragment()
                }
            })

            activity?.let { nnContext ->
                startVibrator(nnContext, time = ONE_SHOT_TIME, force = true)
            }
        }

        binding.rolesRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Item animations are off so notifyItemChanged redraws rows in place without change
        // animations.
        binding.rolesRecyclerView.itemAnimator = null
        binding.rolesRecyclerView.adapter = rolesAdapter
        // The adapter holds the list object itself, so later changes to mRoleArrayList appear
        // after the notify calls.
        rolesAdapter.items = mRoleArrayList

        binding.advanceRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.advanceRecyclerView.itemAnimator = null
        advanceAdapter.items = mAdvanceRoleArrayList
        binding.advanceRecyclerView.adapter = advanceAdapter

        // The title is hidden when the host activity runs a target intro process.
        binding.title.visibility = if (((activity as? Intro2Activity)?.hasTargetIntroProcess()) == true) {
            View.GONE
        } else {
            View.VISIBLE
        }

        // Classic is the default tab; compClassic and compAdvance may switch it once data arrives.
        binding.rbClassic.isChecked = true
        // Tapping the error view retries the role request.
        binding.errorView.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            viewModel.getAllVoiceRoles()
        }

        // Switching tabs only toggles which list is visible; it does not change either selection.
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.rb_classic) {
                binding.advanceCl.visibility = View.GONE
                binding.rolesRecyclerView.visibility = View.VISIBLE
            } else if (checkedId == R.id.rb_advance) {
                binding.advanceCl.visibility = View.VISIBLE
                binding.rolesRecyclerView.visibility = View.GONE
            }
        }

        // Restores the cached choice. A vendor equal to "openai" (case-sensitive) goes to the
        // advanced list; any other cached role becomes the classic selection.
        CacheManager.getSelectedRoles()?.run {
            if (this.vendor.equals(
                    "openai",
                    ignoreCase = false
                )
            ) { //显示高级角色
                // This placeholder is not in any list; compAdvance swaps it for the list item
                // whose id matches.
                mSelectAdvanceRole = AdvanceRole(
                    id = this.id,
                    username = this.username,
                    vendor = this.vendor,
                    voiceName = this.voiceName,
                    headUrl = headUrl,
                )
            } else {
                mSelectedRoles = this
            }
        }
        // The response arrives in allRolesLiveData, observed in observeLiveData.
        viewModel.getAllVoiceRoles()
        // A newly created tutor is inserted before the add tile, or appended if the tile is
        // absent, and then selected. The single notifyDataSetChanged covers both the insertion and
        // the selection change.
        createTutorEventObserver = LiveDataBus.getLiveData(CreateTutorEvent::class.java)
            .observerNonStickyForever {
                if (mAdvanceRoleArrayList.contains(mAddAdvanceRole)) {
                    mAdvanceRoleArrayList.add(
                        mAdvanceRoleArrayList.indexOf(mAddAdvanceRole),
                        it.info
                    )
                } else {
                    mAdvanceRoleArrayList.add(it.info)
                }
                changeSelectAdvanceRole(it.info, needNotifyAdvanceList = false)
                advanceAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Sends the chosen role to the server. For an advanced role the style and personality are null
     * and the id falls back to -1.
     */
    override fun onPreFinish() {
        mSelectedRoles?.run {
            val selectedRoles = this
            viewModel.updateUserInfo(
                voiceRoleId = selectedRoles.id,
                voiceStyle = selectedRoles.style?.key,
                personality = selectedRoles.selectedPersonality
            )
        }

        mSelectAdvanceRole?.run {
            viewModel.updateUserInfo(
                voiceRoleId = id ?: -1,
                voiceStyle = null,
                personality = null
            )
        }

        // Any earlier collector is cancelled first, so repeated calls do not stack collectors that
        // would each call finish.
        updateJob?.cancel()
        updateJob = lifecycleScope.launch {
            // Only an OK result with a non-null payload is acted on; every other result leaves the
            // page open.
            viewModel.updateUserInfo.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.run {
                            val generalInfo = this
                            // Caches the server's role merged with the returned voice style and
                            // personality, using "" when personality is null.
                            voiceRoleInfo?.run {
                                CacheManager.cacheSelectedRoles(Roles.from(this, generalInfo.voiceStyle, generalInfo.personality ?: ""))
                            }

                            // Copies the returned settings onto the cached user. If no user is
                            // cached, every assignment is skipped and null is passed to setUser.
                            val selectedUser = CacheManager.getUser()
                            selectedUser?.microsoftKey = generalInfo.microsoftKey
                            selectedUser?.voiceRoleInfo = generalInfo.voiceRoleInfo
                            selectedUser?.voiceStyle = generalInfo.voiceStyle
                            selectedUser?.personality = generalInfo.personality
                            selectedUser?.theLangFirstRoleInfo = generalInfo.theLangFirstRoleInfo
                            selectedUser?.nativeLangFirstRoleInfo =
                                generalInfo.nativeLangFirstRoleInfo
                            selectedUser?.functionDisplay = generalInfo.functionDisplay
                            selectedUser?.sex = generalInfo.sex
                            selectedUser?.age = generalInfo.age
                            selectedUser?.v41GuidePopup = generalInfo.v41GuidePopup
                            selectedUser?.convMode = generalInfo.convMode
                            CacheManager.setUser(selectedUser, false)
                            // Finishing happens only after both cache writes.
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()

        // Fills the lists only when the pair's flag is true and the result is OK; anything else
        // shows the error view.
        viewModel.allRolesLiveData.observerNonSticky(viewLifecycleOwner) {
            if (it.first && it.second.type == ResultType.OK) {
                // compAdvance runs after compClassic so that a found advanced selection can switch
                // the tab to advanced last. loadLocalAudio runs after both so it sees the filled
                // lists.
                compClassic(it.second.t?.classic)
                compAdvance(it.second.t?.advanced)
                loadLocalAudio()
                binding.errorView.visibility = View.GONE
            } else {
                binding.errorView.showError()
            }
        }

        // Collected in lifecycleScope rather than on the view lifecycle.
        lifecycleScope.launch {
            viewModel.removeOpenAIVoiceRole.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        // A null or false remove flag leaves the list unchanged.
                        val remove = it.second.t?.remove ?: false
                        if (remove) {
                            // The removed role is found by the AdvanceRole instance that was sent
                            // with the request.
                            val selectIndex = mAdvanceRoleArrayList.indexOf(it.first)
                            if (selectIndex > -1) {
                                mAdvanceRoleArrayList.removeAt(selectIndex)
                                it.second.t?.run {
                                    // The server's replacement role becomes the cached selection,
                                    // keeping the advanceVoiceSpeed of the previously cached
                                    // selection.
                                    voiceRoleInfo?.let { roleInfo ->
                                        CacheManager.cacheSelectedRoles(
                                            Roles(
                                                id = roleInfo.id ?: -1,
                                                username = roleInfo.username ?: "",
                                                headUrl = roleInfo.headUrl ?: "",
                                                vendor = roleInfo.vendor,
                                                advanceVoiceSpeed = CacheManager.getSelectedRoles()?.advanceVoiceSpeed
                                            )
                                        )

                                        // If the deleted role was selected, the remaining entry
                                        // with the replacement's id takes over as selected and
                                        // auto-plays.
                                        for (i in mAdvanceRoleArrayList.indices) {
                                            val advanceRole = mAdvanceRoleArrayList[i] as? AdvanceRole
                                            if (advanceRole != null && roleInfo.id != null && roleInfo.id == advanceRole.id) {
                                                if (mSelectAdvanceRole == it.first) {
                                                    mSelectAdvanceRole = advanceRole
                                                    mSelectAdvanceRole?.isSelected = true
                                                    mSelectAdvanceRole?.isAutoPlay = true
                                                }
                                                break
                                            }
                                        }
                                        // If no entry matched, the selection still points at the
                                        // deleted role and is cleared.
                                        if (mSelectAdvanceRole == it.first) {
                                            mSelectAdvanceRole = null
                                        }
                                    }
                                }
                                advanceAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * A null or empty result leaves the list untouched. Otherwise the selected role keeps its
     * cached style and personality, and every other role defaults to the first entry of each.
     */
    private fun compClassic(result: List<Roles>?) {
        if ((result?.size ?: 0) > 0) {
            val allRoles = ArrayList<Roles>()
            var firstItemStyleList: VoiceStyle? = null
            result?.forEach {
                val styleList = it.styleList
                if (styleList != null) {
                    // == uses equals. For example, if the cached selection equals B with style s2,
                    // entries of B's styleList equal to s2 are marked selected and become B.style.
                    if (it == mSelectedRoles) {
                        styleList.forEach { vs ->
                            if (vs == mSelectedRoles?.style) {
                                vs?.isSelected = true
                                it.style = vs
                            }
                        }
                        // If no style entry matched, the server's style on this item overwrites
                        // the cached one.
                        mSelectedRoles?.style = it.style
                        mSelectedRoles?.styleList = styleList
                    } else if (styleList.isNotEmpty()) {
                        styleList[0]?.isSelected = true
                        it.style = styleList[0]
                    }
                }
                val personality = it.personality
                // The server item keeps the personality the user had already picked.
                if (it == mSelectedRoles) {
                    mSelectedRoles?.personality = it.personality
                    it.selectedPersonality = mSelectedRoles?.selectedPersonality
                } else if (personality != null && personality.isNotEmpty()) {
                    it.selectedPersonality = personality[0]
                }
                // Weak, so the role does not keep the callback alive.
                it.mWeakLoadFinish = WeakReference(loadFinish)
                allRoles.add(it)
            }

            // With nothing selected in either list, the first classic role becomes the default.
            if (mSelectedRoles == null && mSelectAdvanceRole == null) {
                mSelectedRoles = allRoles[0]
            }
            //显示当前使用的
            val selectedPosition = allRoles.indexOf(mSelectedRoles)
            // The list is rebuilt each time, with the spacer row kept last.
            mRoleArrayList.clear()
            mRoleArrayList.addAll(allRoles)
            mRoleArrayList.add(EmptyRoles())
            // One-shot: on the first child attach it removes all attach listeners and posts
            // compLastSpaceItem, so the spacer is sized after real layout.
            binding.rolesRecyclerView.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    binding.rolesRecyclerView.clearOnChildAttachStateChangeListeners()
                    binding.root.post {
                        compLastSpaceItem()
                    }
                }

                override fun onChildViewDetachedFromWindow(view: View) {}
            })
            // The server instance replaces the cached selection, keeping its style, and the list
            // scrolls to it.
            if (selectedPosition >= 0) {
                allRoles[selectedPosition].style = mSelectedRoles?.style ?: firstItemStyleList
                mSelectedRoles = allRoles[selectedPosition]
                binding.rolesRecyclerView.scrollToPosition(selectedPosition)
                binding.rbClassic.isChecked = true
            } else if (mSelectAdvanceRole == null) {
                mSelectedRoles = allRoles[0]
                binding.rbClassic.isChecked = true
            }
            // Both calls are no-ops when only an advanced role is selected.
            mSelectedRoles?.isSelected = true
            mSelectedRoles?.isAutoPlay = true
            rolesAdapter.notifyDataSetChanged()
            checkNeedLoadSpineBySelected()
        }
    }

    /**
     * Appends the server roles without clearing first, then marks the entry whose non-null id
     * matches the current selection as selected and auto-playing.
     */
    private fun compAdvance(result: List<AdvanceRole>?) {
        if (result != null) {
            mAdvanceRoleArrayList.addAll(result)
            result.forEach { advanceRole ->
                if (mSelectAdvanceRole != null && mSelectAdvanceRole?.id == advanceRole.id && advanceRole.id != null) {
                    advanceRole.isSelected = true
                    advanceRole.isAutoPlay = true
                    mSelectAdvanceRole = advanceRole
                }
            }
        }

        // The add tile is added only once.
        if (mAdvanceRoleArrayList.contains(mAddAdvanceRole) == false) {
            mAdvanceRoleArrayList.add(mAddAdvanceRole)
        }

        // An advanced selection found in the list switches to the advanced tab and scrolls to it;
        // an unmatched one falls back to the classic tab.
        mSelectAdvanceRole?.run {
            val selectIndex = mAdvanceRoleArrayList.indexOf(this)
            if (selectIndex >= 0) {
                binding.rbAdvance.isChecked = true
                binding.advanceRecyclerView.scrollToPosition(selectIndex)
            } else {
                binding.rbClassic.isChecked = true
            }
        }

        advanceAdapter.notifyDataSetChanged()
    }

    /**
     * Stops audio, releases each classic role's resources, and removes the forever observer that
     * would otherwise keep this fragment referenced.
     */
    override fun onDestroy() {
        super.onDestroy()
        AudioPlayManager.release(true)
        mRoleArrayList.forEach {
            (it as? Roles)?.release(App.appContext)
        }
        createTutorEventObserver?.run {
            LiveDataBus.getLiveData(CreateTutorEvent::class.java).removeObserver(this)
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Audio stops whenever the page is hidden.
        if (hidden) {
            AudioPlayManager.release()
        }
    }

    /**
     * Sizes the trailing spacer so the last role can scroll clear of the continue button. The
     * needed space is the root height minus the button's top plus 32dp, and it becomes 0 when the
     * last visible row already fits. Example: 2000 - 1800 + 96 = 296, and a bottom of 1500 in a
     * 1900 tall list gives 1796 <= 1900, so 0.
     */
    private fun compLastSpaceItem() {
        val currentContext = context
        if (mRoleArrayList.isNotEmpty() && currentContext != null) {
            val lastItem = mRoleArrayList.last()
            (lastItem as? EmptyRoles)?.run {
                //最小留空间
                var requiredSpace = binding.root.height - binding.btnContinue.top + dip2px(currentContext, 32f)
                val layoutManager: LinearLayoutManager =
                    binding.rolesRecyclerView.layoutManager as LinearLayoutManager

                val visibleItemIndex = layoutManager.findLastVisibleItemPosition()
                // Nothing is laid out yet, so there is nothing to measure.
                if (visibleItemIndex == RecyclerView.NO_POSITION) {
                    return
                }
                (binding.rolesRecyclerView.layoutManager as LinearLayoutManager)
                    .findViewByPosition(visibleItemIndex)?.let {
                        if (it.bottom + requiredSpace <= binding.rolesRecyclerView.height) {
                            requiredSpace = 0
                        }
                        // The spacer row is redrawn only when the height changes, which avoids
                        // repeated rebinds.
                        if (requiredSpace == mSpaceHeight) {
                            return
                        }
                        mSpaceHeight = requiredSpace
                        rolesAdapter.notifyItemChanged(mRoleArrayList.lastIndex)
                    }
            }
        }
    }

    /**
     * Only a 3D role without a loaded animation and with a non-null d3HeaderUrl starts a download;
     * the result arrives in mLoadFileType.
     */
    private fun checkNeedLoadSpineBySelected() {
        //3D角色且本地动画未加载时，下载动画文件
        mSelectedRoles?.let { roles ->
            if (roles.d3 != true) {
                return@let
            }
            if (roles.mRoleLocalFile == null) {
                val url = roles.d3HeaderUrl ?: return@let
                roles.getDownLoadRole().downLoadMoveRole(App.appContext, url, mLoadFileType, roles)
            }
        }
    }

    private fun loadLocalAudio() {
        // The lists are copied on the main thread so that the background loop does not iterate
        // lists the UI may change.
        val loadRoles = ArrayList<RoleInterface>()
        loadRoles.addAll(mRoleArrayList)
        val loadAdvanceRoles = ArrayList<RoleInterface>()
        loadAdvanceRoles.addAll(mAdvanceRoleArrayList)
        // The selected roles are handled first so their audio gets local paths sooner; they are
        // visited again in the loops below.
        GlobalScope.launch(Dispatchers.IO) {
            //首先加载选中角色
            mSelectedRoles?.let {
                loadClassisRolesLocal(it)
            }

            mSelectAdvanceRole?.let {
                loadAdvanceRolesLocal(it)
            }

            loadAdvanceRoles.forEach {
                (it as? AdvanceRole)?.let {
                    loadAdvanceRolesLocal(it)
                }
            }

            loadRoles.forEach {
                (it as? Roles)?.let {
                    loadClassisRolesLocal(it)
                }
            }
        }
    }

    /**
     * Looks up the audio in Glide's cache only and never downloads. The blocking get() needs a
     * background thread. Any failure, such as a miss or a null URL, is swallowed by runCatching
     * and the URL stays unchanged.
     */
    private fun loadClassisRolesLocal(roles: Roles) {
        var downloadFile: File? = null
        kotlin.runCatching {
            if (roles.d3 == true) {
                downloadFile = Glide.with(App.appContext).asFile()
                    .load(roles.d3AudioUrl)
                    .onlyRetrieveFromCache(true)
                    .submit()
                    .get()
            } else {
                downloadFile = Glide.with(App.appContext).asFile()
                    .load(roles.style?.url)
                    .onlyRetrieveFromCache(true)
                    .submit()
                    .get()
            }
        }
        // An existing, non-empty cached file replaces the remote URL with its local path:
        // d3AudioUrl for 3D roles, otherwise the style url.
        downloadFile?.run {
            if (exists() && length() > 0) {
                if (roles.d3 == true) {
                    roles.d3AudioUrl = absolutePath
                } else {
                    roles.style?.url = absolutePath
                }
            }
        }
    }

    /**
     * Same cache-only lookup as loadClassisRolesLocal, applied to openaiVoiceUrl.
     */
    private fun loadAdvanceRolesLocal(advanceRole: AdvanceRole) {
        var downloadFile: File? = null
        kotlin.runCatching {
            downloadFile = Glide.with(App.appContext).asFile()
                .load(advanceRole.openaiVoiceUrl)
                .onlyRetrieveFromCache(true)
                .submit()
                .get()
        }
        downloadFile?.run {
            if (exists() && length() > 0) {
                advanceRole.openaiVoiceUrl = absolutePath
            }
        }
    }
}

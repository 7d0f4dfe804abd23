/*
 * Lets the user write a role play from three texts (their role, the AI's role and a scene
 * description), ask for random suggestions, reuse a recent entry, and then start a chat with it.
 * The single header card object holds the three texts and the loading flags. The adapter binders
 * write to it, the result collectors in observeLiveData fill it from switchRoleViewModel, and the
 * start button reads it. Each change to it is redrawn through notifyItemChanged with a string
 * payload. initViews must put the header into mItemList before the adapter is attached and before
 * the history request, because the history rows are appended after it.
 */
package com.solravan.ai.feature.role

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.BaseCreateLessonItem
import com.solravan.ai.data.bean.CreateRolePlayHeaderCardType
import com.solravan.ai.data.bean.CreateRolePlayReq
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.data.bean.RolePlayRandomReq
import com.solravan.ai.data.bean.RolePlayRecentHeaderItem
import com.solravan.ai.data.bean.RolePlayRecentItem
import com.solravan.ai.databinding.ActivityCreateRoleNewBinding
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.dialog.GetPremiumImgDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateRoleNewActivity : Hilt_CreateRoleNewActivity<ActivityCreateRoleNewBinding>() {

    companion object {
        /**
         * Intent extra key. When its value is a RolePlayItem, initViews prefills all three header
         * texts from it.
         */
        const val EXTREA_CREATE_ROLE_EDIT = "create_role_edit"
    }

    /**
     * Backs mAdapter. The header card is added first and history rows are appended after it, so
     * all index lookups go through indexOf on this list.
     */
    val mItemList = mutableListOf<BaseCreateLessonItem>()

    /**
     * The history request passes this flow to the view model. Only the Result2 half of each pair
     * is read here.
     */
    private val _createRolePlayHistory =
        MutableSharedFlow<Pair<Int, Result2<List<RolePlayItem>>>>()
    val createRolePlayHistory: SharedFlow<Pair<Int, Result2<List<RolePlayItem>>>> = _createRolePlayHistory
    /**
     * Lazy, so every binder callback, click handler and collector shares this one instance and its
     * fields.
     */
    internal val mCreateRolePlayHeaderCardType: CreateRolePlayHeaderCardType by lazy { CreateRolePlayHeaderCardType() }

    private val switchRoleViewModel: SwitchRoleViewModel by viewModels2()
    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(switchRoleViewModel)
    }

    /**
     * The first argument of each getRandomNewRolePlay call is a tag. The randomRolePlay collector
     * treats tags 0 to 3 as these four requests when it picks which loading flag to clear, which
     * texts to fill and which payload to send.
     */
    val mAdapter: MultiTypeAdapter = MultiTypeAdapter().apply {
        register(
            CreateRolePlayHeaderCardType::class.java,
            CreateRolePlayInputBinder(lifecycle, {
                // Tag 0 sends no inputs. On success, every non-empty field of the reply overwrites
                // the matching header text.
                switchRoleViewModel.getRandomNewRolePlay(
                    0, RolePlayRandomReq(3, null, null, null)
                )
            }, {
                // Tag 1 sends no inputs and only updates the user's role.
                switchRoleViewModel.getRandomNewRolePlay(
                    1, RolePlayRandomReq(1, null, null, null)
                )
            }, {
                // Tag 2 sends the current role text, and the reply may set both roles.
                switchRoleViewModel.getRandomNewRolePlay(
                    2, RolePlayRandomReq(
                        2,
                        mCreateRolePlayHeaderCardType.mYourRoleInputText,
                        null,
                        null
                    )
                )
            }, {
                // Tag 3 sends both role texts, and the reply may set all three texts.
                switchRoleViewModel.getRandomNewRolePlay(
                    3, RolePlayRandomReq(
                        3,
                        mCreateRolePlayHeaderCardType.mYourRoleInputText,
                        mCreateRolePlayHeaderCardType.mAiRoleInputText,
                        null
                    )
                )
            }, {
                // Fifth callback: the start button is enabled only when all three texts are
                // non-empty. For example, roles set but description "" gives disabled at alpha
                // 0.5. This matches the checks in the click handler.
                val firstRole = mCreateRolePlayHeaderCardType.mYourRoleInputText
                val secondRole = mCreateRolePlayHeaderCardType.mAiRoleInputText
                val des = mCreateRolePlayHeaderCardType.mDesInputText
                if (firstRole.isNullOrEmpty() || secondRole.isNullOrEmpty() || des.isNullOrEmpty()) {
                    binding.actionStartLesson.isEnabled = false
                    binding.actionStartLesson.alpha = 0.5f
                } else {
                    binding.actionStartLesson.isEnabled = true
                    binding.actionStartLesson.alpha = 1f
                }
            })
        )
        register(RolePlayRecentHeaderItem::class.java, RolePlayRecentHeaderBinder())
        // First lambda gives a per-row value: 120 dp in pixels for whichever row is last in
        // mItemList, 0 for every other row. Second lambda runs when a history row is picked.
        register(RolePlayRecentItem::class.java, RolePlayRecentBinder({
            if (mItemList.indexOf(it) == mItemList.size - 1) {
                this@CreateRoleNewActivity.dip2px(120f)
            } else {
                0
            }
        }, {
            // Copies the picked entry into the header, then redraws only the header through its
            // payload and scrolls back to it.
            mCreateRolePlayHeaderCardType.mYourRoleInputText = it.rolePlayItem.myRole
            mCreateRolePlayHeaderCardType.mAiRoleInputText = it.rolePlayItem.aiRole
            mCreateRolePlayHeaderCardType.mDesInputText = it.rolePlayItem.conversation
            val index = mItemList.indexOf(mCreateRolePlayHeaderCardType)
            // indexOf gives -1 if the header is missing from the list, and nothing is notified in
            // that case.
            if (index > -1) {
                mAdapter.notifyItemChanged(index, "play_load_choose_history")
                binding.recycleView.smoothScrollToPosition(index)
            }
        }))
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        (intent.getSerializableExtra(EXTREA_CREATE_ROLE_EDIT) as? RolePlayItem)?.let { editData ->
            mCreateRolePlayHeaderCardType.mYourRoleInputText = editData.myRole
            mCreateRolePlayHeaderCardType.mAiRoleInputText = editData.aiRole
            mCreateRolePlayHeaderCardType.mDesInputText = editData.conversation
        }
        Glide.with(binding.bgImg).load(R.drawable.bg_roleplay).into(binding.bgImg)
        binding.backImg.setOnClickListener {
            finish()
        }
        // Start handler. It ignores rapid repeat taps, returns silently if any text is null or
        // empty, and only then checks membership.
        binding.actionStartLesson.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            val firstRole = mCreateRolePlayHeaderCardType.mYourRoleInputText
            if (firstRole.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val secondRole = mCreateRolePlayHeaderCardType.mAiRoleInputText
            if (secondRole.isNullOrEmpty()) {
                return@setOnClickListener
            }
            val des = mCreateRolePlayHeaderCardType.mDesInputText
            if (des.isNullOrEmpty()) {
                return@setOnClickListener
            }
            // Non-VIP users get the premium dialog and no create request is sent. VIP users send
            // all three texts, and the result arrives in the createRolePlay collector.
            if (!CacheManager.isVip()) {
                GetPremiumImgDialog(
                    this,
                    R.drawable.get_premium_img_role_play,
                    R.string.dialog_getpremiun_role_play,
                    "15:8"
                ).show()
            } else {
                switchRoleViewModel.addUserNewRolePlay(CreateRolePlayReq(firstRole, secondRole, des))
            }
        }
        // The header goes in while the list is otherwise empty, so it sits at index 0 when the
        // adapter is attached.
        mItemList += mCreateRolePlayHeaderCardType
        mAdapter.items = mItemList
        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.adapter = mAdapter
        // Issued last so the history rows land after the header. The reply reaches the third
        // collector in observeLiveData through _createRolePlayHistory.
        switchRoleViewModel.getUserNewRolePlayTempls(1, 1, 10, _createRolePlayHistory)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Each collector runs in its own lifecycleScope coroutine, so one waiting flow never
        // blocks the others.
        lifecycleScope.launch {
            switchRoleViewModel.randomRolePlay.collect {
                // The loading flag for the tag is cleared before the result type is checked, so a
                // failed reply also ends the spinner state.
                when (it.first) {
                    0 -> {
                        mCreateRolePlayHeaderCardType.mAllWriteLoading = false
                    }

                    1 -> {
                        mCreateRolePlayHeaderCardType.mYourRoleLoading = false
                    }

                    2 -> {
                        mCreateRolePlayHeaderCardType.mAiRoleLoading = false
                    }

                    3 -> {
                        mCreateRolePlayHeaderCardType.mDesLoading = false
                    }
                }
                // Only an OK result with a non-null body changes the texts. Other results still
                // fall through to the redraw below.
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { randomRolePlayResp ->
                            when (it.first) {
                                // Empty or null reply fields leave the current text as it is. For
                                // example, a reply with only aiRole set changes just the AI role.
                                0, 3 -> {
                                    if (!randomRolePlayResp.myRole.isNullOrEmpty()) {
                                        mCreateRolePlayHeaderCardType.mYourRoleInputText = randomRolePlayResp.myRole
                                    }
                                    if (!randomRolePlayResp.aiRole.isNullOrEmpty()) {
                                        mCreateRolePlayHeaderCardType.mAiRoleInputText = randomRolePlayResp.aiRole
                                    }
                                    if (!randomRolePlayResp.conversation.isNullOrEmpty()) {
                                        mCreateRolePlayHeaderCardType.mDesInputText = randomRolePlayResp.conversation
                                    }
                                }

                                1 -> {
                                    if (!randomRolePlayResp.myRole.isNullOrEmpty()) {
                                        mCreateRolePlayHeaderCardType.mYourRoleInputText = randomRolePlayResp.myRole
                                    }
                                }

                                // A tag 2 reply may also replace the user's role, not only the
                                // AI's.
                                2 -> {
                                    if (!randomRolePlayResp.myRole.isNullOrEmpty()) {
                                        mCreateRolePlayHeaderCardType.mYourRoleInputText = randomRolePlayResp.myRole
                                    }
                                    if (!randomRolePlayResp.aiRole.isNullOrEmpty()) {
                                        mCreateRolePlayHeaderCardType.mAiRoleInputText = randomRolePlayResp.aiRole
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                    }
                }
                // Payload per tag: 1, 2 and 3 map to single-field payloads, while 0 and any other
                // value map to the all-fields payload.
                val index = mItemList.indexOf(mCreateRolePlayHeaderCardType)
                if (index > -1) {
                    mAdapter.notifyItemChanged(
                        index, when (it.first) {
                            1 -> {
                                "play_load_your_role_write"
                            }

                            2 -> {
                                "play_load_ai_role_write"
                            }

                            3 -> {
                                "play_load_des_write"
                            }

                            else -> {
                                "play_load_all_write"
                            }
                        }

                    )
                }
            }
        }

        lifecycleScope.launch {
            switchRoleViewModel.createRolePlay.collect {
                when (it.type) {
                    ResultType.OK -> {
                        it.t?.let { createRolePlayResp ->
                            if (createRolePlayResp.unrptId != null) {
                                ChatActivity.startRolePlay(
                                    this@CreateRoleNewActivity,
                                    "createRole",
                                    createRolePlayResp.unrptId,
                                    createRolePlayResp.conversation ?: switchRoleViewModel.mSituationString,
                                    createRolePlayResp.title ?: "",
                                    isCreate = true
                                )
                                // Finishing removes this screen, so going back from the chat skips
                                // the creation form.
                                finish()
                            }
                        }
                    }

                    else -> {

                    }
                }
            }
        }

        lifecycleScope.launch {
            createRolePlayHistory.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        it.second.t?.let { list ->
                            if (list.size > 0) {
                                mItemList += RolePlayRecentHeaderItem()
                                list.forEach { item ->
                                    mItemList += RolePlayRecentItem(item)
                                }
                                // A full refresh, since several rows were appended at once.
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    else -> {
                    }
                }
            }

        }
    }
}

/*
 * Lets the user write or pick a goal for a custom tutor lesson and start it. A RecyclerView shows
 * one header input card first, then, once history loads, a recent-goals header and one row per
 * past goal, all held in mItemList, which the adapter shares by reference. Tapping a history row
 * copies its goal into the card's mInputText, and the card's AI-write action asks the view model
 * for generated text, which is written back into that same field. The start button either shows a
 * premium dialog to non-VIP users or requests lesson creation, whose result opens ChatActivity and
 * closes this screen.
 */
package com.solravan.ai.feature.home.tutor

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.R
import com.solravan.ai.ResultType
import com.solravan.ai.cahce.CacheManager
import com.solravan.ai.data.bean.BaseCreateLessonItem
import com.solravan.ai.data.bean.CreateTutorLessonHeaderCardType
import com.solravan.ai.data.bean.TutorTalkRecentHeaderItem
import com.solravan.ai.data.bean.TutorTalkRecentItem
import com.solravan.ai.databinding.ActivityCreateTutorLessonBinding
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.chat.dialog.GetPremiumImgDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CreateTutorLessonActivity :
    Hilt_CreateTutorLessonActivity<ActivityCreateTutorLessonBinding>() {
    companion object {
        /**
         * Intent extra key; a non-empty value pre-fills the input card's text.
         */
        const val EXTRA_DATA_GOAL = "extra_data_goal"
    }

    private val mItemList = mutableListOf<BaseCreateLessonItem>()
    private val mCreateLessonViewModel: CreateLessonViewModel by viewModels2()
    /**
     * The single header card instance; positions are found later with indexOf, so this same object
     * must stay in mItemList.
     */
    private val mCreateTutorLessonHeaderCardType: CreateTutorLessonHeaderCardType by lazy {
        CreateTutorLessonHeaderCardType()
    }
    /**
     * The input card's first callback requests generated content and its second re-evaluates the
     * start button after the text changes.
     */
    private val mAdapter: MultiTypeAdapter = MultiTypeAdapter().apply {
            register(
                CreateTutorLessonHeaderCardType::class.java,
                LessonInputBinder(
                    lifecycle,
                    { mCreateLessonViewModel.generalContent(3)},
                    { checkActionButton() })
            )
            register(
                TutorTalkRecentHeaderItem::class.java, TutorTalkRecentHeaderBinder()
            )
            register(
                TutorTalkRecentItem::class.java,
                TutorTalkRecentBinder({ 
                    // the last item gets extra bottom space so it is not covered by the start button
                    val indexOf=mItemList.indexOf(it)
                    if (indexOf==mItemList.size-1){
                        // Bottom space is the button height plus its bottom margin plus 20dp, for
                        // example 150px + 30px + 60px at density 3 = 240px; every other row gets
                        // 0.
                        binding.actionStartLesson.height+((binding.actionStartLesson.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)+dip2px(20f)
                    }else{
                        0
                    }
                },{
                    mCreateTutorLessonHeaderCardType.mInputText=it.info.yourGoal
                    mItemList.indexOf(mCreateTutorLessonHeaderCardType).apply {
                       if ( this>-1){
                           // Refreshes only the header card, with a payload that marks this as a
                           // history pick, then scrolls back so the user sees the filled-in goal.
                           notifyItemChanged(this, "play_load_choose_history")
                           binding.recycleView.smoothScrollToPosition(this)
                       }
                    }
                    checkActionButton()
                })
            )
        }

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mCreateLessonViewModel)
    }

    override fun initViews(instance: Bundle?) {
        super.initViews(instance)
        // A null or empty extra leaves the card's default text unchanged.
        intent.getStringExtra(EXTRA_DATA_GOAL).apply {
            if (isNullOrEmpty().not()){
                mCreateTutorLessonHeaderCardType.mInputText=this
            }
        }
        Glide.with(binding.bgImg).load(R.drawable.bg_custom_lesson).into(binding.bgImg)
        binding.backImg.setOnClickListener { finish() }
        binding.actionStartLesson.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            mCreateTutorLessonHeaderCardType.mInputText.apply { 
                // Empty text does nothing, even if the button was left enabled.
                if (isNullOrEmpty().not()){
                    // Non-VIP users only get the premium dialog, and no create request is sent.
                    if (!CacheManager.isVip()) {
                        GetPremiumImgDialog(
                            this@CreateTutorLessonActivity,
                            R.drawable.get_premium_img_role_play,
                            R.string.dialog_getpremiun_role_play,
                            "15:8"
                        ).show()
                        return@setOnClickListener
                    }
                    // The non-null assertion relies on the isNullOrEmpty check above.
                    mCreateLessonViewModel.createUserCustomLesson(this!!)
                }
            }

        }
        // Adding the header first keeps it at position 0, with history rows appended after it.
        mItemList.add(mCreateTutorLessonHeaderCardType)
        // The adapter holds this same list, so later additions need only a notify call.
        mAdapter.items = mItemList
        binding.recycleView.layoutManager=LinearLayoutManager(this)
        binding.recycleView.adapter=mAdapter
        // The result arrives through createLessonHistory, collected in observeLiveData.
        mCreateLessonViewModel.getUCLCreateHistory()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Each flow is collected in its own coroutine in lifecycleScope, so collection ends when
        // the activity is destroyed.
        lifecycleScope.launch {
            mCreateLessonViewModel.createLessonHistory.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        // A null or empty list adds nothing, so no recent-goals header appears;
                        // otherwise the header and one row per entry are appended after the input
                        // card.
                        result.t?.list?.apply {
                            if (isNotEmpty()) {
                                mItemList.add(TutorTalkRecentHeaderItem())
                                forEach { t ->
                                    mItemList.add(TutorTalkRecentItem(t))
                                }
                                mAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    else -> {}
                }
            }
        }

        lifecycleScope.launch {
            mCreateLessonViewModel.generalContent.collect { result ->
                mCreateTutorLessonHeaderCardType.replyWriteLoading = false
                // The loading flag is cleared before the result type is checked, so a failed
                // request also ends the loading state once the card is refreshed below.
                when (result.type) {
                    ResultType.OK -> {
                        result.t?.content?.apply {
                            if (isNotEmpty()) {
                                // Empty generated content keeps whatever the user had typed.
                                mCreateTutorLessonHeaderCardType.mInputText = this
                            }
                        }
                    }

                    else -> {}
                }
                mItemList.indexOf(mCreateTutorLessonHeaderCardType).apply {
                   if ( this>-1){
                       mAdapter.notifyItemChanged(this, "play_load_ai_write")
                   }
                }

            }
        }

        lifecycleScope.launch {
            mCreateLessonViewModel.createUserCustomLesson.collect { result ->
                when (result.type) {
                    ResultType.OK -> {
                        result.t?.apply {
                            // 跳转到chat
                            var gid = uclId ?: -1L
                            // A missing uclId becomes -1, and a missing chatType becomes "-1"
                            // before it is converted to an Int.
                            ChatActivity.startCustomLesson(
                                this@CreateTutorLessonActivity,
                                gid,
                                (chatType ?: "-1").toInt(),
                                title,
                                false,
                                true,
                                overviewList
                            )
                            // Closing this screen means going back from the chat skips the lesson
                            // form.
                            finish()
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The start button is disabled and drawn at half opacity while the goal text is null or empty,
     * and fully enabled otherwise.
     */
    private fun checkActionButton() {
        mCreateTutorLessonHeaderCardType.mInputText.apply {
            if (isNullOrEmpty()) {
                binding.actionStartLesson.isEnabled = false
                binding.actionStartLesson.alpha = 0.5f
            } else {
                binding.actionStartLesson.isEnabled = true
                binding.actionStartLesson.alpha = 1f
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()

    }
}

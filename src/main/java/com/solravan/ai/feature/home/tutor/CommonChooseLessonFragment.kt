/*
 * Shows the user's custom lessons as a two-column grid of cards, built on top of
 * BaseLessonFragment. Each UserCustomLessonInfo passed to addOtherData is wrapped in a
 * CommonChooseLessonCardType and appended to mItemDataS. The adapter from getLessonAdapter renders
 * those entries with CommonChooseLessonBinder. Tapping a card opens TutorTalkInfoDialog, whose
 * edit, talk and like actions open the create-lesson screen, start a chat, or favorite the lesson
 * through mCreateLessonViewModel. initViews runs the base setup first, then applies the grid
 * layout and column spacing.
 */
package com.solravan.ai.feature.home.tutor

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.common.foundation.utils.expand.dp2px
import com.common.foundation.utils.expand.startVibrator
import com.drakeet.multitype.MultiTypeAdapter
import com.solravan.ai.data.bean.CommonChooseLessonCardType
import com.solravan.ai.data.bean.PlanPartItemInfo
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.databinding.FragmentLessonBinding
import com.solravan.ai.dialog.TutorTalkInfoDialog
import com.solravan.ai.feature.chat.ChatActivity
import com.solravan.ai.feature.router.Launch
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class CommonChooseLessonFragment: BaseLessonFragment() {
    override fun getLessonAdapter(): MultiTypeAdapter {
        return MultiTypeAdapter().apply {
            register(CommonChooseLessonCardType::class.java, CommonChooseLessonBinder(){ card ->
                activity?.let {
                    // Cards without otherInfo open nothing. For the talk action, a missing uclId
                    // or chatType is sent to ChatActivity as 0.
                    card.otherInfo?.let { item->
                        TutorTalkInfoDialog(it,lifecycleScope, mCreateLessonViewModel.favoriteAction, item,
                            editClick ={info-> Launch.skipCreateTutorLessonActivity(it, data = info.lessonGoal)},
                            talkClick ={info-> ChatActivity.startCustomLesson(it, info.uclId ?:0L,info.chatType?.toInt() ?:0,info.title, overviewList = info.overviewList)},
                            likeClick ={info->
                                startVibrator(it,ONE_SHOT_TIME)
                                mCreateLessonViewModel.favoriteUCL(info)
                            }
                        ).show()
                    }

                }

            } )
        }
    }

    override fun initViews() {
        super.initViews()
        // Two spans with default one-cell items put even adapter positions in the left column,
        // which the decoration below relies on.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        // initViews can run again on the same RecyclerView, and this guard keeps a second
        // decoration from doubling the gaps.
        if (binding.recyclerView.itemDecorationCount < 1) {
            binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // For example, position 4 gives 4 % 2 == 0, so the card is in the left column
                    // with a 20dp outer edge and a 7dp inner edge. The 7dp inner edge meets the
                    // right card's 7dp to form a 14dp gutter, which matches the 14dp bottom gap.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {  // 左列
                        outRect.set(
                            dp2px(supportContext, 20f),
                            dp2px(supportContext, 0f),
                            dp2px(supportContext, 7f),
                            dp2px(supportContext, 14f)
                        ) // 左、上、右、下 间距
                    } else {  // 右列
                        outRect.set(
                            dp2px(supportContext, 7f),
                            dp2px(supportContext, 0f),
                            dp2px(supportContext, 20f),
                            dp2px(supportContext, 14f)
                        )
                    }
                }
            })
        }
    }

    /**
     * New cards are appended without clearing the list, so passing the same list twice shows
     * duplicate cards.
     */
    override fun addOtherData(dataList: List<UserCustomLessonInfo>) {
        dataList.forEach {
            mItemDataS.add(CommonChooseLessonCardType().apply {
                this.otherInfo = it
            })
        }
    }



    /**
     * This fragment shows only custom lessons, so plan items are ignored.
     */
    override fun addData(dataList: List<PlanPartItemInfo>) {
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

/*
 * Bottom sheet showing a custom lesson's icon, title, goal and favorite state, with edit, talk and
 * like actions. Liking only forwards the lesson to likeClick. The heart icon changes later, when a
 * successful result arrives on favoriteAction, which is collected from setup until the view
 * detaches. A one-shot layout listener checks whether the title fits on one line and, if so, pins
 * its bottom to the icon's bottom.
 */
package com.solravan.ai.dialog

import android.content.Context
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleCoroutineScope
import com.bumptech.glide.Glide
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.Result2
import com.solravan.ai.ResultType
import com.solravan.ai.data.bean.RolePlayFavoriteRsp
import com.solravan.ai.data.bean.UserCustomLessonInfo
import com.solravan.ai.databinding.DialogTutorTalkInfoBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TutorTalkInfoDialog(
    mContext: Context,
    val lifecycleScope: LifecycleCoroutineScope,
    val favoriteAction: SharedFlow<Pair<UserCustomLessonInfo, Result2<RolePlayFavoriteRsp>>>,
    val data: UserCustomLessonInfo,
    val editClick: (UserCustomLessonInfo) -> Unit,
    val talkClick: (UserCustomLessonInfo) -> Unit,
    val likeClick: (UserCustomLessonInfo) -> Unit
) : BaseBottomSheetDialog<DialogTutorTalkInfoBinding>(
    mContext,
    cancelable = true
) {

    /**
     * Holds the collector job so onDetachedFromWindow can cancel it.
     */
    private var mJob: Job? = null

    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes that run before the title is measured report a width of 0; the
            // listener stays registered until a real width appears.
            if (binding.title.width > 0) {
                // Compares the unwrapped text width with the view width. For example, 180px of
                // text in a 240px title fits on one line, so the constraint change is applied.
                if (binding.title.paint.measureText(data.title) < binding.title.width) {
                    //一行
                    val set = ConstraintSet()
                    // Starting from the layout's own constraints means that only the title's
                    // bottom link differs when the set is applied to the root.
                    set.clone(context, R.layout.dialog_tutor_talk_info)
                    set.connect(R.id.title, ConstraintSet.BOTTOM, R.id.img, ConstraintSet.BOTTOM)
                    set.applyTo(binding.root)
                }
                removelobalLayoutListener()
            }
        }
    }

    override fun initViews() {
        Glide.with(binding.img).load(data.icon)
            .into(binding.img)

        binding.title.text = data.title
        binding.likeImg.isSelected = data.favorite ?: false
        binding.themeDesTv.text = data.lessonGoal ?: ""

        binding.editAcction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // Edit closes the sheet before calling back, while talk calls back first.
            dismiss()
            editClick(data)
        }

        binding.letTalkAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            talkClick(data)
            dismiss()
        }

        binding.title.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)

        binding.likeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The icon is not toggled here; it waits for favoriteAction.
            likeClick(data)
        }

        mJob = lifecycleScope.launch {
            favoriteAction.collect {
                when (it.second.type) {
                    ResultType.OK -> {
                        // Only an OK reply whose favorite flag is true counts. The stored flag on
                        // it.first is flipped, then the icon is redrawn from data.
                        if (it.second.t?.favorite == true) {
                            //取消/添加收藏
                            it.first.favorite = !(it.first.favorite ?: false)
                            binding.likeImg.isSelected = data.favorite ?: false
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun removelobalLayoutListener() {
        binding.title.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the collector and removes the layout listener, in case it never saw a nonzero
        // width.
        mJob?.cancel()
        removelobalLayoutListener()
    }
}

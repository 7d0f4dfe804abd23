/*
 * Shows a role-play item in a bottom sheet that can be swiped closed, with edit, talk and like
 * actions that hand the item back to the caller. Like only forwards the click. The heart's
 * selected state changes later, when a successful result arrives on favoriteAction, which is
 * collected in lifecycleScope. A layout listener adjusts the title's constraints once, and both
 * the collector job and the listener are released on detach.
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
import com.solravan.ai.data.bean.RolePlayItem
import com.solravan.ai.databinding.DialogRolePlayInfoBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class RolePlayInfoDialog(
    mContext: Context,
    val lifecycleScope: LifecycleCoroutineScope,
    val favoriteAction: SharedFlow<Triple<Boolean, RolePlayItem, Result2<RolePlayFavoriteRsp>>>,
    val data: RolePlayItem,
    val editClick: (RolePlayItem) -> Unit,
    val talkClick: (RolePlayItem) -> Unit,
    val likeClick: (RolePlayItem) -> Unit
    ) : BaseBottomSheetDialog<DialogRolePlayInfoBinding>(mContext, slideToClose = true) {

    /**
     * Kept so that onDetachedFromWindow can cancel the collector; it would otherwise run until the
     * lifecycle scope ends.
     */
    private var mJob: Job? = null
    override fun initViews() {
        Glide.with(binding.img).load(data.icon).into(binding.img)
        binding.title.text = data.title

        binding.likeImg.isSelected = data.favorite?: false

        binding.myRoleDesTv.text = data.myRole ?: ""
        binding.aiRoleDesTv.text = data.aiRole ?: ""
        binding.themeDesTv.text = data.conversation ?: ""

        binding.editAcction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            // Edit dismisses before calling back, the reverse of the order used by talk.
            dismiss()
            editClick.invoke(data)
        }

        binding.letTalkAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            talkClick.invoke(data)
            dismiss()

        }

        binding.title.viewTreeObserver.addOnGlobalLayoutListener(mOnGlobalLayoutListener)

        binding.likeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            likeClick.invoke(data)
        }

        mJob = lifecycleScope.launch {
            favoriteAction.collect {
                when(it.third.type){
                    ResultType.OK -> {
                        // Only a response whose favorite is true changes anything. The new flag is
                        // the negation of first, so a first of true unfavorites the item. The
                        // heart then reads data, not the emitted item.
                        if(it.third.t?.favorite == true){
                            it.second.favorite = !it.first
                            binding.likeImg.isSelected = data.favorite?: false
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    // Once laid out, pins the title's bottom to the image's bottom if the title fits on one line
    private val mOnGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener{
        override fun onGlobalLayout() {
            // Width is zero until the first measure, so the listener waits for a real width and
            // then removes itself whether or not the title fits.
            if(binding.title.width > 0){
                if(binding.title.paint.measureText(data.title) < binding.title.width) {
                    val set = ConstraintSet()
                    // Cloning from XML resets every constraint to its layout value before the
                    // bottom link is added.
                    set.clone(context, R.layout.dialog_role_play_info)
                    set.connect(R.id.title, ConstraintSet.BOTTOM, R.id.img, ConstraintSet.BOTTOM)
                    set.applyTo(binding.root)
                }
                removelobalLayoutListener()
            }
        }
    }

    private fun removelobalLayoutListener(){
        binding.title.viewTreeObserver.removeOnGlobalLayoutListener(mOnGlobalLayoutListener)
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mJob?.cancel()
        removelobalLayoutListener()
    }
}

/*
 * Shows a reward offer dialog with a savings figure, a free-message count, a close button and a
 * purchase button. initViews fills the labels, starts an animated image and registers a layout
 * listener on the number label. That listener widens the labels after the first pass in which the
 * label has a size, then unregisters itself. onDetachedFromWindow unregisters it again for the
 * case where no such pass ever happened. Each button ignores rapid repeat taps, dismisses the
 * dialog and then runs the callback the caller supplied.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.view.ViewTreeObserver
import com.bumptech.glide.Glide
import com.common.foundation.dialog.AppDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.common.foundation.utils.expand.dip2px
import com.common.foundation.utils.expand.startVibrator
import com.common.foundation.utils.glide.GlideUtils
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogPremiumRewardBinding
import com.common.foundation.utils.expand.ONE_SHOT_TIME

class PremiumRewardDialog(
    context: Context,
    val number: Int,
    val closeBlock: () -> Unit,
    val gpSave: Int,
    val premiumActionBlock: () -> Unit
) : AppDialog<DialogPremiumRewardBinding>(context, false, false, -1, R.style.App_LoadingDialog) {

    // Widens the number and "off" labels slightly once they have been measured, then stops listening.
    private val mGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Passes where the label has not been measured yet are skipped, and the listener stays
            // registered until one passes. For example, a 120 px wide label is set to 120 px plus
            // 5 dp converted to pixels.
            if (binding.numTv.width > 0) {
                val numWidth = binding.numTv.width + dip2px(mContext, 5f)
                val layoutParams = binding.numTv.layoutParams
                layoutParams.width = numWidth
                binding.numTv.layoutParams = layoutParams
                val offTvWidth = binding.offTv.width
                // The off label is widened only if it already has a width in this same pass,
                // because the listener is removed straight after.
                if (offTvWidth > 0) {
                    val offWidth = offTvWidth + dip2px(mContext, 1f)
                    val layoutParams = binding.offTv.layoutParams
                    layoutParams.width = offWidth
                    binding.offTv.layoutParams = layoutParams
                }
                removeGlobalLayout()
            }
        }
    }

    /**
     * Runs both from inside the listener and on detach, so it can be called after the listener is
     * already gone.
     */
    private fun removeGlobalLayout() {
        binding.numTv.viewTreeObserver.removeOnGlobalLayoutListener(mGlobalLayoutListener)
    }

    override fun show() {
        super.show()
    }

    override fun initViews() {
        Tracker.track("New_User_Gift")
        Glide.with(binding.batterImg).asGif().load(R.drawable.battery).apply(
            GlideUtils.getGifRequestOptions()
        ).into(binding.batterImg)
        // The large number label shows gpSave, while number goes to the free-messages label below.
        binding.numTv.text = gpSave.toString()
        binding.closeImg.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            // The dialog is dismissed before closeBlock runs, so the callback always sees it
            // closed.
            dismiss()
            closeBlock.invoke()
        }
        binding.freeMessagesNumber.text = "+${number}"

        binding.numTv.viewTreeObserver.addOnGlobalLayoutListener(mGlobalLayoutListener)
        binding.getCouponTv.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) {
                return@setOnClickListener
            }
            mContext?.startVibrator(ONE_SHOT_TIME)
            Tracker.track("New_User_Gift_Sub_Button")
            // Opens the purchase screen tagged with a fixed entry source, then closes this dialog
            // and notifies the caller.
            PremiumPurchaseActivity.start(context, "BulletinSubEntry")
            dismiss()
            premiumActionBlock.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        // Removed before super so the listener does not stay on the view tree after the dialog
        // leaves the window.
        removeGlobalLayout()
        super.onDetachedFromWindow()
    }

}

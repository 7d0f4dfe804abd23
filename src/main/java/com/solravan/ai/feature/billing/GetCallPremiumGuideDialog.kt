/*
 * Shows a bottom sheet that logs a show event and plays an animated WebP loaded from a remote
 * address. A debounced tap on its action opens PremiumPurchaseActivity and then dismisses the
 * sheet. initViews wires the button and then calls loadAnimation. loadAnimation's Glide target
 * stores the decoded drawable in a field, which onDetachedFromWindow uses to stop playback.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogGetCallPremiumGuideBinding

class GetCallPremiumGuideDialog(context: Context) :
    BaseBottomSheetDialog<DialogGetCallPremiumGuideBinding>(context, false, true) {

    /**
     * Set by the Glide callback; it stays null until the image arrives, or if the result is not a
     * WebpDrawable.
     */
    private var mWebpAnimationDrawable: WebpDrawable? = null

    override fun initViews() {
        Tracker.track("dialog_role_premium_show")
        binding.getPremiumAction.setOnClickListener {
            // Taps that FastDoubleClickUtils reports as too close together are ignored, so a quick
            // double tap opens one purchase screen.
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("dialog_role_premium_click")
            // Uses the same event names and source tag as GetRolePremiumDialog, so both sheets
            // report alike.
            PremiumPurchaseActivity.start(context, "GetRolePremiumDialog")
            dismiss()
        }
        loadAnimation()
    }



    private fun loadAnimation() {
        // Empties Glide's memory cache first, so the image comes from the disk cache or the
        // network instead of a decoded copy held in memory.
        Glide.get(context).clearMemory()
        Glide
            .with(context)
            .load("https://cdn.example/oss/upload/image/webp/b2dc33d1087c46b3b2905d20fa9414db.webp")
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // Only an animated WebP is used; any other Drawable leaves roleImg unchanged
                    // and stores null.
                    val webpDrawable: WebpDrawable? = if (resource is WebpDrawable) {
                        resource
                    } else {
                        null
                    }
                    if (webpDrawable != null){
                        try {
                            binding.roleImg.setImageDrawable(webpDrawable)
                            webpDrawable.startFromFirstFrame()
                        } catch (e: Exception) {
                        }
                    }
                    // Assigned outside the try, so the field holds the drawable even if showing or
                    // starting it threw.
                    mWebpAnimationDrawable = webpDrawable
                }
            })
    }

    override fun onDetachedFromWindow() {
        // Stops the animation before the base class handles the detach.
        mWebpAnimationDrawable?.stop()
        super.onDetachedFromWindow()
    }
}

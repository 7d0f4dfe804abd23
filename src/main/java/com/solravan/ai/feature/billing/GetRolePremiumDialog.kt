/*
 * Shows a bottom sheet that logs a show event and plays the bundled role_default drawable as an
 * animated WebP. A debounced tap opens PremiumPurchaseActivity and dismisses the sheet.
 * loadAnimation's Glide target stores the decoded drawable in a field, which onDetachedFromWindow
 * uses to stop playback.
 */
package com.solravan.ai.feature.billing

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.common.foundation.dialog.BaseBottomSheetDialog
import com.common.foundation.utils.FastDoubleClickUtils
import com.solravan.ai.R
import com.solravan.ai.Tracker
import com.solravan.ai.databinding.DialogGetRolePremiumBinding

class GetRolePremiumDialog(context: Context) :
    BaseBottomSheetDialog<DialogGetRolePremiumBinding>(context, false, true) {

    /**
     * Null until Glide delivers the resource, or when it is not a WebpDrawable; the ?. call on
     * detach then does nothing.
     */
    private var mWebpAnimationDrawable: WebpDrawable? = null

    override fun initViews() {
        Tracker.track("dialog_role_premium_show")
        binding.getPremiumAction.setOnClickListener {
            if (FastDoubleClickUtils.isFastDoubleClick()) return@setOnClickListener
            Tracker.track("dialog_role_premium_click")
            PremiumPurchaseActivity.start(context, "GetRolePremiumDialog")
            dismiss()
        }
        loadAnimation()
    }



    private fun loadAnimation() {
        // Clears Glide's memory cache so the drawable is decoded again instead of taken from
        // memory.
        Glide.get(context).clearMemory()
        Glide.with(context).load(R.drawable.role_default).into(object : SimpleTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // Any other Drawable type, such as a static image, leaves roleImg as the layout
                // set it and stores null.
                val webpDrawable: WebpDrawable? = if (resource is WebpDrawable) {
                    resource
                } else {
                    null
                }
                if (webpDrawable != null){
                    try {
                        binding.roleImg.setImageDrawable(webpDrawable)
                        // Playback starts at frame zero each time the animation loads.
                        webpDrawable.startFromFirstFrame()
                    } catch (e: Exception) {
                    }
                }
                mWebpAnimationDrawable = webpDrawable
            }
        })
    }

    override fun onDetachedFromWindow() {
        // Stops the animation before the base class handles the detach, so it does not keep
        // running once the sheet is gone.
        mWebpAnimationDrawable?.stop()
        super.onDetachedFromWindow()
    }
}

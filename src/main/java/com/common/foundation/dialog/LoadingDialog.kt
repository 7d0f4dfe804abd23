/*
 * A non-cancelable dialog styled with App_LoadingDialog that plays the loading_anim GIF in its
 * loadingView once initViews runs.
 */
package com.common.foundation.dialog

import android.content.Context
import android.util.Log
import com.common.foundation.utils.glide.GlideUtils
import com.solravan.ai.R
import com.solravan.ai.databinding.DialogLoadingBinding

/**
 * Passing false for cancelable means a back press cannot close it; the code must call dismiss.
 */
class LoadingDialog(context: Context):AppDialog<DialogLoadingBinding>(context, false, styleId = R.style.App_LoadingDialog) {
    override fun initViews() {
        Log.d("LoadingDialog","initViews: $window")
        binding.loadingView.let {
            GlideUtils.loadGif(it, R.drawable.loading_anim, -1)
        }
    }
}

/*
 * Shows one image, whose path comes from the "extra_file_path" extra, and closes on the back
 * button. initVariables stores the path in mFilePath, and initViews hands that same field to
 * Glide. The path therefore has to be read before the views are set up.
 */
package com.solravan.ai.feature.pictures

import android.os.Bundle
import com.bumptech.glide.Glide
import com.common.foundation.ui.BaseActivity
import com.solravan.ai.databinding.ActivityPreviewBinding

class PreViewActivity :
    BaseActivity<ActivityPreviewBinding>() {
    private var mFilePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        // Null when the intent or the extra is missing.
        mFilePath = intent?.getStringExtra("extra_file_path")
        return super.initVariables(savedInstanceState, isFromOnNewIntent)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        Glide.with(binding.picPreview)
            .load(mFilePath)
            .into(binding.picPreview)
        binding.back.setOnClickListener { finish() }
    }
}

/*
 * Wires the contact screen's buttons to outside destinations. Four social buttons open fixed URLs
 * in the system browser, the email row opens a mail composer for H5UrlManager.EMAIL, and the back
 * arrow defers to onBackPressed. No data is loaded or observed here.
 */
package com.solravan.ai.feature.about

import android.os.Bundle
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.utils.expand.openUrlViaSystemBrowser
import com.common.foundation.utils.expand.sendEmailNew
import com.common.foundation.web.H5UrlManager
import com.solravan.ai.databinding.ActivityContactUsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity<ActivityContactUsBinding>() {
    private val mViewModel: ContactUsViewModel by viewModels2()

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.telegram.setOnClickListener {
            openUrlViaSystemBrowser("https://telegram.example/sample_app")
        }
        binding.contactEmail.setOnClickListener {
            // The activity is passed as the context for launching the mail app, together with the
            // shared recipient address.
            sendEmailNew(this, H5UrlManager.EMAIL)
        }
        binding.instagram.setOnClickListener {
            openUrlViaSystemBrowser("https://instagram.example/sample_app/")
        }
        binding.tiktok.setOnClickListener {
            openUrlViaSystemBrowser("https://tiktok.example/@sample_app")
        }
        binding.facebook.setOnClickListener {
            openUrlViaSystemBrowser("https://facebook.example/sample_app")
        }
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * This only delegates to the base class and registers no extra observers.
     */
    override fun observeLiveData() {
        super.observeLiveData()
    }

    /**
     * This only delegates to the base class, and no request is started when the screen opens.
     */
    override fun loadData() {
        super.loadData()
    }
}

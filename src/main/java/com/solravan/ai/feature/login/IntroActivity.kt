/*
 * First intro screen. Continue opens Intro2Activity with no step, so it runs the full flow, and
 * the sign-in link goes to Launch.skipLoginActivity.
 */
package com.solravan.ai.feature.login

import android.os.Bundle
import com.common.foundation.livedata.LiveDataBus
import com.common.foundation.livedata.observerNonSticky
import com.common.foundation.ui.BaseActivity
import com.solravan.ai.data.livedata.LoginEvent
import com.solravan.ai.databinding.ActivityIntroBinding
import com.solravan.ai.feature.router.Launch

class IntroActivity : BaseActivity<ActivityIntroBinding>() {

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        binding.btnContinue.setOnClickListener {
            Intro2Activity.start(this)
        }
        binding.tvSignin.setOnClickListener {
            Launch.skipLoginActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Any LoginEvent on LiveDataBus closes this screen; the event's content is not read.
        LiveDataBus.getLiveData(LoginEvent::class.java).observerNonSticky(this) {
            finish()
        }
    }
}

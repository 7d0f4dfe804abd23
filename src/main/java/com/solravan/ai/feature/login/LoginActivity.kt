/*
 * Hosts the login flow as a single-fragment container. It reads from the intent a code for which
 * screen opened it, records that code, and shows a LoginFragment. Back presses go to the current
 * fragment first and reach the default handling only when that fragment declines them.
 */
package com.solravan.ai.feature.login

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseFragment
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivitySingleFragmentContainerBinding
import com.solravan.ai.feature.login.fragment.LoginFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity<ActivitySingleFragmentContainerBinding>() {

    /**
     * Holds one of the EXTRA_FORM_* codes, or EXTRA_FORM_DEFAULT (0) when the intent has no extra.
     */
    var mFrom = EXTRA_FORM_DEFAULT

    private val mViewModel: LoginViewModel by viewModels2()

    override val fragmentContainerId: Int get() = R.id.fragment_container

    override fun getViewModels(): ArrayList<BaseViewModel> {
        return arrayListOf(mViewModel)
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        mFrom = intent.getIntExtra(EXTRA_FR0M, EXTRA_FORM_DEFAULT)
        // Copies the code into mLoginDialogFrom, which is declared outside this class.
        mLoginDialogFrom = mFrom
        // The fragment gets null arguments, so the code is not handed to LoginFragment here.
        val fragment = Fragment.instantiate(this, LoginFragment::class.java.name, null) as LoginFragment
        switchFragment(fragment)
    }

    override fun onBackPressed() {
        // super runs only when the current fragment is a BaseFragment that returns false. With no
        // fragment, or another kind, the safe call gives null, null == false is false, and the
        // back press is consumed.
        if ((supportFragmentManager.findFragmentById(R.id.fragment_container) as? BaseFragment<*>)?.onFragmentBackPressed() == false) {
            super.onBackPressed()
        }
    }

    companion object {
        const val TAG = "LoginActivity"
        const val EXTRA_FR0M = "extra_from"
        const val EXTRA_FORM_DEFAULT = 0
        const val EXTRA_FORM_SPLASH = 1
        const val EXTRA_FORM_ME = 2
        const val EXTRA_FORM_SETTING = 3
        const val EXTRA_FORM_SPLASH_GUEST = 4
        const val EXTRA_FORM_MAIN = 5
    }
}

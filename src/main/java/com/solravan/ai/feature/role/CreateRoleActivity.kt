/*
 * Hosts the role-creation flow in R.id.fragment_container, showing CreateRolePlayStepOneFragment
 * first from initViews. SwitchRoleViewModel is created here and handed to the base class through
 * getViewModels. Back presses are offered to the current fragment first.
 */
package com.solravan.ai.feature.role

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.viewModels2
import com.common.foundation.ui.BaseFragment
import com.solravan.ai.R
import com.solravan.ai.databinding.ActivityCreateRoleBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 创建角色
 */
@AndroidEntryPoint
class CreateRoleActivity : Hilt_CreateRoleActivity<ActivityCreateRoleBinding>() {

    private val switchRoleViewModel by viewModels2<SwitchRoleViewModel>()

    override val fragmentContainerId: Int = R.id.fragment_container

    override fun getViewModels(): ArrayList<BaseViewModel>? {
        return arrayListOf(switchRoleViewModel)
    }

    /**
     * Returns true unconditionally; no intent extras are read.
     */
    override fun initVariables(savedInstanceState: Bundle?, isFromOnNewIntent: Boolean): Boolean {
        return true
    }

    override fun initViews(savedInstance: Bundle?) {
        super.initViews(savedInstance)
        val fragment = Fragment.instantiate(
            this,
            CreateRolePlayStepOneFragment::class.java.name,
            null
        ) as CreateRolePlayStepOneFragment
        switchFragment(fragment)
    }

    override fun onBackPressed() {
        var fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // The activity closes only when the current fragment is a BaseFragment whose
        // onFragmentBackPressed returns false. Any other fragment, or an empty container, makes
        // the back press do nothing.
        if (fragment is BaseFragment<*> && !fragment.onFragmentBackPressed()) {
            super.onBackPressed()
        }
    }

    companion object {

        const val TAG = "CreateRoleActivity"

        /**
         * Starts the activity without extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, CreateRoleActivity::class.java)
            context.startActivity(intent)
        }
    }
}

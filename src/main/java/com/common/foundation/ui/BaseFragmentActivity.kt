/*
 * An activity that hosts fragments in the container given by fragmentContainerId. It carries out
 * IFragmentSwitch by passing each call to FragmentHelper together with supportFragmentManager,
 * which is where BaseFragment's navigation calls arrive. Of the methods that take currFragmentTag,
 * only switchFragment passes it on.
 */
package com.common.foundation.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseFragmentActivity<VB : ViewBinding> : BaseDotActivity<VB>(), IFragmentSwitch {
    /**
     * The view id inside this activity's layout that every helper call uses, except pop.
     */
    abstract val fragmentContainerId: Int

    override fun switchFragment(
        fragment: Fragment,
        currFragmentTag: String?,
        withAnim: Boolean
    ): String {
        // Returns FragmentHelper's string unchanged; BaseFragment.switchFragment passes it back to
        // its caller.
        return FragmentHelper.switchFragment(
            supportFragmentManager,
            fragmentContainerId,
            fragment,
            currFragmentTag,
            withAnim
        )
    }

    override fun replaceFragment(
        fragment: Fragment,
        currFragmentTag: String?,
        withAnim: Boolean,
        verticalAnim: Boolean
    ) {
        FragmentHelper.replaceFragment(
            supportFragmentManager,
            fragmentContainerId,
            fragment,
            withAnim,
            verticalAnim
        )
    }

    override fun showToFragment(fragment: Fragment, currFragmentTag: String?) {
        FragmentHelper.showToFragment(
            supportFragmentManager,
            fragmentContainerId,
            fragment
        )
    }

    override fun reloadRootFragment(fragment: Fragment, currFragmentTag: String?) {
        FragmentHelper.reloadRootFragment(
            supportFragmentManager,
            fragmentContainerId,
            fragment
        )
    }

    override fun pop(withAnim: Boolean): Boolean {
        // Needs only the fragment manager, not the container; the Boolean result comes straight
        // from FragmentHelper.
        return FragmentHelper.pop(
            supportFragmentManager, withAnim
        )
    }
}

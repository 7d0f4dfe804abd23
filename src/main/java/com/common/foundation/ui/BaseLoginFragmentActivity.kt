/*
 * Gives a login activity a fragment container. Each IFragmentSwitch call is forwarded to
 * FragmentHelper with this activity's supportFragmentManager and fragmentContainerId, so
 * subclasses only supply the container view id.
 */
package com.common.foundation.ui

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

abstract class BaseLoginFragmentActivity<VB : ViewBinding> : BaseLoginActivity<VB>(), IFragmentSwitch {
	/**
	 * View id of the container that every add, replace and show call places fragments into.
	 */
	abstract val fragmentContainerId: Int

	override fun switchFragmentReplaceForce(fragment: Fragment, currFragmentTag: String?, replaceForce: Boolean): String {
		// Animation is always off here. replaceForce becomes needReplace, so a new instance of an
		// already added class replaces the old one.
		return FragmentHelper.switchFragment(supportFragmentManager, fragmentContainerId, fragment, currFragmentTag, false, replaceForce)
	}

	override fun switchFragment(fragment: Fragment, currFragmentTag: String?, withAnim: Boolean): String {
		return FragmentHelper.switchFragment(supportFragmentManager, fragmentContainerId, fragment, currFragmentTag, withAnim)
	}

	override fun replaceFragment(fragment: Fragment, currFragmentTag: String?, withAnim: Boolean, verticalAnim: Boolean) {
		FragmentHelper.replaceFragment(supportFragmentManager, fragmentContainerId, fragment, withAnim, verticalAnim)
	}

	override fun showToFragment(fragment: Fragment, currFragmentTag: String?) {
		FragmentHelper.showToFragment(supportFragmentManager, fragmentContainerId, fragment)
	}

	override fun reloadRootFragment(fragment: Fragment, currFragmentTag: String?) {
		FragmentHelper.reloadRootFragment(supportFragmentManager, fragmentContainerId, fragment)
	}

	override fun pop(withAnim: Boolean): Boolean {
		return FragmentHelper.pop(supportFragmentManager, withAnim)
	}
}

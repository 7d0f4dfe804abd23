/*
 * Declares the fragment navigation calls a host offers; the switch calls return the class-name tag
 * of the fragment they end on.
 */
package com.common.foundation.ui

import androidx.fragment.app.Fragment

interface IFragmentSwitch {
	/**
	 * 跳转并替换fragment
	 */
	fun switchFragmentReplaceForce(fragment: Fragment, currFragmentTag: String? = null, replaceForce: Boolean = false): String {
		// The default only reports the fragment's class name and changes nothing; hosts override
		// it.
		return fragment.javaClass.name
	}

	fun switchFragment(fragment: Fragment, currFragmentTag: String?= null, withAnim: Boolean = false): String

	fun replaceFragment(fragment: Fragment, currFragmentTag: String? = null, withAnim: Boolean = false, verticalAnim: Boolean = true)

	fun showToFragment(fragment: Fragment, currFragmentTag: String? = null)

	/**
	 * 重载跟fragment
	 *
	 * @param fragment
	 * @param currFragmentTag
	 */
	fun reloadRootFragment(fragment: Fragment, currFragmentTag: String? = null)

	fun pop(withAnim: Boolean = false): Boolean
}

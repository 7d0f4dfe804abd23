/*
 * Keeps at most one fragment per class in view, using the class name as the tag, and applies each
 * change through one transaction committed with commitAllowingStateLoss. switchFragment hides
 * everything and shows or adds the target, while replaceFragment and reloadRootFragment swap the
 * container's content. showToFragment and pop unwind FragmentManager.fragments from its end. When
 * a fragment of the same class is already added, it takes the incoming arguments, and a
 * BaseFragment gets onRefresh instead of being recreated.
 */
package com.common.foundation.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

const val DEBUG = false
const val TAG = "FragmentHelper"

object FragmentHelper {
	fun switchFragment(fragmentManger: FragmentManager, viewId: Int, fragment: Fragment, currFragmentTag: String? = null, withAnim: Boolean = false, needReplace: Boolean = false): String {
		val fragmentTag = getTag(fragment)
		val transaction = fragmentManger.beginTransaction()
		// Every added fragment is hidden first, so only the target ends up visible; the show below
		// reveals it again if it was among them.
		for (addedFragment in fragmentManger.fragments)
			transaction.hide(addedFragment)
		var existingFragment: Fragment? = findFragment(fragmentManger, fragmentTag)
		if (existingFragment == null) transaction.add(viewId, fragment, fragmentTag)
		else if (needReplace && fragment != existingFragment) {
			transaction.remove(existingFragment)
			transaction.add(viewId, fragment, fragmentTag)
		} else {
			val args = fragment.arguments
			if (args != null) {
				// Arguments can't be set after state is saved, so the new values are merged into
				// the existing bundle; if there is no bundle, nothing is merged.
				if (existingFragment.isStateSaved) {
					existingFragment.arguments?.putAll(args)
				} else {
					if (existingFragment.arguments == null) existingFragment.arguments = args
					else existingFragment.arguments?.putAll(args)
				}
			}
			transaction.show(existingFragment)
			//如果已经在栈里直接跳出栈的交互也要刷新
			if (existingFragment is BaseFragment<*>)
				existingFragment.onRefresh()
		}
		transaction.commitAllowingStateLoss()
		return fragmentTag
	}

	fun replaceFragment(fragmentManger: FragmentManager, viewId: Int, fragment: Fragment, withAnim: Boolean = false, verticalAnim: Boolean = true): String {
		val currentFragment = fragmentManger.findFragmentById(viewId)
		val fragmentTag = getTag(fragment)
		val transaction = fragmentManger.beginTransaction()
		// The same class is already in the container: its arguments are updated, a BaseFragment is
		// refreshed, and the current tag is returned without committing a replace.
		if (currentFragment != null && checkFragmentTag(getTag(currentFragment), fragmentTag, fragmentManger, fragment))
			return getTag(currentFragment)
		else {
			transaction.replace(viewId, fragment, fragmentTag).commitAllowingStateLoss()
		}
		return fragmentTag
	}

	fun showToFragment(fm: FragmentManager, viewId: Int, toFragment: Fragment) {
		val transaction = fm.beginTransaction()
		val toFragmentTag = getTag(toFragment)
		val fragment = findFragment(fm, toFragmentTag)
		if (fragment != null) {
			val stacks = fm.fragments
			// Walks down from the most recently added entry. With [A, B, C] and target A, C and B
			// are removed and A is shown.
			for (i in stacks.size - 1 downTo 0) {
				val f = stacks[i]
				val fTag = getTag(f)
				val isToFragment = fTag == toFragmentTag
				if (isToFragment) break
				transaction.remove(f)
			}
			transaction.show(fragment)
		} else transaction.add(viewId, toFragment, toFragmentTag)
		transaction.commitAllowingStateLoss()
	}

	fun pop(fragmentManger: FragmentManager, withAnim: Boolean): Boolean {
		// Only BaseFragment instances count as stack entries. With [A, B], B is removed, A is
		// shown and true is returned; with [A], nothing changes and false is returned.
		val list = fragmentManger.fragments.filterIsInstance<BaseFragment<*>>()
		val stackSize = list.size

		if (stackSize > 1) {
			try {
				val transaction = fragmentManger.beginTransaction()
				transaction.remove(list[stackSize - 1])
				transaction.show(list[stackSize - 2])
				transaction.commitAllowingStateLoss()
			} catch (e: Exception) {
				//忽略提交事务时的异常
			}
		}

		return stackSize > 1
	}

	fun findFragment(fragmentManger: FragmentManager, tag: String): Fragment? {
		return fragmentManger.findFragmentByTag(tag)
	}

	fun reloadRootFragment(fragmentManger: FragmentManager, viewId: Int, rootFragment: Fragment) {
		try {
			val transaction = fragmentManger.beginTransaction()
			//清除多余的fragment
			val rootFragmentTag = getTag(rootFragment)
			// Every fragment of another class is removed, including fragments in other containers
			// of this manager.
			for (fragment in fragmentManger.fragments) {
				if (rootFragmentTag != getTag(fragment))
					transaction.remove(fragment)
			}
			val existingRootFragment = findFragment(fragmentManger, rootFragmentTag) //避免重复添加同一fragment
			if (existingRootFragment != null) {
				transaction.show(existingRootFragment)
				//如果已经在栈里直接跳出栈的交互也要刷新
				if (existingRootFragment is BaseFragment<*>)
					existingRootFragment.onRefresh()
			} else
				transaction.replace(viewId, rootFragment, rootFragmentTag)
			transaction.commitAllowingStateLoss()
		} catch (e: Exception) {
			//忽略提交事务时的异常
		}
	}

	fun getTag(fragment: Fragment): String {
		// Because the tag is the class name, two instances of one class share a tag.
		return fragment.javaClass.name
	}

	fun getCurrFragment(fragmentManger: FragmentManager, viewId: Int, tag: String? = null): Fragment? {
		// The tag lookup wins, and the container's current fragment is the fallback.
		val fragment = fragmentManger.findFragmentByTag(tag)
		return fragment ?: fragmentManger.findFragmentById(viewId)
	}

	private fun getTopFragment(fragmentManger: FragmentManager): Fragment? {
		val fragments = fragmentManger.fragments
		if (fragments.size > 0)
			return fragments.last()
		return null
	}

	/**
	 * 隐藏fragment
	 */
	private fun hideFragment(fragmentManager: FragmentManager, transaction: FragmentTransaction,  viewId: Int, fragmentTag: String) {
		if (fragmentTag.isNotEmpty()) {
			val fragment = findFragment(fragmentManager, fragmentTag)
			fragment?.let { transaction.hide(it) }
		} else {
			val fragment = fragmentManager.findFragmentById(viewId)
			fragment?.let { transaction.hide(it) }
		}
	}

	private fun checkFragmentTag(currentFragmentTag: String, tag: String, fm: FragmentManager, fragment: Fragment): Boolean {
		// Returns true only when the classes match and a fragment with that tag is found; false
		// makes replaceFragment commit a replace.
		if (currentFragmentTag == tag) {
			val existingFragment = findFragment(fm, currentFragmentTag)

			//替换原本fragment的参数
			val args = fragment.arguments
			if (args != null && existingFragment != null) {
				// Unlike switchFragment, a fragment whose state is not saved gets the incoming
				// bundle whole, losing keys that bundle lacks.
				if (existingFragment.isStateSaved) existingFragment.arguments?.putAll(args)
				else existingFragment.arguments = args
			}
			// Only a BaseFragment is refreshed; any other type is kept as it is.
			if (existingFragment != null) {
				//如果已经在栈里就直接跳出栈的交互也要刷新
				(existingFragment as? BaseFragment<*>)?.onRefresh()
				return true
			}
		}
		return false
	}
}

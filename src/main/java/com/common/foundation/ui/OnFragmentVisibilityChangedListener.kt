/*
 * Callback that reports when a fragment becomes shown or hidden.
 */
package com.common.foundation.ui

interface OnFragmentVisibilityChangedListener {
	fun onFragmentVisibilityChanged(visible: Boolean)
}

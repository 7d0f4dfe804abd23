package com.common.foundation.mvvm

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

/**
 * Like viewModels(), and binds the view model to this activity's lifecycleScope, where its launch
 * blocks run.
 */
inline fun <reified VM : BaseViewModel> ComponentActivity.viewModels2(): Lazy<VM> {
    val viewModel = viewModels<VM>()
    return lazy(LazyThreadSafetyMode.NONE) { viewModel.value.also { it.bind(lifecycleScope) } }
}

/**
 * Like viewModels(), and binds the view model to this fragment's lifecycleScope.
 */
inline fun <reified VM : BaseViewModel> Fragment.viewModels2(): Lazy<VM> {
    val viewModel = viewModels<VM>()
    return lazy(LazyThreadSafetyMode.NONE) { viewModel.value.also { it.bind(lifecycleScope) } }
}

/**
 * The host activity's view model, bound to the activity's lifecycleScope, so its work outlives a
 * fragment that is replaced while the activity stays.
 */
inline fun <reified VM : BaseViewModel> Fragment.activityViewModels2(): Lazy<VM> {
    val viewModel = activityViewModels<VM>()
    return lazy(LazyThreadSafetyMode.NONE) { viewModel.value.also { it.bind(requireActivity().lifecycleScope) } }
}

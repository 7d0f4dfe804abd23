package com.common.foundation.viewbind

import android.app.Activity
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * An activity whose content view is the binding named by its generic argument.
 */
interface ActivityBinding<VB : ViewBinding> : ViewBindingHolder<VB> {
    fun Activity.setContentViewWithBinding(): View
}

class ActivityBindingDelegate<VB : ViewBinding> : ActivityBinding<VB> {
    private lateinit var binding: VB

    override fun getBinding(): VB = binding

    /**
     * Inflates the binding class found in the activity's generic arguments and makes its root the
     * content view.
     */
    override fun Activity.setContentViewWithBinding(): View {
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        return binding.root
    }
}

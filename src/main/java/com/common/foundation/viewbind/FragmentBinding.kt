package com.common.foundation.viewbind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * A fragment whose view is the binding named by its generic argument.
 */
interface FragmentBinding<VB : ViewBinding> : ViewBindingHolder<VB> {
    fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View
}

class FragmentBindingDelegate<VB : ViewBinding> : FragmentBinding<VB> {
    private lateinit var binding: VB

    override fun getBinding(): VB = binding

    /**
     * Inflates a new binding each time the fragment creates its view, so a fragment coming back
     * from the back stack gets fresh views.
     */
    override fun Fragment.createViewWithBinding(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = ViewBindingUtil.inflateWithGeneric(this, inflater, container, false)
        return binding.root
    }
}

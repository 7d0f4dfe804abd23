package com.common.foundation.viewbind

import android.app.Dialog
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A dialog whose content view is the binding named by its generic argument.
 */
interface DialogBinding<VB : ViewBinding> : ViewBindingHolder<VB> {
    fun Dialog.setContentViewWithBinding(): View
}

class DialogBindingDelegate<VB : ViewBinding> : DialogBinding<VB> {
    private lateinit var binding: VB

    override fun getBinding(): VB = binding

    override fun Dialog.setContentViewWithBinding(): View {
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        return binding.root
    }
}

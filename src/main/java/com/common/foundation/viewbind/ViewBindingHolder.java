package com.common.foundation.viewbind;

import androidx.viewbinding.ViewBinding;

/**
 * Holder of a screen's view binding. Declared in Java so that Kotlin callers can read it both as
 * {@code getBinding()} and as the property {@code binding}.
 */
public interface ViewBindingHolder<VB extends ViewBinding> {
    VB getBinding();
}

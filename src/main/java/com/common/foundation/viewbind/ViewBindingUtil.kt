/*
 * Finds the ViewBinding class among the type arguments of an object's superclasses and calls that
 * class's static inflate method by reflection. The public overloads differ only in which inflate
 * signature they look up. All of them go through withGenericBindingClass, which unwraps
 * InvocationTargetException so that callers see the exception inflate itself threw.
 */
package com.common.foundation.viewbind

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType

/**
 * Inflates the ViewBinding class that an object names as a generic argument of one of its
 * superclasses, e.g. HomeActivity : BaseActivity<ActivityHomeBinding>.
 */
object ViewBindingUtil {

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, layoutInflater: LayoutInflater): VB =
        withGenericBindingClass(genericOwner) { clazz ->
            clazz.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        }

    /**
     * The view is inflated with the parent's context and laid out against the parent without being
     * attached to it.
     */
    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(genericOwner: Any, parent: ViewGroup): VB =
        inflateWithGeneric(genericOwner, LayoutInflater.from(parent.context), parent, false)

    @JvmStatic
    fun <VB : ViewBinding> inflateWithGeneric(
        genericOwner: Any, layoutInflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean
    ): VB = withGenericBindingClass(genericOwner) { clazz ->
        try {
            clazz.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            ).invoke(null, layoutInflater, parent, attachToParent) as VB
        } catch (e: NoSuchMethodException) {
            // Bindings of <merge> layouts only take (inflater, parent).
            clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java)
                .invoke(null, layoutInflater, parent) as VB
        }
    }

    /**
     * The first ViewBinding type argument found wins, and the nearest superclass is checked first.
     * For BaseActivity<ActivityHomeBinding>, the first pass finds ActivityHomeBinding.
     */
    private fun <VB : ViewBinding> withGenericBindingClass(genericOwner: Any, block: (Class<*>) -> VB): VB {
        var genericSuperclass = genericOwner.javaClass.genericSuperclass
        var superclass: Class<*>? = genericOwner.javaClass.superclass
        while (superclass != null) {
            // Only concrete classes match, so a type variable passed through a generic
            // intermediate class is skipped and the walk moves upward.
            if (genericSuperclass is ParameterizedType) {
                genericSuperclass.actualTypeArguments.forEach { type ->
                    if (type is Class<*> && ViewBinding::class.java.isAssignableFrom(type)) {
                        try {
                            return block(type)
                        } catch (e: InvocationTargetException) {
                            throw e.targetException
                        }
                    }
                }
            }
            // Both values advance together, so genericSuperclass is always the generic form of
            // superclass.
            genericSuperclass = superclass.genericSuperclass
            superclass = superclass.superclass
        }
        throw IllegalArgumentException("There is no generic of ViewBinding.")
    }
}

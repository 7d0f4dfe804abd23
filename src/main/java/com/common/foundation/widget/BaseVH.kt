/*
 * Gives adapter code the VH's binding under the caller's chosen binding type.
 */
package com.common.foundation.widget

import androidx.viewbinding.ViewBinding

/**
 * 返回holder中的binding并转换为指定类型，类型不符时返回null
 */
@Suppress("UNCHECKED_CAST")
fun <VC:ViewBinding> VH.viewBindingAdapter():VC?{
    return viewBinding as? VC
}

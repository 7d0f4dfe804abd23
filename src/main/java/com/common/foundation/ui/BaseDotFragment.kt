/*
 * Adds page-event hooks to BaseFragment: a page id that defaults to an empty string, and entry,
 * stay and back event names that default to null.
 */
package com.common.foundation.ui

import androidx.viewbinding.ViewBinding

abstract class BaseDotFragment<VB : ViewBinding> : BaseFragment<VB>() {


    open fun getPageEventId(): String {
        return ""
    }

    open fun getCustomEntryEvent(): String? {
        return null
    }

    open fun getCustomStayEvent(): String? {
        return null
    }

    open fun getCustomBackEvent(): String? {
        return null
    }

}

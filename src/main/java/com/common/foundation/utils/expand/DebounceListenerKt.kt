/*
 * Adds two View click extensions that wrap the given listener in a DebounceListener and call it
 * only from onValidClick.
 */
package com.common.foundation.utils.expand

import android.view.View

fun View.setDebounceListener(listener: View.OnClickListener){
    setOnClickListener(object : DebounceListener() {
        override fun onValidClick(v: View?) {
            listener.onClick(v)
        }
    })
}

fun View.setDebounceListener(listener: ((view: View) -> Unit)){
    setOnClickListener(object : DebounceListener() {
        override fun onValidClick(v: View?) {
            // A null view is dropped, because the lambda takes a non-null View.
            v?: return
            listener.invoke(v)
        }
    })
}

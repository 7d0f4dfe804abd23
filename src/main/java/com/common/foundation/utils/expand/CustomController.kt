/*
 * Forwards Spine controller callbacks to a callback held only through a WeakReference, so this
 * wrapper does not keep it alive. Once the callback is collected or clean() has run, each execute
 * call runs the temp-file cleanup instead.
 */
package com.common.foundation.utils.expand

import com.esotericsoftware.spine.android.SpineController
import com.esotericsoftware.spine.android.callbacks.SpineControllerCallback
import com.solravan.ai.App
import com.solravan.ai.cahce.CacheManager
import java.lang.ref.WeakReference

class CustomController(callBack: SpineControllerCallback) : SpineControllerCallback {

    private var weakReference : WeakReference<SpineControllerCallback>? = WeakReference<SpineControllerCallback>(callBack)

    override fun execute(controller: SpineController) {
        if(weakReference?.get() != null){
            this.weakReference?.get()?.execute(controller)
        }else{
            // The callback is gone: clean up the unzipped temp files of the selected role
            App.appContext.cleanTempUzipFile(CacheManager.getSelectedRoles()?.d3HeaderUrl)
        }
    }

    /**
     * Dropping the reference sends every later execute call to the cleanup branch, because
     * weakReference?.get() then yields null.
     */
    fun clean() {
        weakReference = null
    }

}

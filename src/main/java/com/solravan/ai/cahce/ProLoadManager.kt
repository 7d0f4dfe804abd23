package com.solravan.ai.cahce

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.common.foundation.net.ApiManager
import com.solravan.ai.App
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Pre-loads the resources the server lists for the learning language, once per language while the
 * process lives: the pictures go into Glide's disk cache, so the screens that show them later load
 * them from disk. Called after sign-in, after a token refresh and after the learning language
 * changes.
 */
object ProLoadManager {
    const val TAG = "ProLoadManager"

    /**
     * The language whose list was last requested; a failed request clears it, so the next check
     * asks again.
     */
    @Volatile
    private var requestedLanguage: String? = null

    fun checkNeedRequest() {
        // Nothing is requested before sign-in or before a learning language is chosen.
        val language = CacheManager.getLearnLanguage()?.name ?: return
        if (CacheManager.getToken().isEmpty() || language == requestedLanguage) return
        requestedLanguage = language
        GlobalScope.launch(Dispatchers.IO) {
            try {
                val resp = ApiManager.getInstance().getApiDefaultService().getPreloadResource(language)
                if (!resp.isSuccess()) {
                    requestedLanguage = null
                    return@launch
                }
                resp.data?.pic?.forEach { pic ->
                    pic.url?.takeIf { it.isNotEmpty() }?.let {
                        Glide.with(App.appContext).load(it).diskCacheStrategy(DiskCacheStrategy.ALL).preload()
                    }
                }
            } catch (e: Exception) {
                requestedLanguage = null
            }
        }
    }
}

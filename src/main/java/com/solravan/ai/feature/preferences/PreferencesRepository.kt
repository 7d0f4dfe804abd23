/*
 * Injectable repository holding an ApiService; it declares no methods, so the picker screens make
 * no calls through it.
 */
package com.solravan.ai.feature.preferences

import com.common.foundation.mvvm.BaseRepository
import com.common.foundation.net.ApiService
import javax.inject.Inject

class PreferencesRepository @Inject constructor(
    private val apiService: ApiService,
) : BaseRepository() {

}

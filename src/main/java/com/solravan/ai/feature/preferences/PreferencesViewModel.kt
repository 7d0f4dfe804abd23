/*
 * Holds the caller-origin code that PreferencesActivity writes and both picker fragments read
 * through activity-scoped view models.
 */
package com.solravan.ai.feature.preferences

import com.common.foundation.mvvm.BaseViewModel
import com.solravan.ai.feature.preferences.PreferencesActivity.Companion.FROM_INIT_SET
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PreferencesViewModel @Inject constructor(
    val repository: PreferencesRepository,
) : BaseViewModel() {

    /**
     * Holds FROM_INIT_SET only until PreferencesActivity.initVariables overwrites it from the
     * intent.
     */
    var mFrom: Int = FROM_INIT_SET
}

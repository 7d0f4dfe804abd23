/*
 * Gives callers the injected GeneralRepository and adds no logic of its own.
 */
package com.solravan.ai.feature

import com.common.foundation.mvvm.BaseViewModel
import javax.inject.Inject

class GeneralViewModel@Inject constructor(val repository: GeneralRepository): BaseViewModel() {

}

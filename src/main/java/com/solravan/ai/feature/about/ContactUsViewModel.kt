/*
 * Requests a chat group resource for the fixed type wechat_group_qrcode through the repository and
 * publishes the result in chatGroupResLiveData.
 */
package com.solravan.ai.feature.about

import androidx.lifecycle.MutableLiveData
import com.common.foundation.mvvm.BaseViewModel
import com.common.foundation.mvvm.launch
import com.solravan.ai.data.bean.ChatGroupRes
import javax.inject.Inject

class ContactUsViewModel @Inject constructor(private val repository: ContactUsRepository) :
    BaseViewModel() {

    val chatGroupResLiveData  = MutableLiveData<ChatGroupRes>()

    /**
     * The LiveData is updated only when the response succeeds and carries non-null data. Failures
     * and null data leave the previous value in place, and the empty onError swallows exceptions.
     */
    fun getChatGroupRes() =
        launch(block = {
            val response = repository.getChatGroupRes("wechat_group_qrcode")
            if (response.isSuccess()) {
                response.data?.let {
                    chatGroupResLiveData.value = it
                }
            }
        }, onError = { })

}

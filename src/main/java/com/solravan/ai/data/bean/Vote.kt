/*
 * Vote with a title; Gson fills optionList from the JSON key optionsList.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class Vote(
    val title: String,
    @SerializedName("optionsList")
    val optionList: List<Option>
)

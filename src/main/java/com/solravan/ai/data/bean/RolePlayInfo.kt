/*
 * Wraps one integer id that Gson reads from the ubpId key.
 */
package com.solravan.ai.data.bean

import com.google.gson.annotations.SerializedName

data class RolePlayInfo(
    @SerializedName("ubpId")
    val id: Int
)

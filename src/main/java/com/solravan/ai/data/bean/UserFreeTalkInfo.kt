/*
 * Describes one saved free-talk setup as a Room row in table FreeTalk, with its text fields also
 * mapped to JSON through Gson.
 */
package com.solravan.ai.data.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * ufstId stays null until Room inserts the row and generates its key.
 */
@Entity(tableName = "FreeTalk")
@Keep
data class UserFreeTalkInfo(
    @PrimaryKey(autoGenerate = true) val ufstId: Long? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("replyStyle")
    val replyStyle: String? = null,

    @SerializedName("voiceVibe")
    val voiceVibe: String? = null,
)

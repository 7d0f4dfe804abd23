/*
 * Holds a title, id and icon and can be passed through a Parcel; the CREATOR companion rebuilds
 * instances through the Parcel constructor.
 */
package com.solravan.ai.data.bean

import android.os.Parcel
import android.os.Parcelable

data class CreateLessonRsp(
    val title: String? = null,
    val id: Long? = null,
    val icon: String? = null
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them; changing the order on
     * either side would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null id is written as -1, so a copy read back from the Parcel has id -1, not null.
        parcel.writeLong(id ?: -1)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateLessonRsp> {
        override fun createFromParcel(parcel: Parcel): CreateLessonRsp {
            return CreateLessonRsp(parcel)
        }

        override fun newArray(size: Int): Array<CreateLessonRsp?> {
            return arrayOfNulls(size)
        }
    }
}

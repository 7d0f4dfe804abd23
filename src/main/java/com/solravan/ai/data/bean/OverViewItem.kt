/*
 * Parcelable overview name and sequence; the parcel constructor reads the string and then the int,
 * the same order writeToParcel writes them.
 */
package com.solravan.ai.data.bean

import android.os.Parcel
import android.os.Parcelable

class OverViewItem(
    val overviewName: String? = null,
    val sequence: Int? = null
): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(overviewName)
        // A null sequence is written as -1, so after a round trip it comes back as -1 rather than
        // null.
        dest.writeInt(sequence?:-1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OverViewItem> {
        override fun createFromParcel(parcel: Parcel): OverViewItem {
            return OverViewItem(parcel)
        }

        override fun newArray(size: Int): Array<OverViewItem?> {
            return arrayOfNulls(size)
        }
    }
}

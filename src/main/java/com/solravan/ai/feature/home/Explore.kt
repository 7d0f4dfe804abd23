/*
 * Holds one explore entry's display and scene data, and lets it travel inside an Intent or Bundle
 * by writing its fields to a Parcel and reading them back. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order and with the same types. Android
 * rebuilds an instance through the CREATOR companion, which calls that constructor.
 */
package com.solravan.ai.feature.home

import android.os.Parcel
import android.os.Parcelable

data class Explore(
    val id: Int = -1,
    val icon: String?=null,
    val title: String?=null,
    val nativeTitle: String?=null,
    val sceneType: String?=null,
    val isSend: Boolean=false,
    val introduce: String?=null,

    val type: Int=0,
    val sceneDesc: String?=null,

    var bgStartColor: String?=null,

    var bgEndColor: String?=null,
    val classifyId: String="",




    ) : Parcelable,BaseExplore {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString().toString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(nativeTitle)
        parcel.writeString(sceneType)
        parcel.writeByte(if (isSend) 1 else 0)
        parcel.writeString(introduce)
        parcel.writeInt(type)
        parcel.writeString(sceneDesc)
        parcel.writeString(bgStartColor)
        parcel.writeString(bgEndColor)
        parcel.writeString(classifyId)
    }

    /**
     * Returns 0, which means none of the parceled fields are file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Explore> {
        override fun createFromParcel(parcel: Parcel): Explore {
            return Explore(parcel)
        }

        override fun newArray(size: Int): Array<Explore?> {
            return arrayOfNulls(size)
        }
    }

}

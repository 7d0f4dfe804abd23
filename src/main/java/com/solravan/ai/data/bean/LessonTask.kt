/*
 * Carries a task's text and completion flag between Android components by writing them into a
 * Parcel and rebuilding them through the CREATOR companion.
 */
package com.solravan.ai.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 任务
 */
class LessonTask(val task: String, val complete: Boolean) : Parcelable {

    /**
     * Must read the string before the byte, in the same order writeToParcel writes them; any
     * nonzero byte means complete.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString().toString(),
            parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(task)
        parcel.writeByte(if (complete) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LessonTask> {
        override fun createFromParcel(parcel: Parcel): LessonTask {
            return LessonTask(parcel)
        }

        override fun newArray(size: Int): Array<LessonTask?> {
            return arrayOfNulls(size)
        }
    }

}

/*
 * Lesson record that Gson fills from JSON and that can be passed between Android components as a
 * Parcelable. The companion constants name the studyStatus codes. The parcel constructor reads the
 * fields in exactly the order that writeToParcel writes them.
 */
package com.solravan.ai.data.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Lesson(
    val id: Int,
    @SerializedName("categoryId")
    val studyUnitId: Int,
    val code: String = "",
    val sequence: Int,
    val title: String,
    val icon: String,
    val detail: String? = null,
    val tasks: List<LessonTask> = emptyList(),
    var studyStatus: Int = -1 //-1 未解锁 0未学习 1学习中 2学习结束 未完成目标 3学习结束 已完成目标
) : Parcelable {

    /**
     * Only LOCKED (-1) counts as locked and only FINISHED (3) as finished, so status 2, an ended
     * lesson whose goal was not met, is neither.
     */
    val isLocked : Boolean get() = studyStatus == LOCKED
    val isFinished : Boolean get() = studyStatus == FINISHED

    /**
     * Reads the values back in writeToParcel's order. A task list that is missing from the parcel
     * becomes an empty list instead of null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.createTypedArrayList(LessonTask.CREATOR) ?: emptyList<LessonTask>(),
        parcel.readInt()
    )

    /**
     * Any new field must be written here and read at the same position in the parcel constructor,
     * or every later field is read wrongly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(studyUnitId)
        parcel.writeString(code)
        parcel.writeInt(sequence)
        parcel.writeString(title)
        parcel.writeString(icon)
        parcel.writeString(detail)
        parcel.writeTypedList(tasks)
        parcel.writeInt(studyStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        const val LOCKED = -1
        const val UNLEARNED = 0
        const val LEARNING = 1
        const val UNFINISHED = 2
        const val FINISHED = 3

        @JvmField
        val CREATOR: Parcelable.Creator<Lesson> = object : Parcelable.Creator<Lesson> {
            override fun createFromParcel(parcel: Parcel): Lesson {
                return Lesson(parcel)
            }

            override fun newArray(size: Int): Array<Lesson?> {
                return arrayOfNulls(size)
            }
        }
    }
}

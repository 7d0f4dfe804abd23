package com.solravan.ai.feature.pictures.manage.selector.bean

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * One picture handed between the selector, the editor, the clip dialog and the picture screens: a
 * local one (uri and file path) or a remote one (remoteMediaPath). Without a local path, [path] is
 * the remote address, so the screens show and send whichever the picture has.
 */
class MediaBean(
    var name: String = "",
    var uri: Uri = Uri.EMPTY,
    var width: Int = 0,
    var height: Int = 0,
    path: String? = null,
    var remoteMediaPath: String? = null,
) : Parcelable {

    var path: String? = path ?: remoteMediaPath

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(uri, flags)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeString(path)
        dest.writeString(remoteMediaPath)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaBean> {
        override fun createFromParcel(source: Parcel): MediaBean = MediaBean(
            source.readString() ?: "",
            source.readParcelable(Uri::class.java.classLoader) ?: Uri.EMPTY,
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
        )

        override fun newArray(size: Int): Array<MediaBean?> = arrayOfNulls(size)
    }
}

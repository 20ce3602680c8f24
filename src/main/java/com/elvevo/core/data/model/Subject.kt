/*
 * Parcelable subject holding an id and optional name, icon and color strings, written and read in
 * the same order. Its colorPack is derived from color.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Subject(
    var id: String = "",
    var name: String? = null,
    var icon: String? = null,
    var color: String? = null
) : Parcelable {
    /**
     * Requires a non-null id in the parcel, since the !! throws otherwise.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Built from color on first access and never parceled, so it is rebuilt after unparceling.
     */
    val colorPack by lazy { ColorPack(color) }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(icon)
        dest.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Subject> {
            override fun createFromParcel(parcel: Parcel) = Subject(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Subject?>(size)
        }
    }
}

/*
 * Parcelable simulator with an optional id, an optional name and an optional map from string keys
 * to long values. It is written as id, then name, then a 0/1 presence flag for the map, then the
 * map's size and its key/value pairs.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class Simulator(
    val id: String? = null,
    val name: String? = null,
    val questions: HashMap<String, Long>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else HashMap<String, Long>().apply { repeat(parcel.readInt()) { this[parcel.readString()!!] = parcel.readLong() } }
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.name)
        if (this.questions == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // For example, the map {a=1} is written as 1, 1, "a", 1L; keys must be non-null
            // because the reader applies !!.
            dest.writeInt(this.questions.size)
            this.questions.forEach {
                dest.writeString(it.key)
                dest.writeLong(it.value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Simulator> {
            override fun createFromParcel(parcel: Parcel) = Simulator(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Simulator?>(size)
        }
    }
}

/*
 * Course holds one course's data, mapped to and from Firestore documents, and can be passed
 * between Android components as a Parcelable. writeToParcel writes the fields in a fixed order,
 * and CREATOR rebuilds a Course through the private Parcel constructor, which reads them back in
 * that same order. colorPack and searchable are derived from the stored fields on each read and
 * are excluded from Firestore.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.Timestamp
import app.auth.removeAccents

/**
 * Firestore skips document fields that have no matching property instead of failing. A default
 * value on every parameter gives the class the no-argument constructor that Firestore mapping
 * needs.
 */
@IgnoreExtraProperties
data class Course(var id: String = "",
                  var cover: String? = null,
                  var name: String? = null,
                  var fullName: String? = null,
                  var smallDescription: String? = null,
                  var description: String? = null,
                  var closure: String? = null,
                  var category: String? = null,
                  var color: String? = null,
                  var whiteIcon: String? = null,
                  var trailDays: Int = 0,
                  var index: Int = 0,
                  var releaseDate: Timestamp? = null,
                  var characteristics: ArrayList<String> = arrayListOf(),
                  var tags: ArrayList<String> = arrayListOf()) : Parcelable {

    /**
     * Exclude keeps this getter out of the data Firestore writes. Each read builds a new ColorPack
     * from the current color.
     */
    @get:Exclude
    val colorPack get() = ColorPack(color)

    /**
     * String.format writes a null as "null". For example, name "Math" with a null fullName gives
     * "Mathnull" before its accents are removed.
     */
    @get:Exclude
    val searchable get() = String.format("%s%s", name, fullName).removeAccents()

    companion object CREATOR : Parcelable.Creator<Course> {
        override fun createFromParcel(parcel: Parcel): Course {
            return Course(parcel)
        }

        override fun newArray(size: Int): Array<Course?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must follow the exact order of writeToParcel, or values land in the wrong
     * properties. The non-null assertions on id and both lists hold because writeToParcel writes
     * them from non-null properties.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable<Timestamp>(Course::class.java.classLoader),
        parcel.createStringArrayList()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cover)
        parcel.writeString(name)
        parcel.writeString(fullName)
        parcel.writeString(smallDescription)
        parcel.writeString(description)
        parcel.writeString(closure)
        parcel.writeString(category)
        parcel.writeString(color)
        parcel.writeString(whiteIcon)
        parcel.writeInt(trailDays)
        parcel.writeInt(index)
        // A null releaseDate is written as a null marker, which readParcelable turns back into
        // null.
        parcel.writeParcelable(releaseDate, flags)
        // The string lists are read back with createStringArrayList, which returns the ArrayList
        // type that the properties declare.
        parcel.writeStringList(characteristics)
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }
}

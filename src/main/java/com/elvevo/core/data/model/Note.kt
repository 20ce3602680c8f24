/*
 * Note is a lesson note that can be passed between Android components as a Parcelable. Its parcel
 * order is id, text, lessonId, lessonTitle, subjectId and then timestamp, and both writing and
 * reading must keep it.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp

data class Note(
    var id: String = "",
    var text: String? = null,
    var lessonId: String? = null,
    var lessonTitle: String? = null,
    var subjectId: String? = null,
    var timestamp: Timestamp? = null
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
        out.writeString(lessonId)
        out.writeString(lessonTitle)
        out.writeString(subjectId)
        // Timestamp is itself Parcelable, so it is written whole, and writeParcelable also records
        // null.
        out.writeParcelable(timestamp, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Note> {
        /**
         * The class loader lets the parcel find the Timestamp class when it rebuilds the object.
         */
        override fun createFromParcel(parcel: Parcel) = Note(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable<Timestamp>(Note::class.java.classLoader)
        )
        override fun newArray(size: Int) = arrayOfNulls<Note?>(size)
    }
}

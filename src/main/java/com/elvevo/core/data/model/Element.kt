/*
 * Element pairs a body string with a type string, and Type lists string constants for the type
 * values. The object is parcelled as body followed by type, and the private constructor reads the
 * two back in that order.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming the class.
 */
@Keep
data class Element(var body: String = "", var type: String = "undefined") : Parcelable {

    /**
     * Both reads are asserted non-null because writeToParcel always writes the two non-null
     * properties.
     */
    private constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {}

    /**
     * These are plain strings, so type is not limited to them. Its default, "undefined", matches
     * none of them.
     */
    object Type {
        const val AUTH = "AUTH"
        const val BUY = "BUY"
        const val DOC = "DOC"
        const val HTML = "HTML"
        const val IMG = "IMG"
        const val LATEX = "LATEX"
        const val LATEX_INLINE = "LATEX_INLINE"
        const val LINK = "LINK"
        const val LIST = "LIST"
        const val QUOTE = "QUOTE"
        const val SUBTITLE = "SUBTITLE"
        const val TEXT = "TEXT"
        const val TITLE = "TITLE"
        const val VIDEO = "VIDEO"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Element> {
        override fun createFromParcel(parcel: Parcel): Element {
            return Element(parcel)
        }

        override fun newArray(size: Int): Array<Element?> {
            return arrayOfNulls(size)
        }
    }
}

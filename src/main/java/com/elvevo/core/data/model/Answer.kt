/*
 * A quiz answer made of Element parts that can be parcelled. writeToParcel writes a presence flag
 * for body, then the body's size and each Element, then isCorrect and isSelected as ints.
 * createFromParcel must read these back in exactly the same order.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Answer(

        var body: ArrayList<Element>? = null,
        @JvmField var isCorrect: Boolean = false,
        var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A 0 flag marks a null body, which reads back as null and not as an empty list.
        if (body == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(body!!.size)
            body!!.forEach {
                it.writeToParcel(out, flags)
            }
        }
        out.writeInt(if (isCorrect) 1 else 0)
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            val body = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Element>(size)
                repeat(size) {
                    list.add(Element.CREATOR.createFromParcel(parcel))
                }
                list
            }
            // Arguments are evaluated left to right, so the first readInt becomes isCorrect and
            // the second becomes isSelected, matching the write order.
            return Answer(
                    body,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }
}

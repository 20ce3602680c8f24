/*
 * A Parcelable answer option holding an optional list of Element2 body parts plus correct and
 * selected flags. The parcel holds a presence flag, then the size and each element written by
 * Element2 itself, then both booleans as 0/1 ints. The Parcel constructor reads in exactly that
 * order, so both sides must change together.
 */
package exam

import android.os.Parcel
import android.os.Parcelable

data class Answer(
    var body: ArrayList<Element2>? = null,
    @JvmField var isCorrect: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable {
    // A null list is written as a 0 flag; otherwise a 1 flag, the size and each element follow.
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // Reads exactly size elements; each Element2.CREATOR read must consume what
            // Element2.writeToParcel wrote, or every later field is misread.
            ArrayList<Element2>(size).apply {
                repeat(size) { add(Element2.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val body = this.body
        if (body == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(body.size)
            for (element in body) {
                // Passing flags on keeps nested writes consistent with the outer call.
                element.writeToParcel(parcel, flags)
            }
        }
        // Booleans go as ints, for example isCorrect true and isSelected false write 1 then 0.
        parcel.writeInt(if (isCorrect) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR to rebuild Answer objects.
     */
    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(parcel)
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }


}

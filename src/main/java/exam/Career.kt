/*
 * A Parcelable career entry linked to a simulation, with names and an optional minimum score. The
 * four strings are written first, in a fixed order, then the score behind a presence flag. The
 * Parcel constructor reads them back in the same order.
 */
package exam

import android.os.Parcel
import android.os.Parcelable

data class Career(
    var id: String? = null,
    var simulationId: String? = null,
    var name: String? = null,
    var subtitle: String? = null,
    var minScore: Int? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel string writes accept null, so nullable fields need no flag of their own.
        parcel.writeString(id)
        parcel.writeString(simulationId)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        // A null score is written as a single 0 flag; otherwise a 1 flag precedes the value.
        val minScore = this.minScore
        if (minScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(minScore)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR to rebuild Career objects.
     */
    companion object CREATOR : Parcelable.Creator<Career> {
        override fun createFromParcel(parcel: Parcel): Career {
            return Career(parcel)
        }

        override fun newArray(size: Int): Array<Career?> {
            return arrayOfNulls(size)
        }
    }


}

/*
 * Holds a subject's id, name, icon and color and carries them through a Parcel, writing and
 * reading the four strings in one fixed order.
 */
package exam

import android.os.Parcel
import android.os.Parcelable

class Subject2(
    id: String = "",
    name: String? = null,
    icon: String? = null,
    color: String? = null
) : Parcelable {
    var id: String = id
    var name: String? = name
    var icon: String? = icon
    var color: String? = color

    /**
     * Built anew from color on each access, so it follows later changes to color.
     */
    val colorPack: ColorResources
        get() = ColorResources(this.color)

    /**
     * Returns 0 since only strings are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(icon)
        parcel.writeString(color)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Subject2?> = object : Parcelable.Creator<Subject2?> {
            // id is read with !! to fit its non-null property, while name, icon and color may come
            // back null.
            override fun createFromParcel(parcel: Parcel): Subject2 {
                return Subject2(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Subject2?> {
                return arrayOfNulls<Subject2>(size)
            }
        }
    }
}

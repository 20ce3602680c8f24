/*
 * Element2 is a body string tagged with a type string that can be sent through an Android Parcel.
 * writeToParcel writes body and then type, and createFromParcel reads them in that same order.
 * When no values are given, type defaults to "undefined".
 */
package exam

import android.os.Parcel
import android.os.Parcelable

data class Element2(
    var body : String = "",
    var type : String = "undefined"
) : android.os.Parcelable {
    companion object CREATOR : Parcelable.Creator<Element2> {
        override fun createFromParcel(parcel: Parcel): Element2 {
            return Element2(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Element2?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Element(body=$body, type=$type)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(body)
        parcel.writeString(type)
    }
}

/*
 * CourseFeature is one feature entry of a course, and it parcels itself as url, text and then the
 * flag. Course2 calls writeToParcel and createFromParcel directly for each entry in its list. A
 * null url or text survives the round trip as null.
 */
package exam

import android.os.Parcel
import android.os.Parcelable

data class CourseFeature (
    var url : String? = "",
    var text : String? = "",
    var isBoarded : Boolean = false
) : android.os.Parcelable {

    companion object CREATOR : Parcelable.Creator<CourseFeature> {
        override fun createFromParcel(parcel: Parcel): CourseFeature {
            return CourseFeature(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CourseFeature?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(text)
        // Parcel has no plain boolean write here, so the flag travels as an int.
        parcel.writeInt(if (isBoarded) 1 else 0)
    }
}

/*
 * Holds a like count and its list of strings, and writes both into an Android Parcel and back so
 * instances can pass between components.
 */
package messages

import android.os.Parcel
import android.os.Parcelable

data class MessageLikes(
    var likeCount: Int = 0,
    var likes: ArrayList<String> = ArrayList()
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(likeCount)
        dest.writeStringList(likes)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessageLikes> = object : Parcelable.Creator<MessageLikes> {
            override fun createFromParcel(parcel: Parcel): MessageLikes? {
                // Reads in the same order writeToParcel writes: the int first, then the string
                // list.
                return MessageLikes(parcel.readInt(), parcel.createStringArrayList())
            }

            override fun newArray(size: Int): Array<MessageLikes?> {
                return arrayOfNulls(size)
            }

        }
    }
}

/*
 * Holds one exam outcome and moves it between components as a Parcelable. A null number is written
 * as a single 0 flag. Any other number is written as 1 followed by its value, and the reader
 * checks the flag before reading a value. CREATOR passes its reads as constructor arguments in the
 * same order writeToParcel used.
 */
package exam

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.firebase.Timestamp

data class ExamResult(
        var id: String? = null,
        var courseName: String? = null,
        var careerName: String? = null,
        var subtitle: String? = null,
        var courseId: String? = null,
        var userScore: Int? = null,
        var minScore: Int? = null,
        var maxScore: Int? = null,
        var time: Long? = null,
        var date: Timestamp? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Example: userScore 7 writes 1 then 7, while a null userScore writes only 0. This keeps every
     * later field aligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.id)
        parcel.writeString(this.courseName)
        parcel.writeString(this.careerName)
        parcel.writeString(this.subtitle)
        parcel.writeString(this.courseId)
        if (this.userScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.userScore!!)
        }
        if (this.minScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.minScore!!)
        }

        if (this.maxScore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.maxScore!!)
        }
        if (this.time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.time!!)
        }
        // writeParcelable also records a null date, and readParcelable below turns it back into
        // null.
        parcel.writeParcelable(this.date, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<ExamResult> = object : Creator<ExamResult> {
            // Kotlin evaluates arguments left to right, so each flag is read just before its
            // value. The class loader lets readParcelable rebuild the Timestamp.
            override fun createFromParcel(parcel: Parcel): ExamResult {
                return ExamResult(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readLong(),
                        parcel.readParcelable<Timestamp>(ExamResult::class.java.getClassLoader()))
            }

            override fun newArray(size: Int): Array<ExamResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}

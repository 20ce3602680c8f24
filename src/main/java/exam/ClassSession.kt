/*
 * Holds one scheduled class read from Firestore and passed between Android components as a
 * Parcelable. Derived getters turn the stored date Timestamp into display text, a week number and
 * a sort order, and choose images and colors. Getters marked @get:Exclude are left out of
 * Firestore mapping. writeToParcel writes the fourteen constructor fields in declaration order and
 * CREATOR reads them back in that same order, so the two lists must change together.
 */
package exam

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.ixsalio.android.guiaunamvg.R
import util.DateUtils
import java.util.Calendar
import java.util.Random

@IgnoreExtraProperties
class ClassSession(
        var id:String = "",
        var img:String? = null,
        var icon:String = "",
        var title:String = "",
        var type:String = "",
        var subjectId:String = "",
        var isIsLive:Boolean = false,
        var videoId:String? = null,
        var date: Timestamp? = null,
        var time: String? = null,
        var alert: String? = null,
        var color: String? = null,
        var lessonIds: ArrayList<String>? = arrayListOf(),
        var videoIds: ArrayList<String>? = arrayListOf()) : Parcelable, Comparable<ClassSession>{

    /**
     * Not a constructor field and not parceled, so it is null after unparceling until assigned
     * again.
     */
    var isNextClass: Boolean? = null

    val image:String
        get() = when {
            // When img is missing or does not start with http, a thumbnail URL is built from
            // videoId instead.
            img == null -> "https://img.youtube.com/vi/$videoId/maxresdefault.jpg"
            !img!!.startsWith("http") -> "https://img.youtube.com/vi/$videoId/maxresdefault.jpg"
            else -> img!!
        }

    @get:Exclude
    val timeToDate:String
        get() = when{
            // Branches on whole days until date: 1 gives singular wording, 0 gives today's clock
            // time, a negative value invites joining, and anything else gives plural days, e.g. 3
            // gives "Disponible en 3 días"; date must be non-null.
            DateUtils.daysUntil(date!!.toDate()) == 1 -> "Disponible en %s día".format(DateUtils.daysUntil(date!!.toDate()))
            DateUtils.daysUntil(date!!.toDate()) == 0 -> "Disponible a las %s:%s %s".format(
                    DateUtils.hour12(date!!.toDate()), DateUtils.paddedMinute(date!!.toDate()), if (DateUtils.isAm(date!!.toDate())) "AM" else "PM")
            DateUtils.daysUntil(date!!.toDate()) < 0 -> "Únete a la clase"
            else -> "Disponible en %s días".format(DateUtils.daysUntil(date!!.toDate()))
        }

    /**
     * The same hour, padded minute and AM/PM format as the same-day branch of timeToDate; date
     * must be non-null.
     */
    @get:Exclude
    val hour:String
        get() = "%s:%s %s".format(
                DateUtils.hour12(date!!.toDate()), DateUtils.paddedMinute(date!!.toDate()), if (DateUtils.isAm(date!!.toDate())) "AM" else "PM")

    val week:Int
        get(){
            // The calendar starts at the current time, so a null date yields the current week's
            // number.
            val calendar = Calendar.getInstance()
            date?.toDate()?.let { calendar.time = it }
            return calendar.get(Calendar.WEEK_OF_YEAR)
        }

    @get:Exclude
    val allowedTime:Int
        get(){
            // A type of exactly "CLASS" gets the larger value; any other type, including an empty
            // one, gets the smaller.
            return if (type == "CLASS") 1800000 else 40000
        }

    val colorPack:ColorResources
        get() = ColorResources(color)

    @get:Exclude
    val randomPlaceholder: Int
        get() {
            // nextInt(5) yields 0 to 4, and 0 falls to else, so each of the five drawables is
            // equally likely; every read picks again, so a caller wanting a stable image must keep
            // the result.
            return when (Random().nextInt(5)) {
                1 -> R.drawable.class_placeholder2
                2 -> R.drawable.class_placeholder3
                3 -> R.drawable.class_placeholder4
                4 -> R.drawable.class_placeholder5
                else -> R.drawable.class_placeholder1
            }
        }

    /**
     * Orders by epoch milliseconds ascending, so sorting puts the earliest class first; both dates
     * must be non-null.
     */
    override fun compareTo(other: ClassSession):Int{
        return when {
            date!!.toDate().time > other.date!!.toDate().time -> 1
            date!!.toDate().time < other.date!!.toDate().time -> -1
            else -> 0
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(img)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(subjectId)
        // The Boolean travels as 1 or 0 and is read back as nonzero-means-true.
        parcel.writeInt(if (isIsLive) 1 else 0)
        parcel.writeString(videoId)
        // Timestamp is itself Parcelable and is read back with this class's class loader.
        parcel.writeParcelable(date, flags)
        parcel.writeString(time)
        parcel.writeString(alert)
        parcel.writeString(color)
        parcel.writeStringList(lessonIds)
        parcel.writeStringList(videoIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The !! on non-null string fields throws if the parcel holds null in those positions.
     */
    companion object CREATOR : Parcelable.Creator<ClassSession> {
        override fun createFromParcel(parcel: Parcel): ClassSession {
            return ClassSession(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readParcelable<Timestamp>(ClassSession::class.java.classLoader),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.createStringArrayList(),
                    parcel.createStringArrayList())
        }

        override fun newArray(size: Int): Array<ClassSession?> {
            return arrayOfNulls(size)
        }
    }
}

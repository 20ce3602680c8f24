/*
 * Course2 is a course record that Firestore can map to and from, and that can be passed through an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so both sides must change together. Features are stored
 * as a count followed by each CourseFeature's own encoding. @IgnoreExtraProperties makes Firestore
 * skip stored fields that have no matching property instead of failing.
 */
package exam

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.Timestamp

@IgnoreExtraProperties
data class Course2(
    var id : String = "",
    var cover : String? = null,
    var name : String? = null,
    var fullName : String? = null,
    var smallDescription : String? = null,
    var description : String? = null,
    var closure : String? = null,
    var category : String? = null,
    var color : String? = null,
    var whiteIcon : String? = null,
    var trailDays : Int = 0,
    var releaseDate : Timestamp? = null,
    var features : ArrayList<CourseFeature> = ArrayList(),
    var characteristics : ArrayList<String> = ArrayList(),
    var tags : ArrayList<String> = ArrayList()
) : android.os.Parcelable {
    /**
     * This is a computed getter with no backing field, so a new ColorResources is built from color
     * on every read. It is not a constructor property, so it is left out of equals, copy and the
     * parcel.
     */
    val colorPack : ColorResources
        get() = ColorResources(color)

    /**
     * The order of reads here mirrors writeToParcel field for field. Any mismatch shifts every
     * later read onto the wrong data.
     */
    companion object CREATOR : Parcelable.Creator<Course2> {
        override fun createFromParcel(parcel: Parcel): Course2 {
            return Course2(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readParcelable(Course2::class.java.classLoader),
                ArrayList<CourseFeature>().apply {
                    // The range is built once, so the count is read a single time before the
                    // elements. For example, with two features the count 2 is read, then
                    // createFromParcel runs twice, reading url, text and flag each time.
                    for (i in 0 until parcel.readInt()) {
                        add(CourseFeature.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<Course2?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Course(id=$id, cover=$cover, name=$name, fullName=$fullName, smallDescription=$smallDescription, " +
            "description=$description, closure=$closure, category=$category, color=$color, whiteIcon=$whiteIcon, " +
            "trailDays=$trailDays, releaseDate=$releaseDate, features=$features, characteristics=$characteristics, " +
            "tags=$tags)"
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(cover)
            writeString(name)
            writeString(fullName)
            writeString(smallDescription)
            writeString(description)
            writeString(closure)
            writeString(category)
            writeString(color)
            writeString(whiteIcon)
            writeInt(trailDays)
            // A null releaseDate is written as a null marker, so readParcelable gives back null.
            writeParcelable(releaseDate, flags)
            // The size must come before the elements, because the reader uses it to know how many
            // CourseFeature records follow.
            writeInt(features.size)
            for (feature in features) feature.writeToParcel(parcel, flags)
            writeStringList(characteristics)
            writeStringList(tags)
        }
    }
}

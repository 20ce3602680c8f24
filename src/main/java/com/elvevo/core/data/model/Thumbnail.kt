/*
 * Holds one node of a content tree (units, lessons, classes, videos), as read from Firestore and
 * passed between Android components in a Parcel. Firestore fills the default-valued properties and
 * ignores unknown fields. The parcel constructor and writeToParcel must read and write fields in
 * the same order. Children are Thumbnails themselves, so both directions recurse through the tree.
 * The excluded getters derive display values that are never written to Firestore.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.Timestamp

@IgnoreExtraProperties
data class Thumbnail(
    var id: String = "",
    var index: Int = 0,
    var img: String? = null,
    var icon: String? = null,
    var title: String? = null,
    var text: String? = null,
    var type: String? = null,
    var subjectId: String? = null,
    var subject: Subject? = null,
    var parentId: String? = null,
    var resourceId: String? = null,
    var releaseDate: Timestamp? = null,
    var color: String? = null,
    var children: List<Thumbnail>? = listOf(),
    var lessonIds: List<String>? = listOf(),
    var videoIds: List<String>? = listOf(),
    var classesIds: List<String>? = listOf(),
) :
    Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. The subject and the children
     * list are each preceded by a 1/0 presence flag, so reordering either side shifts every later
     * field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Thumbnail::class.java.classLoader),
        parcel.readString(),
        // Children are stored as a size followed by each child without per-item null markers
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // For a two-child list the parcel holds 1, then 2, then each child's full field
            // sequence, which may itself nest further children.
            ArrayList<Thumbnail>(size).apply {
                repeat(size) { add(CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(index)
        parcel.writeString(img)
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(type)
        parcel.writeString(subjectId)
        // The flag lets the reader tell an absent subject from one whose fields follow.
        parcel.writeInt(if (subject != null) 1 else 0)
        subject?.writeToParcel(parcel, flags)
        parcel.writeString(parentId)
        parcel.writeString(resourceId)
        parcel.writeParcelable(releaseDate, flags)
        parcel.writeString(color)
        parcel.writeInt(if (children != null) 1 else 0)
        children?.let {
            parcel.writeInt(it.size)
            for (child in it) {
                child.writeToParcel(parcel, flags)
            }
        }
        // A null list is written so that createStringArrayList reads it back as null rather than
        // as an empty list.
        parcel.writeStringList(lessonIds)
        parcel.writeStringList(videoIds)
        parcel.writeStringList(classesIds)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Excluded from Firestore writes, and a new ColorPack is built from color on every access.
     */
    @get:Exclude
    val colorPack: ColorPack
        get() = ColorPack(color)

    @get:Exclude
    val typeName: String
        get() {
            // PROJECT, a null type and any other string all fall through to the unknown label.
            return when (type) {
                Type.UNIT -> "Unidad"
                Type.LESSON -> "Lectura"
                Type.CLASS -> "Clase"
                Type.VIDEO -> "Video"
                else -> "Desconocido"
            }
        }

    object Type {
        const val UNIT = "UNIT"
        const val LESSON = "LESSON"
        const val VIDEO = "VIDEO"
        const val PROJECT = "PROJECT"
        const val CLASS = "CLASS"
    }

    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            return Thumbnail(parcel)
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }
}

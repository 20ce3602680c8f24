/*
 * Models a lesson whose body is a list of typed elements, and makes it Parcelable. The Parcel
 * constructor must read fields in the same order that writeToParcel writes them. The derived
 * properties scan the body to build a Thumbnail and to find the title.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable

data class Lesson(
    var id: String = "",
    var subjectId: String? = null,
    var questionIds: ArrayList<String>? = ArrayList<String>(),
    var body: ArrayList<Element>? = ArrayList<Element>()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Lesson> {
        override fun createFromParcel(parcel: Parcel): Lesson {
            return Lesson(parcel)
        }

        override fun newArray(size: Int): Array<Lesson?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The id is read with !! because writeToParcel always writes it from a non-null property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readInt().let {
            // A leading 0 means the body was null. Any other value is followed by a count and that
            // many elements, so null and empty bodies stay distinct.
            if (it == 0) null else {
                val count = parcel.readInt()
                val items = ArrayList<Element>(count)
                for (i in 0 until count) {
                    items.add(Element.CREATOR.createFromParcel(parcel))
                }
                items
            }
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(subjectId)
        out.writeStringList(questionIds)
        body?.let { list ->
            out.writeInt(1)
            out.writeInt(list.size)
            list.forEach { it.writeToParcel(out, flags) }
        } ?: out.writeInt(0)
    }

    /**
     * Only the first element of each type fills its field. For example, a body of TITLE a, TITLE
     * b, IMG c gives title a and img c, and leaves text null. Throws if subjectId or body is null.
     */
    val thumbnail: Thumbnail
        get() {
            val entity = Thumbnail()
            entity.id = id
            entity.type = "LESSON"
            entity.resourceId = id
            entity.subjectId = subjectId!!
            this.body!!.forEach {
                when (it.type) {
                    "TITLE" -> {
                        if (entity.title == null) entity.title =
                            it.body
                    }

                    "TEXT" -> {
                        if (entity.text == null) entity.text = it.body
                    }

                    "IMG" -> {
                        if (entity.img == null) entity.img = it.body
                    }
                }
            }
            return entity
        }

    /**
     * first throws when a non-null body has no TITLE element; only a null body gives null.
     */
    val title: String?
        get() {
            val titleElement =
                this.body?.first { element -> element.type == "TITLE" }
            return titleElement?.body
        }
}

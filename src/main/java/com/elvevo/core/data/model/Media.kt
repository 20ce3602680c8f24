/*
 * Holds one media item's data and lets Android pass it between components as a Parcelable. Getters
 * derive the thumbnail, stream URL, colour pack, placeholder drawable and player from the stored
 * ids and colour. writeToParcel writes the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.ixsalio.android.guiaunamvg.R
import com.google.firebase.Timestamp

data class Media(
    var id: String = "",
    var icon: String = "",
    var title: String = "",
    var type: String = "",
    var season: String = "",
    var subjectId: String = "",
    var subject: Subject? = null,
    var isIsLive: Boolean = false,
    var videoId: String? = null,
    var playbackId: String? = null,
    var date: Timestamp? = null,
    var time: String? = null,
    var alert: String? = null,
    var color: String? = null,
    var lessonIds: ArrayList<String>? = arrayListOf(),
    var videoIds: ArrayList<String>? = arrayListOf(),
) : Parcelable {

    // Falls back to the YouTube thumbnail when no image is set
    var img: String? = null
        get() = field ?: "https://img.youtube.com/vi/$videoId/mqdefault.jpg"

    // Falls back to the Mux stream when no playback URL is set
    var playbackUrl: String? = null
        get() = field ?: "https://stream.mux.com/$playbackId.m3u8"

    /**
     * Builds a new ColorPack from color on every read, so changes to color show up at once.
     */
    val colorPack: ColorPack
        get() = ColorPack(color)

    /**
     * Subject ids that match no branch get the adrian placeholder.
     */
    val placeholder: Int
        get() = when (subjectId) {
            "BIOL" -> R.drawable.placeholder_alan
            "ESPA" -> R.drawable.placeholder_lucy
            "FISI" -> R.drawable.placeholder_alan
            "QUIM" -> R.drawable.placeholder_lucy

            else -> R.drawable.placeholder_adrian
        }

    // if a video has playback id it is stored on MUX,
    // otherwise if it has video id it is stored on YOUTUBE
    enum class Player { YOUTUBE, MUX }
    /**
     * MUX is checked first, so an item with both playbackId and videoId set plays on MUX.
     */
    val player: Player?
        get() = when {
            playbackId != null -> Player.MUX
            videoId != null -> Player.YOUTUBE
            else -> null
        }

    /**
     * Reads must match writeToParcel one for one; adding, removing or reordering a field in only
     * one of the two shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else Subject.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Media::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Media> {
            override fun createFromParcel(parcel: Parcel) = Media(parcel)
            override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(id)
        writeString(icon)
        writeString(title)
        writeString(type)
        writeString(season)
        writeString(subjectId)
        // A 0 or 1 flag comes before the subject so the reader knows whether Subject data follows;
        // a null subject writes only 0.
        subject.let { subject ->
            if (subject == null) writeInt(0)
            else {
                writeInt(1)
                subject.writeToParcel(this, flags)
            }
        }
        writeInt(if (isIsLive) 1 else 0)
        writeString(videoId)
        writeString(playbackId)
        writeParcelable(date, flags)
        writeString(time)
        writeString(alert)
        writeString(color)
        // img and playbackUrl are not written, so a copy read back from a parcel uses their
        // fallback URLs.
        writeStringList(lessonIds)
        writeStringList(videoIds)
    }
}

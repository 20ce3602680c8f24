/*
 * Message is a chat or forum post that Firebase maps to and from database snapshots and that can
 * be passed between Android components as a Parcelable. The getters marked with Exclude are never
 * stored. They build database references for the post's likes and response count, and a relative
 * age string in Spanish. writeToParcel and CREATOR.createFromParcel must stay in the same field
 * order, because a Parcel holds values by position, not by name.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.Exclude
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.IgnoreExtraProperties
import kotlin.math.ceil

/**
 * Database fields with no matching property are ignored when reading, and the default values give
 * Firebase the no-argument constructor it needs.
 */
@IgnoreExtraProperties
data class Message(
    var id: String = "",
    var uid: String? = null,
    var respondToUid: String? = null,
    var forumId: String? = null,
    var classId: String? = null,
    var userImage: String? = null,
    var name: String? = null,
    var message: String? = null,
    var responseCount: Int = 0,
    var timestamp: Long? = null,
    var videoPosition: Long? = null
): Parcelable {
    /**
     * Exclude keeps this getter out of the saved data. The reference is rebuilt from id on each
     * access, under the forum branch.
     */
    @get:Exclude
    val likesReference: DatabaseReference
        get() = FirebaseDatabase.getInstance().getReference()
            .child("v3").child("messages").child("forum")
            .child(id).child("likes")

    /**
     * The same pattern as likesReference, but under the chat branch.
     */
    @get:Exclude
    val responseCountReference: DatabaseReference
        get() = FirebaseDatabase.getInstance().getReference()
            .child("v3").child("messages").child("chat")
            .child(id).child("responseCount")

    // Elapsed time since the message was posted, in the largest fitting unit
    @get:Exclude
    val time: String
        get() {
            val currentTime = System.currentTimeMillis()
            // A null timestamp counts as epoch zero, so it falls through to the years branch.
            var timeDiff = currentTime - (timestamp ?: 0)
            return if (timeDiff < DateUtils.MINUTE_IN_MILLIS) {
                // Seconds and minutes round up with ceil, so 90,000 ms gives 1.5 minutes and shows
                // "2 minutos". The larger units below truncate by integer division.
                val seconds = ceil((timeDiff.toDouble() / DateUtils.SECOND_IN_MILLIS.toDouble())).toInt()
                String.format(if (seconds == 1) "%s segundo" else "%s segundos", seconds)
            } else if (timeDiff < DateUtils.HOUR_IN_MILLIS) {
                val minutes = ceil((timeDiff.toDouble() / DateUtils.MINUTE_IN_MILLIS.toDouble())).toInt()
                String.format(if (minutes == 1) "%s minuto" else "%s minutos", minutes)
            } else if (timeDiff < DateUtils.DAY_IN_MILLIS) {
                timeDiff /= DateUtils.HOUR_IN_MILLIS
                String.format(if (timeDiff == 1L) "%s hora" else "%s horas", timeDiff)
            } else if (timeDiff < DateUtils.WEEK_IN_MILLIS) {
                timeDiff /= DateUtils.DAY_IN_MILLIS
                String.format(if (timeDiff == 1L) "%s día" else "%s días", timeDiff)
            } else if (timeDiff < DateUtils.WEEK_IN_MILLIS * 4) {
                timeDiff /= DateUtils.WEEK_IN_MILLIS
                String.format(if (timeDiff == 1L) "%s semana" else "%s semanas", timeDiff)
            } else if (timeDiff < DateUtils.WEEK_IN_MILLIS * 4 * 12) {
                timeDiff /= (DateUtils.WEEK_IN_MILLIS * 4)
                String.format(if (timeDiff == 1L) "%s mes" else "%s meses", timeDiff)
            } else {
                timeDiff /= (DateUtils.WEEK_IN_MILLIS * 4 * 12)
                String.format(if (timeDiff == 1L) "%s año" else "%s años", timeDiff)
            }
        }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(uid)
        out.writeString(respondToUid)
        out.writeString(forumId)
        out.writeString(classId)
        out.writeString(userImage)
        out.writeString(name)
        out.writeString(message)
        out.writeInt(responseCount)
        // A Parcel has no nullable long, so an int flag (0 = null, 1 = present) comes before the
        // value, and createFromParcel reads the flag first.
        if (timestamp == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(timestamp!!) }
        if (videoPosition == null) out.writeInt(0) else { out.writeInt(1); out.writeLong(videoPosition!!) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            // Reads in exactly the order writeToParcel writes. id uses !! because it is always
            // written as a non-null String.
            return Message(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}

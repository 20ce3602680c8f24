/*
 * Wraps a user's plan code and optional expiration, loaded from Firestore and parcelled between
 * components with the code written before the timestamp. Excluded getters turn the code into a
 * tier number and a plan label for display.
 */
package com.elvevo.core.data.model

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.Timestamp

@IgnoreExtraProperties
data class UserType(var userType: String? = null, var expiration: Timestamp? = null) :
    Parcelable {

    /**
     * Reads in the same order writeToParcel writes: the code first, then the timestamp.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(UserType::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userType)
        parcel.writeParcelable(expiration, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Evaluated once from the initial user type
    @get:Exclude
    val isFree: Boolean = userType == FREE

    @get:Exclude
    val numericValue: Int
        get() {
            // BASE/LISTO, VIDEOS/SABIO and LIVE/GENIO share tiers 1, 2 and 3, so tiers compare
            // across both code sets. For example, VIDEOS gives 2, while FREE, null and unknown
            // codes give 0.
            return when (userType) {
                BASE -> 1
                VIDEOS -> 2
                LIVE -> 3
                LISTO -> 1
                SABIO -> 2
                GENIO -> 3
                else -> 0
            }
        }

    @get:Exclude
    val planName: String
        get() {
            // Each code maps to the label of its tier, so BASE and LISTO both read "Plan Listo".
            // Anything else, including FREE, reads "Plan Gratis".
            return when (userType) {
                BASE -> "Plan Listo"
                VIDEOS -> "Plan Sabio"
                LIVE -> "Plan Genio"
                LISTO -> "Plan Listo"
                SABIO -> "Plan Sabio"
                GENIO -> "Plan Genio"
                else -> "Plan Gratis"
            }
        }

    companion object CREATOR : Parcelable.Creator<UserType> {
        const val FREE = "FREE"
        const val BASE = "BASE"
        const val VIDEOS = "VIDEOS"
        const val LIVE = "LIVE"
        const val LISTO = "LISTO"
        const val SABIO = "SABIO"
        const val GENIO = "GENIO"

        override fun createFromParcel(parcel: Parcel): UserType {
            return UserType(parcel)
        }

        override fun newArray(size: Int): Array<UserType?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Implements UserRepository on Firebase. Firestore keeps a document for each user and school,
 * whose watchTime counter is read by getWatchTime and raised by saveAttendance. Realtime Database
 * stores the device's messaging token under the user's notifications node. Both uid and
 * getSchoolRef force-unwrap the current user, so with nobody signed in they throw. getWatchTime
 * and setFCMToken catch that like any other failure, while saveAttendance lets every failure reach
 * its caller.
 */
package app.user.remote

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.AppConfig
import kotlinx.coroutines.tasks.await
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import ports.UserRepository
import com.google.firebase.crashlytics.FirebaseCrashlytics

internal class FirebaseUserRepository(
    private val crashlytics: FirebaseCrashlytics,
    private val firestore: FirebaseFirestore,
    private val database: FirebaseDatabase,
    private val appConfig: AppConfig,
    private val auth: FirebaseAuth
) : UserRepository {
    /**
     * Read on each access, so it follows sign-in changes; throws NullPointerException when signed
     * out.
     */
    private val uid
        get() = auth.currentUser?.uid!!

    /**
     * Builds users/{uid}/schools/{school}; takes the user from FirebaseAuth.getInstance(), not
     * from the injected auth.
     */
    fun getSchoolRef(school: String) = firestore.collection("users")
        .document(FirebaseAuth.getInstance().currentUser?.uid!!)
        .collection("schools")
        .document(school)

    override suspend fun getWatchTime(): Long {
        return try {
            val response = getSchoolRef(appConfig.school).get()
                .await()
            // A missing document or field gives 0.
            response.getLong("watchTime") ?: 0
        } catch (exception: Exception) {
            exception.printStackTrace()
            crashlytics.recordException(exception)
            // A failed read also returns 0, so callers can't tell an error from no time watched.
            0
        }
    }

    override suspend fun setFCMToken(token: String) {
        try {
            database
                .getReference()
                .child("v3/notifications/$uid/fcmToken")
                .setValue(token)
                .await()
        } catch (exception: Exception) {
            exception.printStackTrace()
            // The token is not retried; the failure is only reported.
            crashlytics.recordException(exception)
        }
    }

    /**
     * Adds the watched milliseconds to the school's watchTime. A failure is not caught, so the
     * caller keeps the time as pending.
     */
    override suspend fun saveAttendance(ms: Long) {
        // Merge keeps the document's other fields, and the server-side increment adds ms
        // atomically, for example 1200 + 300 gives 1500; an absent field starts from ms.
        getSchoolRef(appConfig.school)
            .set(mapOf("watchTime" to FieldValue.increment(ms)), SetOptions.merge())
            .await()
    }
}

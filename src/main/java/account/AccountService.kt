package account

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.ktx.userProfileChangeRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.tasks.await

class AccountService(
    private val auth: FirebaseAuth,
    private val crashlytics: FirebaseCrashlytics
) {
    /**
     * Sets the signed-in user's display name. Without a signed-in user, or when the update fails,
     * the result is an Error and the failure is recorded.
     */
    suspend fun changeUserName(name: String): ChangeUserNameResult {
        return try {
            auth.currentUser!!.updateProfile(
                userProfileChangeRequest {
                    displayName = name
                }
            ).await()
            ChangeUserNameResult.Success
        } catch (error: Exception) {
            error.printStackTrace()
            crashlytics.recordException(error)
            ChangeUserNameResult.Error(error.message.orEmpty())
        }
    }
}

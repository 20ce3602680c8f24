/*
 * Suspending user calls: reading watch time, and saving an FCM token and attendance.
 */
package ports

interface UserRepository {
    suspend fun getWatchTime(): Long
    suspend fun setFCMToken(token: String)
    suspend fun saveAttendance(ms: Long)
}

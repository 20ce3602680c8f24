/*
 * Tracks class watch time. The flow loads the stored total once and then emits the total plus
 * pending time every second, adding a second while recording. saveAttendance stops recording,
 * saves the pending time and folds it into the total.
 */
package app.attendance2

import app.user.remote.FirebaseUserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ports.UserRepository

class UserAccessUseCase constructor(val repository: UserRepository) {
    var totalWatchTime: Long = 0
    var pendingWatchTime: Long = 0
    var isRecording = false

    // Emits the available class time every second, counting up while recording
    fun availableClassTimeFlow(): Flow<Long> = flow {
        // This cast throws ClassCastException unless the repository passed in is a
        // FirebaseUserRepository.
        totalWatchTime = (repository as FirebaseUserRepository).getWatchTime()
        while (true) {
            if (isRecording) {
                pendingWatchTime += 1000L
            }
            emit(totalWatchTime + pendingWatchTime)
            delay(1000L)
        }
    }

    suspend fun saveAttendance() {
        isRecording = false
        repository.saveAttendance(pendingWatchTime)
        totalWatchTime += pendingWatchTime
        pendingWatchTime = 0L
    }
}

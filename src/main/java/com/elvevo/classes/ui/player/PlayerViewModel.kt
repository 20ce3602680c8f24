/*
 * Holds the player screen's LiveData and runs a ticker that passes the attendance use case's
 * available-class-time flow to a TickCollector, which posts overlay states to mutableUpgrade. The
 * ticker uses its own Default-dispatcher scope rather than viewModelScope, so it runs only between
 * startTicker and stopTicker. onCleared also stops it, while saveAttendance runs in
 * viewModelScope.
 */
package com.elvevo.classes.ui.player

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attendance2.UserAccessUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import classes.player.PlayerOverlayState
import classes.player.PlayerState
import preferences.PreferencesRepository
import data.remote.ClassRepository

class PlayerViewModel(
        val classRepository: ClassRepository,
        val preferences: PreferencesRepository,
        val attendance: UserAccessUseCase,
) : ViewModel() {
    /**
     * Starts as NoMediaState, so observers receive a value before any media is set.
     */
    val mutableStatus = MutableLiveData<PlayerState>(PlayerState.NoMediaState)
    val status: LiveData<PlayerState> = mutableStatus

    /**
     * Has no initial value; TickCollector reads upgrade.value to avoid reposting the same state,
     * and writes with postValue from the background ticker.
     */
    val mutableUpgrade = MutableLiveData<PlayerOverlayState>()
    val upgrade: LiveData<PlayerOverlayState> = mutableUpgrade

    @JvmField var title: String = ""
    @JvmField var videoId: String = ""

    private var scope: CoroutineScope = CoroutineScope(
            Job() + Dispatchers.Default
    )
    @JvmField var lastTick: Long = 0

    fun dismissNotice() {
        if (attendance.isRecording) attendance.isRecording = false
    }

    fun saveAttendance() = viewModelScope.launch {
        attendance.saveAttendance()
    }


    fun startTicker() {
        // Replace the scope when its job is missing or cancelled
        if (scope.coroutineContext[Job].let {
                    it == null || it.isCancelled
                }) {
            // A scope whose job is cancelled cannot start new coroutines, so it is replaced before
            // launching.
            scope.cancel()
            scope = CoroutineScope(
                    Job() + Dispatchers.Default
            )
        }
        // Each call adds another collector to the same scope, and stopTicker cancels them all at
        // once.
        scope.launch(Dispatchers.Default) {
            attendance.availableClassTimeFlow().collect(TickCollector(this@PlayerViewModel))
        }
    }

    // The ticker's scope is not viewModelScope: it stops with the player that started it.
    fun stopTicker() = scope.cancel()

    /**
     * The ticker scope is separate from viewModelScope, so it has to be cancelled here when the
     * view model is destroyed.
     */
    override fun onCleared() = stopTicker()
}

/*
 * Unit-tests how TickCollector turns a total of watched milliseconds into the player's overlay
 * state. The PlayerViewModel under test uses real preferences and a Firestore-backed class
 * repository, but a user repository that reports no watch time. Each check emits one value, waits
 * for it, idles the main looper so posted updates land, and then reads upgrade. The plan comes
 * from preferences.userType, set before the emits: a free plan counts down the hour and a paid one
 * hides the overlay.
 */
package com.elvevo.classes.ui.player

import android.app.Application
import android.content.Context
import app.attendance2.UserAccessUseCase
import classes.player.PlayerOverlayState
import com.google.firebase.firestore.FirebaseFirestore
import data.remote.ClassRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ports.UserRepository
import preferences.PreferencesRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TickCollectorTest {

    /**
     * The same preferences file the app uses, so userType set here is the one the view model
     * reads.
     */
    private val preferences = PreferencesRepository(
        RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
    )
    private val model = PlayerViewModel(
        ClassRepository(preferences, FirebaseFirestore.getInstance()),
        preferences,
        UserAccessUseCase(object : UserRepository {
            // With 0 reported as used, the only watched time is what each test emits.
            override suspend fun getWatchTime() = 0L
            override suspend fun setFCMToken(token: String) = Unit
            override suspend fun saveAttendance(ms: Long) = Unit
        })
    )

    /**
     * runBlocking waits for emit, and the idle lets any main-thread post update upgrade before it
     * is read.
     */
    private fun overlayAfter(watchedMillis: Long): PlayerOverlayState? {
        runBlocking { TickCollector(model).emit(watchedMillis) }
        ShadowLooper.idleMainLooper()
        return model.upgrade.value
    }

    @Test
    fun aFreePlanHasOneHourOfClassesThenTheBuyOverlay() {
        preferences.userType = "FREE"
        // 1_000 ms watched leaves 3_599_000 ms, shown as 59:59.
        assertEquals(PlayerOverlayState.UpdateAvailableTime("59:59"), overlayAfter(1_000))
        // 3_599_000 ms watched leaves 1_000 ms, shown as 0:01.
        assertEquals(PlayerOverlayState.UpdateAvailableTime("0:01"), overlayAfter(3_599_000))
        // At exactly the hour nothing is left, and the state becomes ControlsVisibleState instead
        // of a time of 0:00.
        assertEquals(PlayerOverlayState.ControlsVisibleState, overlayAfter(3_600_000))
    }

    @Test
    fun aPaidPlanHasNoLimit() {
        preferences.userType = "GENIO"
        // Ten million ms, far past the hour, still gives the hidden state on a paid plan.
        assertEquals(PlayerOverlayState.ControlsHiddenState, overlayAfter(10_000_000))
    }
}

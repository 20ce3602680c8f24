/*
 * Checks which screen the app opens on for each start state, and that the messaging token is kept
 * even when it arrives late. Screens.launch starts the app from its launcher entry. A signed-in
 * user with a stored course id opens home; a missing account or a missing course opens onboarding.
 * The last test swaps FirebaseMessaging.getToken for a shadow whose task the test completes by
 * hand after the splash is destroyed, then reads the token from the preferences file and from the
 * Realtime Database.
 */
package com.ixsalio.android.guiaunamvg.ui

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.messaging.FirebaseMessaging
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLooper
import start.Screens

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** Messaging whose token is answered when the test says. */
    @Implements(FirebaseMessaging::class)
    class PendingToken {
        /**
         * getToken hands back the task of one shared completion source, so the token stays pending
         * until the test calls setResult.
         */
        @Implementation
        fun getToken(): Task<String> = token.task

        companion object {
            /**
             * Kept in the companion so the test and every shadow instance see the same task; a
             * TaskCompletionSource accepts only one result.
             */
            val token = TaskCompletionSource<String>()
        }
    }

    /**
     * A getter, so the preferences are looked up again on each use.
     */
    private val preferences
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun aNewUserOpensOnTheOnboardingCover() {
        val screen = Screens.launch()
        assertEquals(OnboardingActivity::class.java, screen.javaClass)
        assertTrue(Screens.texts(screen).contains("Comenzar"))
    }

    @Test
    fun aUserWithAUniversityOpensOnHome() {
        FirebaseAuth.getInstance().signInAnonymously()
        preferences.edit().putString("COURSE_ID", "UNAM").commit()
        val screen = Screens.launch()
        assertEquals(HomeActivity::class.java, screen.javaClass)
        assertTrue(Screens.texts(screen).containsAll(listOf("Aprender", "Clases", "Simulador")))
    }

    @Test
    fun aUniversityChosenWithoutAnAccountOpensTheOnboarding() {
        // A course alone is not enough: with no signed-in account the start still goes to
        // onboarding.
        preferences.edit().putString("COURSE_ID", "IPN").commit()
        assertEquals(OnboardingActivity::class.java, Screens.launch().javaClass)
    }

    /**
     * Robolectric applies shadows only to instrumented classes, so the messaging package is listed
     * for PendingToken to take effect.
     */
    @Test
    @Config(instrumentedPackages = ["com.google.firebase.messaging"], shadows = [PendingToken::class])
    fun aTokenAnsweredAfterTheSplashHasGoneIsStoredAndSent() {
        val uid = FirebaseAuth.getInstance().signInAnonymously().result!!.user!!.uid
        val app = RuntimeEnvironment.getApplication()
        // The splash is set up and destroyed before the token exists, so a stored value proves the
        // token is handled after the activity is gone.
        Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName))
            .setup().destroy()

        PendingToken.token.setResult("token-1")
        // Runs the token task's listeners, which are queued on the main looper.
        ShadowLooper.idleMainLooper()
        assertEquals("token-1", preferences.getString("FCM_TOKEN", null))
        // The token is expected under the signed-in user's uid in the notifications tree.
        val sent = FirebaseDatabase.getInstance().reference.child("v3/notifications/$uid/fcmToken").get()
        ShadowLooper.idleMainLooper()
        assertEquals("token-1", sent.result.getValue(String::class.java))
    }
}

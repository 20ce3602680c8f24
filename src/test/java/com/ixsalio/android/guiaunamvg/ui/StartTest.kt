package com.ixsalio.android.guiaunamvg.ui

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.Screens

@RunWith(RobolectricTestRunner::class)
class StartTest {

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
        RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
            .edit().putString("COURSE_ID", "UNAM").commit()
        val screen = Screens.launch()
        assertEquals(HomeActivity::class.java, screen.javaClass)
        assertTrue(Screens.texts(screen).containsAll(listOf("Aprender", "Clases", "Simulador")))
    }
}

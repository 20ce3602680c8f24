package com.elvevo.onboarding.ui

import android.content.Context
import com.elvevo.auth.ui.LoginFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.Screens

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theCoverStartsWithTheUniversitiesOrSignsIn() {
        val activity = Screens.launch()
        Onboarding.tap(Onboarding.shown(activity).requireView(), "Comenzar")
        val universities = Onboarding.shown(activity)
        assertEquals(UniversityFragment::class.java, universities.javaClass)
        assertTrue(Screens.texts(universities.requireView()).containsAll(listOf("UNAM", "IPN", "UAM")))

        val again = Screens.launch()
        Onboarding.tap(Onboarding.shown(again).requireView(), "Ya tengo cuenta")
        assertEquals(LoginFragment::class.java, Onboarding.shown(again).javaClass)
    }
}

/*
 * Checks that the home screen keeps the stored plan in line with the user's subscription document,
 * and that its tabs navigate. The plan is seeded as paid before launch, so seeing it reset to free
 * proves home read the subscription. Writing the document afterwards shows that home keeps
 * listening and updates the stored plan.
 */
package com.ixsalio.android.guiaunamvg.ui.home

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.Screens

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @After
    fun signOut() = FirebaseAuth.getInstance().signOut()

    @Test
    fun theStoredPlanFollowsTheSubscriptionAndTheTabsSwitchScreens() {
        val auth = FirebaseAuth.getInstance()
        auth.signInAnonymously()
        val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
        // Seeding the paid plan is what lets the later free value show an overwrite.
        preferences.edit().putString("COURSE_ID", "UNAM").putString("USER_TYPE", "GENIO").commit()
        val home = Screens.launch() as HomeActivity
        // No subscription document: the plan falls back to free.
        assertEquals("FREE", preferences.getString("USER_TYPE", null))

        FirebaseFirestore.getInstance().collection("users").document(auth.currentUser!!.uid)
            .collection("subscriptions").document("UNIVERSITY").set(mapOf("userType" to "GENIO"))
        // Lets the Firestore snapshot listener deliver the new document.
        ShadowLooper.idleMainLooper()
        assertEquals("GENIO", preferences.getString("USER_TYPE", null))

        home.findViewById<android.view.View>(R.id.classesFragment).performClick()
        ShadowLooper.idleMainLooper()
        // The tab's view id is the destination id, so the nav controller should now be on that
        // destination.
        assertEquals(R.id.classesFragment, home.getNavController().currentDestination!!.id)
    }
}

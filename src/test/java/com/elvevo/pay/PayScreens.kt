package com.elvevo.pay

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import start.Screens

/** Home for a signed-in user of the UNAM course, as the launcher opens it. */
fun home(anonymous: Boolean = true): HomeActivity {
    if (anonymous) FirebaseAuth.getInstance().signInAnonymously()
    RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
        .edit().putString("COURSE_ID", "UNAM").commit()
    return Screens.launch() as HomeActivity
}

fun HomeActivity.host(): NavHostFragment = supportFragmentManager.findFragmentById(R.id.vNavHost) as NavHostFragment

fun HomeActivity.nav(): NavController = host().navController

/** The fragment shown now in home's nav host. */
fun HomeActivity.shown(): Fragment = host().childFragmentManager.fragments.last()

/** Lets the main looper and background work run until [done] holds (or about five seconds pass). */
fun settle(done: () -> Boolean): Boolean {
    repeat(100) {
        ShadowLooper.idleMainLooper()
        if (done()) return true
        Thread.sleep(50)
    }
    return false
}

package com.elvevo.onboarding.ui

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixsalio.android.guiaunamvg.R
import org.robolectric.shadows.ShadowLooper

/** What the onboarding and sign-in tests share: the shown screen of a nav host and waits for it. */
object Onboarding {

    /** The fragment the activity's nav host shows now. */
    fun shown(activity: Activity, host: Int = R.id.vNavHost): Fragment {
        ShadowLooper.idleMainLooper()
        val navHost = (activity as FragmentActivity).supportFragmentManager.findFragmentById(host) as NavHostFragment
        navHost.childFragmentManager.executePendingTransactions()
        return navHost.childFragmentManager.fragments.last()
    }

    /** Waits for work on other threads (the sheet loads on the IO dispatcher, lists diff in the background) to reach the screen. */
    fun <T : Any> settled(check: () -> T?): T {
        repeat(50) {
            check()?.let { return it }
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
        return check() ?: error("the screen never settled")
    }
}

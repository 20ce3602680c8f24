package com.elvevo.onboarding.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.ixsalio.android.guiaunamvg.R
import org.robolectric.shadows.ShadowLooper

/** What the onboarding and sign-in tests share: the shown screen of a nav host and taps on its views. */
object Onboarding {

    /** The fragment the activity's nav host shows now. */
    fun shown(activity: Activity, host: Int = R.id.vNavHost): Fragment {
        ShadowLooper.idleMainLooper()
        val navHost = (activity as FragmentActivity).supportFragmentManager.findFragmentById(host) as NavHostFragment
        navHost.childFragmentManager.executePendingTransactions()
        return navHost.childFragmentManager.fragments.last()
    }

    /** The shown view whose text (or, for a picture, description) is [text]. */
    fun withText(root: View, text: String): View = find(root, text) ?: error("No view shows \"$text\"")

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view.contentDescription?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the shown view with [text], or the row holding it, and lets the app settle. */
    fun tap(root: View, text: String) {
        var view: View? = withText(root, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: error("Nothing clickable shows \"$text\"")).performClick()
        ShadowLooper.idleMainLooper()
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

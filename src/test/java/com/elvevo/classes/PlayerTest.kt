/*
 * Tests the inline class player as a signed-in free or paid user sees it, with Firestore holding
 * the used watch time and the plan. The top-level helpers are shared with the other class tests.
 * storeWatchTime seeds the used time, openClass reaches the player from the classes list, webView
 * finds the player's web view, youTube returns the script bridge once the player has registered
 * it, and storedWatchTime reads the saved time back. Each test opens home, seeds Firestore and
 * opens a class. It then drives the bridge and idles the main looper before checking the screen,
 * the navigation or the last JavaScript sent to the web view.
 */
package com.elvevo.classes

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.elvevo.classes.ui.player.PlayerFragment
import classes.player.PlayerOverlayState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Screens
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge

/** Stores the watch time the user has used up in the school's document, as the app saves it. */
fun storeWatchTime(ms: Long) {
    // Needs a signed-in user; set replaces the whole school document, so any other field there is
    // dropped.
    FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
        .collection("schools").document("UNIVERSITY").set(mapOf("watchTime" to ms))
}

/** Opens the Clases tab and taps the class titled [title]; returns the player. */
fun openClass(home: HomeActivity, title: String): PlayerFragment {
    // The activity's findViewById returns the first view with this id in the hierarchy, which the
    // test expects to be the classes list.
    val list = home.findViewById<RecyclerView>(R.id.vRecycler)
    waitFor("the classes") { layOut(list); viewWithText(list, title) != null }
    tap(viewWithText(list, title)!!)
    // The cast fails the test if the tap did not land on the player.
    return shown(home) as PlayerFragment
}

/** The served YouTube player's web view under [root]. */
fun webView(root: View): WebView? = when (root) {
    is WebView -> root
    is android.view.ViewGroup -> (0 until root.childCount).asSequence().mapNotNull { webView(root.getChildAt(it)) }.firstOrNull()
    else -> null
}

/**
 * The bridge the YouTube iframe's script calls in the served player's web view: here the test speaks for the script.
 * The player starts its web view on the connectivity broadcast, which a phone delivers sticky on registration.
 */
fun youTube(root: View): YouTubePlayerBridge {
    // Fails if the player has not added its web view yet.
    val view = webView(root)!!
    // A bridge that is already registered skips the broadcast and the idle, so later calls for the
    // same view only look it up.
    if (shadowOf(view).getJavascriptInterface("YouTubePlayerBridge") == null) {
        root.context.sendBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        ShadowLooper.idleMainLooper()
    }
    // The cast fails if the broadcast did not lead to the bridge being registered.
    return shadowOf(view).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
}

/** The watch time stored for the signed-in user. */
fun storedWatchTime(): Long? = FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
    .collection("schools").document("UNIVERSITY").get().result.getLong("watchTime")

@RunWith(RobolectricTestRunner::class)
class PlayerTest {

    @After
    fun signOut() {
        Screens.close()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun aFreeUserSeesTheClassWithTheFreeTimeLeft() {
        val home = openClasses()
        // 3_600_000 − 3_000_000 leaves 600_000 ms, ten minutes, so the label starts with 10:; only
        // the prefix is checked, leaving the seconds unpinned.
        storeWatchTime(3_000_000)
        val player = openClass(home, "Ecuaciones y funciones")
        val binding = player.binding!!
        assertEquals("Ecuaciones y funciones", binding.vPlayerControl.tvTitle.text.toString())
        waitFor("the free time left") { binding.bttBuy.visibility == View.VISIBLE && binding.bttBuy.text.isNotEmpty() }
        assertTrue(binding.bttBuy.text.toString(), binding.bttBuy.text.startsWith("Comprar · te quedan 10:"))
    }

    @Test
    fun aFreeUserWhoseHourIsUsedUpGetsTheBuyDialog() {
        val home = openClasses()
        // The whole hour, 3_600_000 ms, is used, so the player opens the buy dialog at once.
        storeWatchTime(3_600_000)
        val player = openClass(home, "Ecuaciones y funciones")
        val nav = NavHostFragment.findNavController(player)
        waitFor("the buy dialog") { nav.currentDestination?.id == R.id.buyDialog }
        // The dialog is told it sells classes.
        assertEquals("CLASSES", nav.currentBackStackEntry!!.arguments!!.getString("type"))
        val binding = player.binding!!
        // Under the dialog the player also shows that the free hour ended, with a plain Comprar
        // button and no time in it.
        assertEquals(View.VISIBLE, binding.ttPlayerMessage.visibility)
        assertEquals("Tu hora gratis de clases terminó", binding.ttPlayerMessage.text.toString())
        assertEquals("Comprar", binding.bttBuy.text.toString())
    }

    @Test
    fun aPaidPlanWatchesWithoutTheFreeTimeLimit() {
        val home = openClasses()
        storeWatchTime(3_600_000)
        // A subscription document with a paid userType lifts the limit, even with the full hour
        // used.
        FirebaseFirestore.getInstance().collection("users").document(FirebaseAuth.getInstance().currentUser!!.uid)
            .collection("subscriptions").document("UNIVERSITY").set(mapOf("userType" to "GENIO"))
        val player = openClass(home, "Ecuaciones y funciones")
        val binding = player.binding!!
        // The plan hides the free-time overlay (the controls show once the YouTube player is past buffering).
        waitFor("the plan's overlay") { player.viewModel.upgrade.value == PlayerOverlayState.ControlsHiddenState }
        assertEquals(View.GONE, binding.bttBuy.visibility)
        // No buy dialog opened: the player is still the current destination.
        assertEquals(R.id.newPlayerFragment, NavHostFragment.findNavController(player).currentDestination?.id)
    }

    @Test
    fun theClassPlaysInTheYouTubePlayerAndTheWatchedTimeIsSavedOnLeaving() {
        val home = openClasses()
        // 60 s are already used when the class opens.
        storeWatchTime(60_000)
        val player = openClass(home, "Ecuaciones y funciones")
        val root = player.requireView()
        youTube(root).run { sendYouTubeIFrameAPIReady(); sendReady() }
        ShadowLooper.idleMainLooper()
        // A class opened fresh loads from 0.0 s.
        assertEquals("javascript:loadVideo('claseAlg002', 0.0)", shadowOf(webView(root)!!).lastLoadedUrl)
        youTube(root).sendStateChange("PLAYING")
        ShadowLooper.idleMainLooper()
        // PLAYING hides the background that covers the player.
        assertEquals(View.GONE, player.binding!!.vPlayerBackground.visibility)
        // About 2.5 s of real time is played before leaving.
        Thread.sleep(2500)
        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertEquals(R.id.classesFragment, home.getNavController().currentDestination?.id)
        val list = home.findViewById<RecyclerView>(R.id.vRecycler)
        waitFor("the classes again") { layOut(list); viewWithText(list, "Ecuaciones y funciones") != null }
        val saved = storedWatchTime()!!
        // 60_000 plus about 2_500 ms played gives 62_500; the range 61_000..64_000 leaves slack
        // for the timing of the sleep and the ticks.
        assertTrue("saved $saved", saved in 61_000..64_000)
    }

    @Test
    fun aScheduledClassWithoutItsVideoYetShowsWhenItStarts() {
        val home = openClasses()
        // This class has no video yet, so the player shows its start time instead.
        val player = openClass(home, "Química orgánica: grupos funcionales")
        val message = player.binding!!.ttPlayerMessage
        waitFor("the start date") { message.visibility == View.VISIBLE }
        assertTrue(message.text.toString(), message.text.startsWith("La clase empieza el 3 de julio a las "))
        // The background stays over the player because no video plays.
        assertEquals(View.VISIBLE, player.binding!!.vPlayerBackground.visibility)
    }

    @Test
    fun theControlsShowTheTimeSkipTenSecondsPauseAndClose() {
        val home = openClasses()
        val player = openClass(home, "Ecuaciones y funciones")
        val root = player.requireView()
        // The 600 s duration and 30 s position are what the labels format below.
        youTube(root).run { sendYouTubeIFrameAPIReady(); sendReady(); sendStateChange("PLAYING"); sendVideoDuration("600"); sendVideoCurrentTime("30") }
        ShadowLooper.idleMainLooper()
        val controls = player.binding!!.vPlayerControl
        // 30 s formats as 0:30 and 600 s as 10:00: minutes without padding, seconds with two
        // digits.
        assertEquals("0:30", controls.tvPosition.text.toString())
        assertEquals("10:00", controls.tvDuration.text.toString())
        val web = shadowOf(webView(root)!!)
        tap(controls.bttForward)
        // 30 + 10 = 40.
        assertEquals("javascript:seekTo(40.0)", web.lastLoadedUrl)
        tap(controls.bttRewind)
        // Rewind gives 20.0, not 30.0: both skips count from the last reported position, 30 s, not
        // from the last seek.
        assertEquals("javascript:seekTo(20.0)", web.lastLoadedUrl)
        // A free user's buy button is shown beside the controls, and a finger on pause reaches pause.
        waitFor("the free time left") { player.binding!!.bttBuy.visibility == View.VISIBLE }
        touch(controls.bttPlayPause)
        assertEquals("javascript:pauseVideo()", web.lastLoadedUrl)
        // Close leaves the player for the classes list.
        tap(controls.bttClosePlayer)
        assertEquals(R.id.classesFragment, home.getNavController().currentDestination?.id)
    }

    @Test
    fun theFreeHourRunsOutWhileWatching() {
        val home = openClasses()
        // 3_598_500 ms used leaves 1.5 s of the hour, which runs out soon after PLAYING.
        storeWatchTime(3_598_500)
        val player = openClass(home, "Ecuaciones y funciones")
        val root = player.requireView()
        youTube(root).run { sendYouTubeIFrameAPIReady(); sendReady(); sendStateChange("PLAYING") }
        ShadowLooper.idleMainLooper()
        val nav = home.getNavController()
        waitFor("the buy dialog") { nav.currentDestination?.id == R.id.buyDialog }
        // Reaching the limit pauses the video as well as opening the dialog.
        assertEquals("javascript:pauseVideo()", shadowOf(webView(root)!!).lastLoadedUrl)
        assertEquals("Tu hora gratis de clases terminó", player.binding!!.ttPlayerMessage.text.toString())
    }
}

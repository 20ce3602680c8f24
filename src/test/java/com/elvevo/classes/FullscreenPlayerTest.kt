/*
 * Checks the hand-off between the inline player and the fullscreen player in Robolectric. The
 * position reached in one screen is where the other loads the video, the orientation follows the
 * screen, and a back press from fullscreen returns to the player. Each test drives a YouTube web
 * view by calling its script bridge as the iframe would, idling the main looper after each batch
 * so the callbacks are handled. The free-hour tests write the used watch time to Firestore between
 * screens, showing that each screen reads the stored time when it opens rather than carrying it
 * over.
 */
package com.elvevo.classes

import android.content.pm.ActivityInfo
import android.view.View
import com.elvevo.classes.ui.fullscreenPlayer.FullscreenPlayerFragment
import com.elvevo.classes.ui.player.PlayerFragment
import classes.player.PlayerOverlayState
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Screens

@RunWith(RobolectricTestRunner::class)
class FullscreenPlayerTest {

    @After
    fun signOut() {
        Screens.close()
        FirebaseAuth.getInstance().signOut()
    }

    @Test
    fun fullscreenGoesOnFromThePlayersPositionAndHandsItsOwnBack() {
        val home = openClasses()
        val player = openClass(home, "Ecuaciones y funciones")
        // The player reports 90.5 s played; this is the position fullscreen must start from.
        youTube(player.requireView()).run { sendYouTubeIFrameAPIReady(); sendReady(); sendStateChange("PLAYING"); sendVideoCurrentTime("90.5") }
        ShadowLooper.idleMainLooper()
        // The web view is kept before the toggle so its shadow can be asked afterwards whether it
        // was destroyed.
        val playerWeb = webView(player.requireView())!!
        tap(player.binding!!.vPlayerControl.bttToggleFullscreen)

        val fullscreen = shown(home) as FullscreenPlayerFragment
        assertTrue("the player of the destroyed view is released", shadowOf(playerWeb).wasDestroyCalled())
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.requestedOrientation)
        assertEquals("Ecuaciones y funciones", fullscreen.binding!!.vPlayerControl.tvTitle.text.toString())
        val screen = fullscreen.requireView()
        // The fullscreen web view needs its own ready handshake before it loads anything.
        youTube(screen).run { sendYouTubeIFrameAPIReady(); sendReady() }
        ShadowLooper.idleMainLooper()
        // 90.5 s arrives as 90.0, so only whole seconds of the position are carried over.
        assertEquals("javascript:loadVideo('claseAlg002', 90.0)", shadowOf(webView(screen)!!).lastLoadedUrl)
        // A later position in fullscreen, 120 s, is what the inline player must resume from after
        // back.
        youTube(screen).sendVideoCurrentTime("120")
        ShadowLooper.idleMainLooper()

        // The back press is handled by fullscreen itself: it pops back to the player and restores
        // portrait.
        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        val back = shown(home) as PlayerFragment
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.requestedOrientation)
        val again = back.requireView()
        youTube(again).run { sendYouTubeIFrameAPIReady(); sendReady() }
        ShadowLooper.idleMainLooper()
        assertEquals("javascript:loadVideo('claseAlg002', 120.0)", shadowOf(webView(again)!!).lastLoadedUrl)
    }

    @Test
    fun theFreeTimeLimitHoldsInFullscreenToo() {
        val home = openClasses()
        // Nothing used when the class opens, so the inline player starts with the whole hour.
        storeWatchTime(0)
        val player = openClass(home, "Ecuaciones y funciones")
        // The free hour runs out while the class is open (watched elsewhere): fullscreen reads it anew.
        storeWatchTime(3_600_000)
        // No watching happens between the write above and the toggle, so a buy dialog here can
        // only come from the stored value.
        tap(player.binding!!.vPlayerControl.bttToggleFullscreen)
        assertTrue(shown(home) is FullscreenPlayerFragment)
        val nav = home.getNavController()
        waitFor("the buy dialog") { nav.currentDestination?.id == R.id.buyDialog }
        // The dialog is told it sells classes, the same type the inline player's limit uses.
        assertEquals("CLASSES", nav.currentBackStackEntry!!.arguments!!.getString("type"))
    }

    @Test
    fun theHourSpentInFullscreenCountsInThePlayerWhenItComesBack() {
        val home = openClasses()
        // 3_590_000 of 3_600_000 used leaves 10 s, so both screens start in the free-time overlay
        // rather than the buy dialog.
        storeWatchTime(3_590_000)
        val player = openClass(home, "Ecuaciones y funciones")
        waitFor("the player's free time") { player.viewModel.upgrade.value is PlayerOverlayState.UpdateAvailableTime }
        tap(player.binding!!.vPlayerControl.bttToggleFullscreen)
        val fullscreen = shown(home) as FullscreenPlayerFragment
        // Waiting for fullscreen's own overlay makes sure it has read the 10 s before the store
        // moves to the full hour.
        waitFor("the fullscreen's free time") { fullscreen.viewModel.upgrade.value is PlayerOverlayState.UpdateAvailableTime }
        // The rest of the free hour is watched in fullscreen and stored.
        storeWatchTime(3_600_000)

        // The player had 10 s left when it was left, so only a fresh read of the stored hour on
        // return can bring the buy dialog.
        home.onBackPressedDispatcher.onBackPressed()
        ShadowLooper.idleMainLooper()
        assertTrue(shown(home) is PlayerFragment)
        val nav = home.getNavController()
        waitFor("the buy dialog") { nav.currentDestination?.id == R.id.buyDialog }
    }
}

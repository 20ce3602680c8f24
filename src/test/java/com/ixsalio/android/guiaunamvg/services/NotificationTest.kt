/*
 * Feeds a push message straight to the messaging service, then checks the notification it posts
 * and where tapping it leads. Robolectric builds the service and the test calls onMessageReceived
 * directly, so no real delivery is involved. The posted notification is read from the shadow
 * NotificationManager. Its content intent is replayed into the splash activity, which must forward
 * to onboarding with the message's data extra intact.
 */
package com.ixsalio.android.guiaunamvg.services

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.ixsalio.android.guiaunamvg.ui.OnboardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.Screens

@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @Test
    fun aPushShowsOnTheAppsChannelAndItsTapOpensTheAppWithItsData() {
        Screens.launch()
        // The gcm.n keys are the notification fields RemoteMessage reads for title, body and
        // channel; classId is an ordinary data entry that must survive to the opened screen.
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", "Clase en vivo")
            putString("gcm.n.body", "Empieza en 5 minutos")
            // The message names this channel in upper case, yet the test expects the notification
            // on the app's own lower-case channel.
            putString("gcm.n.android_channel_id", "LOCATION_SHARING")
            putString("classId", "c1")
        })
        Robolectric.buildService(FirebaseNotificationService::class.java).create().get().onMessageReceived(message)

        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() also checks that exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Clase en vivo", shown.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("location_sharing", shown.channelId)
        assertEquals("Notificaciones", manager.getNotificationChannel(shown.channelId).name)

        // The shadow exposes the intent wrapped in the PendingIntent, so the tap can be replayed
        // without a launcher.
        val tap = shadowOf(shown.contentIntent).savedIntent
        val splash = Robolectric.buildActivity(com.ixsalio.android.guiaunamvg.ui.SplashActivity::class.java, tap).setup().get()
        ShadowLooper.idleMainLooper()
        val next = shadowOf(splash).nextStartedActivity
        // No user is signed in here, so the splash sends the tap to onboarding rather than home.
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        assertEquals("c1", next.getStringExtra("classId"))
    }
}

/*
 * Turns each incoming Firebase Cloud Messaging message into a local notification and stores each
 * new registration token. onMessageReceived reads the channel, title and body from the message's
 * notification block and picks a notification channel. It then builds a notification whose tap
 * opens SplashActivity, with the message's data payload attached as extras. onNewToken writes the
 * token into shared preferences, so preferences must already have been injected in onCreate.
 */
package com.ixsalio.android.guiaunamvg.services

import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.ui.SplashActivity
import app.auth.getColor
import app.auth.withNewTaskFlags
import preferences.PreferencesRepository
import app.di.ServiceComponentBase
import dagger.hilt.android.internal.managers.ServiceComponentManager

class FirebaseNotificationService : FirebaseMessagingService() {

    /**
     * Set in onCreate; any access before that throws UninitializedPropertyAccessException.
     */
    lateinit var preferences: PreferencesRepository

    override fun onCreate() {
        // Injected through its own component, as Hilt's service manager builds it.
        (ServiceComponentManager(this).generatedComponent() as ServiceComponentBase).injectFirebaseNotificationService(this)
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        with(applicationContext) {
            val notification = remoteMessage.notification
            val channelId = notification?.channelId
            val title = notification?.title
            val body = notification?.body
            val data = remoteMessage.data

            // Each data key/value pair becomes a String extra; an empty payload yields an empty
            // Bundle.
            val bundle = bundleOf(
                *data.toList().toTypedArray()
            )

            // Unknown or missing channel names fall back to the default channel
            val channel = try {
                // valueOf needs an exact, case-sensitive constant name; a null channelId throws at
                // !! and lands in the same catch.
                ElvevoNotificationChannel.valueOf(channelId!!)
            } catch (e: Exception) {
                ElvevoNotificationChannel.LOCATION_SHARING
            }

            val manager = NotificationManagerCompat.from(this@with)
            val builder =
                NotificationCompat.Builder(
                    this@with,
                    channel.id
                )
                    .setSmallIcon(R.drawable.notification_icon)
                    .setColor(getColor(this@with, R.color.strong_blue))
                    .setAutoCancel(true)
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))


            // A distinct request code keeps this PendingIntent from matching an earlier one, whose
            // extras would otherwise be returned.
            val pendingIntentId = (100_000..999_999).random()

            Intent(this@with, SplashActivity::class.java).withNewTaskFlags().apply {
                putExtras(bundle)
            }.let { notificationIntent ->
                PendingIntent.getActivity(
                    this@with, pendingIntentId, notificationIntent, PendingIntent.FLAG_IMMUTABLE
                )
            }.also { pendingIntent ->
                builder.setContentIntent(pendingIntent)
            }
            builder.setContentTitle(title)
            builder.setContentText(body)

            // Fixed id 0 means each new message replaces the previously shown notification.
            manager.notify(0, builder.build())
        }
    }

    override fun onNewToken(token: String) {
        // apply writes asynchronously under the key FCM_TOKEN.
        preferences.sharedPreferences.edit().putString("FCM_TOKEN", token).apply()
    }

}

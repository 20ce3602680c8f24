/*
 * On Android O and later, creates any missing notification channels. It then awaits the current
 * Firebase messaging token, stores it in shared preferences under FCM_TOKEN and, if a Firebase
 * user is signed in, passes it to the account repository. As a suspend function it must run in a
 * coroutine, and it pauses until the token task completes; if that task fails, await throws and
 * nothing is stored.
 */
package notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.ixsalio.android.guiaunamvg.services.ElvevoNotificationChannel
import com.ixsalio.android.guiaunamvg.ui.SplashActivity
import kotlinx.coroutines.tasks.await

suspend fun registerFirebaseToken(activity: SplashActivity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Create notification channels
        val notificationManager = NotificationManagerCompat.from(activity)
        val channels = mutableListOf<NotificationChannel>()

        // Only channels whose id is not yet registered are collected, so repeated calls do not
        // recreate existing channels.
        ElvevoNotificationChannel.values().forEach { channel ->
            if (notificationManager.getNotificationChannel(ElvevoNotificationChannel.channelId(channel)) == null)
                channels.add(
                        NotificationChannel(
                                ElvevoNotificationChannel.channelId(channel),
                                ElvevoNotificationChannel.channelName(channel),
                                NotificationManager.IMPORTANCE_DEFAULT
                        )
                )
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannels(channels)
    }

    FirebaseMessaging.getInstance().token
            .await().let { result ->
                activity.preferences.apply {
                    sharedPreferences.edit().putString("FCM_TOKEN", result).apply()
                }
                // Without a signed-in user, the token is only kept locally.
                if (FirebaseAuth.getInstance().currentUser != null)
                    activity.accountRepository.setFCMToken(result)
            }
}

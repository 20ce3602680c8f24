package com.ixsalio.android.guiaunamvg.services

/**
 * The notification channels the app registers at launch. A message naming no known channel goes
 * to LOCATION_SHARING.
 */
enum class ElvevoNotificationChannel(val id: String, val title: String) {
    LOCATION_SHARING("location_sharing", "Notificaciones");

    companion object {
        fun channelId(channel: ElvevoNotificationChannel): String = channel.id

        fun channelName(channel: ElvevoNotificationChannel): String = channel.title
    }
}

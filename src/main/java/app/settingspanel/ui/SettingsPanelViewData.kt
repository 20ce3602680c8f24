/*
 * Immutable snapshot of what the settings panel shows. userTypeLabel, userTypeColor and
 * courseColor hold resource ids, and the defaults describe an empty panel.
 */
package app.settingspanel.ui

import com.ixsalio.android.guiaunamvg.R

data class SettingsPanelViewData(

    val avatar: String = "",

    val userName: String = "",

    val userTypeLabel: Int = R.string.empty,

    val userTypeColor: Int = R.color.cyan,

    val isPremium: Boolean = false,

    val expirationLabel: String = "",

    val showExpirationLabel: Boolean = false,

    val courseName: String = "",

    val courseIcon: String = "",

    val courseColor: Int = R.color.strong_blue,
)

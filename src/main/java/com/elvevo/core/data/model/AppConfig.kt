/*
 * Bundles an app's name, school, cover and logo values, and the intents it uses to navigate to
 * home, start and, optionally, university selection.
 */
package com.elvevo.core.data.model

import android.content.Intent
import androidx.annotation.Keep

@Keep
data class AppConfig(
        val name: String,
        val courseId: String? = null,
        val school: String,
        val coverImage: Int = 0,
        val universityLogo: Int = 0,
        val sendToHome: Intent,
        val sendToStart: Intent,
        val sendToChooseUniversity: Intent? = null,
)

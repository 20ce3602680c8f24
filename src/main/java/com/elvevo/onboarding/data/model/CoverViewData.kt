package com.elvevo.onboarding.data.model

import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes

/**
 * Class used to bind the view
 */
data class CoverViewData (
    val logo: Int,
    @StringRes val title: Int,
    @StringRes val subtitle: Int,
    val firstNavigationIntent: Intent?,
    val firstNavigationUri: Uri?,
    val secondNavigationIntent: Intent?,
    val secondNavigationUri: Uri?
)

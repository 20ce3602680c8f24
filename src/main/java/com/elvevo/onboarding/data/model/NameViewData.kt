package com.elvevo.onboarding.data.model

import android.content.Intent
import android.net.Uri

/**
 * Class used to bind the view
 */
data class NameViewData (
    val onSuccessIntent: Intent?,
    val onSuccessUri: Uri?
)

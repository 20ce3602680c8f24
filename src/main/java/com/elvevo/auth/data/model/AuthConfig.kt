/*
 * Holds where to go after successful authentication: an optional Intent and an optional Uri.
 */
package com.elvevo.auth.data.model

import android.content.Intent
import android.net.Uri
import androidx.annotation.Keep

@Keep
data class AuthConfig(
    val onSuccessIntent: Intent?,
    val onSuccessUri: Uri?
)

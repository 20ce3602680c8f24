// Stand-in for firebase-auth-ktx (not served): the Kotlin builder of a profile change.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.UserProfileChangeRequest

fun userProfileChangeRequest(init: UserProfileChangeRequest.Builder.() -> Unit): UserProfileChangeRequest {
    val builder = UserProfileChangeRequest.Builder()
    builder.init()
    return builder.build()
}

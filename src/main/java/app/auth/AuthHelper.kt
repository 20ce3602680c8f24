package app.auth

import com.google.firebase.auth.FirebaseAuth
import h6.gb_2
import h6.ua_2
import p8.g0_2
import p8.h_2

fun currentUser(): h_2? = FirebaseAuth.getInstance().f

fun refreshSession() {
    // With nobody signed in there is no session to refresh, so nothing is queued.
    val user = currentUser() ?: return
    val auth = FirebaseAuth.getInstance(user.c0())
    val callback = g0_2(auth, 1)
    val api: ua_2 = auth.e
    val app = auth.a

    // Queues an auth API request for the current user; the same listener is passed twice.
    val request = gb_2()
    request.f(app)
    request.g(user)
    request.d(callback)
    request.e(callback)
    api.b().a.b(0, request.a())
}

package com.elvevo.auth.ui.anonymous

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.q_2
import app.anonymous.AnonymousEvent
import com.google.firebase.auth.FirebaseAuth
import t8.f_2

class AnonymousViewModel(
    val auth: FirebaseAuth,
    private val crashlytics: f_2
) : ViewModel() {

    val mutableState: q_2<AnonymousEvent> = q_2()
    /**
     * This is the same object as mutableState, exposed as read-only LiveData for observers.
     */
    val state: LiveData<AnonymousEvent> = mutableState

}

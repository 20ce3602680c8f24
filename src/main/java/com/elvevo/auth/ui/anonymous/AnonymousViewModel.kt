package com.elvevo.auth.ui.anonymous

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.anonymous.AnonymousEvent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AnonymousViewModel(
    val auth: FirebaseAuth,
    internal val crashlytics: FirebaseCrashlytics
) : ViewModel() {

    val events: MutableLiveData<AnonymousEvent> = MutableLiveData()
    /**
     * This is the same object as events, exposed as read-only LiveData for observers.
     */
    val state: LiveData<AnonymousEvent> = events

}

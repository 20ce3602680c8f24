package com.ixsalio.android.guiaunamvg.ui.home

import androidx.lifecycle.ViewModel
import data.remote.FirebaseSubscriptionRepository
import session.UserSession

/**
 * The home screen's model: the subscription source and the session whose preferences keep the
 * plan (see StartSubscriptionFlow).
 */
class HomeViewModel(
    val repository: FirebaseSubscriptionRepository,
    val dependencies: UserSession,
) : ViewModel()

package com.ixsalio.android.guiaunamvg.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di.ActivityComponentBase
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import notifications.registerFirebaseToken
import ports.UserRepository
import preferences.PreferencesRepository

/**
 * The launcher: registers the messaging token, then opens the home screen for a signed-in user who
 * has chosen a university and the onboarding otherwise, with the extras of a tapped notification.
 */
class SplashActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var preferences: PreferencesRepository

    lateinit var accountRepository: UserRepository

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ActivityComponentBase).injectSplashActivity(this)
        super.onCreate(savedInstanceState)

        // The token is stored in the process's scope, which outlives the splash; a failed request
        // leaves the routing unaffected.
        ProcessLifecycleOwner.get().lifecycleScope.launch { runCatching { registerFirebaseToken(this@SplashActivity) } }

        val next = if (preferences.courseId == null || FirebaseAuth.getInstance().currentUser == null) OnboardingActivity::class.java else HomeActivity::class.java
        startActivity(Intent(this, next).putExtras(intent))
        finish()
    }
}

package com.ixsalio.android.guiaunamvg.ui

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.di.ActivityComponentBase
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.launch
import notifications.registerFirebaseToken
import ports.UserRepository
import preferences.PreferencesRepository

/**
 * The launcher: registers the messaging token, then opens the onboarding for a new user and the
 * home screen for one who has chosen a university, with the extras of a tapped notification.
 */
class SplashActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    lateinit var preferences: PreferencesRepository

    lateinit var accountRepository: UserRepository

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ActivityComponentBase).injectSplashActivity(this)
        super.onCreate(savedInstanceState)

        // The token is stored in the background; a failed request leaves the routing unaffected.
        lifecycleScope.launch { runCatching { registerFirebaseToken(this@SplashActivity) } }

        val next = if (preferences.courseId == null) OnboardingActivity::class.java else HomeActivity::class.java
        intent.extras?.let { extras -> startActivity(Intent(this, next).putExtras(extras)) }
            ?: startActivity(Intent(this, next))
        finish()
    }
}

/*
 * Builds its dependency component lazily, injects itself, sets the activity_onboarding layout and,
 * on a fresh start with the change_university extra, pushes a deep link onto the nav host.
 */
package com.ixsalio.android.guiaunamvg.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.di.ActivityComponentBase
import com.ixsalio.android.guiaunamvg.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Hosts the onboarding graph: cover, university, name, login and create account. Opened with
 * change_university, it goes straight to the university picker, whose back closes it.
 */
class OnboardingActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the framework's default factory so view models of this activity are created through
     * the injected factories.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        (generatedComponent() as ActivityComponentBase).injectOnboardingActivity(this)
        // Injection runs just before this call so injected fields are set before fragments
        // restored during super.onCreate can use them.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // The savedInstanceState check keeps a recreated activity, whose back stack is restored,
        // from pushing the picker a second time.
        if (savedInstanceState == null && intent.getBooleanExtra("change_university", false)) {
            val navHost = supportFragmentManager.findFragmentById(R.id.vNavHost) as NavHostFragment
            navHost.navController.navigate("elvevo://choose-university?navigateTo=back".toUri())
        }
    }
}

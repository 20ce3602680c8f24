package com.ixsalio.android.guiaunamvg.ui.home

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.DestinationChangedListener
import app.ui.HiltBaseActivity
import app.ui.NavClickListener
import app.ui.StartSubscriptionFlow
import com.elvevo.core.data.model.AppConfig
import com.elvevo.core.ui.custom.TopBarView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixsalio.android.guiaunamvg.R
import kotlinx.coroutines.launch

/**
 * The home shell: the top bar, the screens of nav_home and the bottom navigation; the two bars are
 * shown on the top-level screens only. While it lives, the subscription keeps the stored plan up to
 * date.
 */
class HomeActivity : HiltBaseActivity() {

    lateinit var appConfig: AppConfig

    private val viewModel: HomeViewModel by viewModels()

    private lateinit var bottomNavigation: BottomNavigationView

    private lateinit var topBar: TopBarView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        bottomNavigation = findViewById(R.id.vBottomNavigation)
        topBar = findViewById(R.id.vTopBar)
        val navController = getNavController()
        bottomNavigation.setupWithNavController(navController)
        navController.addOnDestinationChangedListener(DestinationChangedListener(this))
        // The action button of the top bar opens the settings panel.
        topBar.setActionClickListener(NavClickListener(this))

        lifecycleScope.launch { StartSubscriptionFlow(viewModel, appConfig.school)() }
    }

    fun getNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.vNavHost) as NavHostFragment).navController

    fun showBottomNavigation() {
        bottomNavigation.isVisible = true
        topBar.isVisible = true
    }

    fun hideBottomNavigation() {
        bottomNavigation.isVisible = false
        topBar.isVisible = false
    }
}

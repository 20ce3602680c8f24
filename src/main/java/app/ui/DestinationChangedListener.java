/*
 * Keeps the home activity's bottom navigation bar in step with navigation: on every destination
 * change it reads the new destination's id and calls showBottomNavigation or hideBottomNavigation.
 * The classes, learn, settings panel and simulator screens show the bar, and the buy dialog shows
 * it only when its arguments carry a true fromHome flag.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.ixsalio.android.guiaunamvg.R;
import com.ixsalio.android.guiaunamvg.ui.home.HomeActivity;

public final class DestinationChangedListener implements NavController.OnDestinationChangedListener {
    /**
     * Activity whose bar is toggled, held for as long as this listener is registered.
     */
    public final HomeActivity activity;

    public DestinationChangedListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Top-level destinations show the bottom navigation, all others hide it
        switch (destination.getId()) {
            case R.id.buyDialog:
                {
                    // Bundle.getBoolean returns false for a missing key, so null arguments or an
                    // absent fromHome flag fall through to hide the bar; the simulator's purchase
                    // link in NavClickListener passes fromHome=true in its deep link.
                    if (arguments != null && arguments.getBoolean("fromHome")) {
                        activity.showBottomNavigation();
                        break;
                    }
                    activity.hideBottomNavigation();
                    break;
                }
            case R.id.classesFragment:
                {
                    activity.showBottomNavigation();
                    break;
                }
            case R.id.learnFragment:
                {
                    activity.showBottomNavigation();
                    break;
                }
            case R.id.settingsPanelFragment:
                {
                    activity.showBottomNavigation();
                    break;
                }
            case R.id.simulatorFragment:
                {
                    activity.showBottomNavigation();
                    break;
                }
            default:
                {
                    activity.hideBottomNavigation();
                    break;
                }
        }
    }
}

package providers;

import androidx.navigation.NavOptions;

public final class NavDirectionsProvider {
    private NavDirectionsProvider() {
    }

    /** A new destination fades in while the old one fades out. */
    public static NavOptions provideNavDirections() {
        return new NavOptions.Builder()
                .setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out)
                .build();
    }
}

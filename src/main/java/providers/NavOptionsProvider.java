package providers;

import androidx.navigation.NavOptions;

public final class NavOptionsProvider {
    private NavOptionsProvider() {
    }

    /** A new destination slides in from the left while the old one slides out to the right. */
    public static NavOptions provideNavOptions() {
        return new NavOptions.Builder()
                .setEnterAnim(android.R.anim.slide_in_left)
                .setExitAnim(android.R.anim.slide_out_right)
                .build();
    }
}

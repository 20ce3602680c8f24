package providers;

import androidx.navigation.NavOptions;

public final class FadeNavOptionsProvider {
    private FadeNavOptionsProvider() {
    }

    /** A new destination fades in while the old one fades out. */
    public static NavOptions provideFadeNavOptions() {
        return new NavOptions.Builder()
                .setEnterAnim(android.R.anim.fade_in)
                .setExitAnim(android.R.anim.fade_out)
                .build();
    }
}

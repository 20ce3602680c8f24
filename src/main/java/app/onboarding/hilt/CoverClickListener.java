package app.onboarding.hilt;

import android.net.Uri;
import android.view.View;

import androidx.fragment.app.k0_2;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.onboarding.ui.CoverFragment;

import mj.w_2;

/**
 * Click handler for CoverFragment. Action 0 opens the first entry, and any other value opens the
 * second.
 */
public final class CoverClickListener implements View.OnClickListener {
    public final int action;
    public final CoverFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CoverFragment fragment = this.fragment;
                // An intent takes precedence over the URI. If both are null, the click does
                // nothing.
                if (fragment.getNavigationConfig().getFirstNavigationIntent() != null) {
                    fragment.startActivity(fragment.getNavigationConfig().getFirstNavigationIntent());
                } else if (fragment.getNavigationConfig().getFirstNavigationUri() != null) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Uri firstNavigationUri = fragment.getNavigationConfig().getFirstNavigationUri();
                    w_2.d(firstNavigationUri);
                    NavOptions navOptionsSlideIn = fragment.navOptionsSlideIn;
                    if (navOptionsSlideIn == null) {
                        // Throwing null raises a NullPointerException, so navigation never runs
                        // without the slide-in options.
                        w_2.q("navOptionsSlideIn");
                        throw null;
                    }
                    controller.navigate(new k0_2(firstNavigationUri, null, null), navOptionsSlideIn);
                }
                return;
            }
            // Every action other than 0 lands here and always navigates with the fade-in options.
            default: {
                CoverFragment fragment = this.fragment;
                NavController controller = NavHostFragment.findNavController(fragment);
                Uri secondNavigationUri = fragment.getNavigationConfig().getSecondNavigationUri();
                w_2.d(secondNavigationUri);
                NavOptions navOptionsFadeIn = fragment.navOptionsFadeIn;
                if (navOptionsFadeIn == null) {
                    w_2.q("navOptionsFadeIn");
                    throw null;
                }
                controller.navigate(new k0_2(secondNavigationUri, null, null), navOptionsFadeIn);
                return;
            }
        }
    }

    public CoverClickListener(CoverFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}

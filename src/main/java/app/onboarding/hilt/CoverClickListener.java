/*
 * Handles taps on the cover screen's two navigation buttons, and the action code picks which
 * button. Code 0 uses the fragment's first target and prefers a ready intent over a URI. Any other
 * code uses the second URI. Each URI route goes through the fragment's NavController with that
 * fragment's slide-in or fade-in options, so those options must be set before any tap.
 */
package app.onboarding.hilt;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import com.elvevo.onboarding.ui.CoverFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CoverClickListener implements View.OnClickListener {
    /**
     * 0 selects the first navigation target; every other value falls into the default branch.
     */
    public final int action;
    public final CoverFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CoverFragment fragment = this.fragment;
                // When both an intent and a URI exist, the intent wins; when neither exists the
                // tap does nothing.
                if (fragment.getViewData().getFirstNavigationIntent() != null) {
                    fragment.startActivity(fragment.getViewData().getFirstNavigationIntent());
                } else if (fragment.getViewData().getFirstNavigationUri() != null) {
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Uri firstNavigationUri = fragment.getViewData().getFirstNavigationUri();
                    Intrinsics.checkNotNull(firstNavigationUri);
                    NavOptions navOptionsSlideIn = fragment.slideInNavOptions;
                    // An unset options field throws UninitializedPropertyAccessException naming
                    // that field, rather than navigating without options.
                    if (navOptionsSlideIn == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("slideInNavOptions");
                        throw null;
                    }
                    controller.navigate(firstNavigationUri, navOptionsSlideIn);
                }
                return;
            }
            default: {
                CoverFragment fragment = this.fragment;
                NavController controller = NavHostFragment.findNavController(fragment);
                Uri secondNavigationUri = fragment.getViewData().getSecondNavigationUri();
                // There is no intent fallback here, so a null second URI throws from checkNotNull.
                Intrinsics.checkNotNull(secondNavigationUri);
                NavOptions navOptionsFadeIn = fragment.fadeInNavOptions;
                if (navOptionsFadeIn == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("fadeInNavOptions");
                    throw null;
                }
                controller.navigate(secondNavigationUri, navOptionsFadeIn);
                return;
            }
        }
    }

    public CoverClickListener(CoverFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}

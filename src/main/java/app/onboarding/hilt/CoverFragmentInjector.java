package app.onboarding.hilt;

import com.elvevo.onboarding.ui.CoverFragment;

/**
 * HiltCoverFragment casts the result of generatedComponent() to this type and calls this once.
 */
public interface CoverFragmentInjector {
    void injectCoverFragment(CoverFragment coverFragment);
}

package app.onboarding.hilt;

import com.elvevo.onboarding.ui.NameFragment;

/**
 * HiltNameFragment casts the result of generatedComponent() to this type and calls it once.
 */
public interface NameFragmentInjector {
    void injectNameFragment(NameFragment nameFragment);
}

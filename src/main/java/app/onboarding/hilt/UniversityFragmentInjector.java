package app.onboarding.hilt;

import com.elvevo.onboarding.ui.UniversityFragment;

/**
 * HiltUniversityFragment casts the result of generatedComponent() to this type and calls it once.
 */
public interface UniversityFragmentInjector {
    void injectUniversityFragment(UniversityFragment universityFragment);
}

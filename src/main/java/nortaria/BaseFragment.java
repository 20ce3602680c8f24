package nortaria;

import app.di.FragmentComponentBase;
import app.di.HiltEntryBottomSheet;

// Hilt base for the subject picker: HiltEntryBottomSheet's setup, injecting the dialog once.
public abstract class BaseFragment extends HiltEntryBottomSheet {

    /**
     * Only NortaRiaFragment may subclass this class, or the cast fails.
     */
    @Override
    protected void inject(FragmentComponentBase component) {
        ((NortaRiaInjector) component).injectDialog((NortaRiaFragment) this);
    }
}

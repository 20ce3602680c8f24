package oxxopay;

import app.di.FragmentComponentBase;
import app.di.HiltEntryFragment;

import com.elvevo.pay.ui.oxxoPay.OXXOPayFragment;

/**
 * HiltEntryFragment's setup for OXXOPayFragment. inject() casts this to OXXOPayFragment, so only
 * that subclass can use it.
 */
public abstract class OXXOPayBaseFragment extends HiltEntryFragment {

    @Override
    protected void inject(FragmentComponentBase component) {
        ((OXXOPayFragmentInjector) component).injectOXXOPayFragment((OXXOPayFragment) this);
    }
}

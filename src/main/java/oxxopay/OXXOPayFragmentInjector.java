package oxxopay;

import com.elvevo.pay.ui.oxxoPay.OXXOPayFragment;

/**
 * The component from OXXOPayBaseFragment.generatedComponent() is cast to this type to inject
 * OXXOPayFragment.
 */
public interface OXXOPayFragmentInjector {

    void injectOXXOPayFragment(OXXOPayFragment fragment);
}

package payment.ui;

import app.di.FragmentComponentBase;
import app.di.HiltEntryFragment;

import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment;

/**
 * HiltEntryFragment's setup for PaymentMethodFragment. inject() casts this to
 * PaymentMethodFragment, so only that subclass can use it.
 */
public abstract class BaseFragment extends HiltEntryFragment {

    @Override
    protected void inject(FragmentComponentBase component) {
        ((PaymentMethodFragmentInjector) component).injectPaymentMethodFragment((PaymentMethodFragment) this);
    }
}

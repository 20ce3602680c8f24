package payment.ui;

import com.elvevo.pay.ui.paymentMethod.PaymentMethodFragment;

/**
 * The component from BaseFragment.generatedComponent() is cast to this type to inject
 * PaymentMethodFragment.
 */
public interface PaymentMethodFragmentInjector {

    void injectPaymentMethodFragment(PaymentMethodFragment fragment);
}

/*
 * Lets the generated component inject a ConfirmationFragment's dependencies.
 */
package app.confirmation;

import com.elvevo.pay.ui.confirmation.ConfirmationFragment;

public interface ConfirmationFragmentInjector {

    void injectConfirmationFragment(ConfirmationFragment fragment);
}

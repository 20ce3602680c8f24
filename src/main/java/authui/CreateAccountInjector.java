/*
 * Called from the base fragment to inject a CreateAccountFragment once.
 */
package authui;

import com.elvevo.auth.ui.CreateAccountFragment;

public interface CreateAccountInjector {
    void injectCreateAccountFragment(CreateAccountFragment createAccountFragment);
}

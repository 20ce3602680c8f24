/*
 * Called from the base fragment to inject a LoginFragment once.
 */
package authui;

import com.elvevo.auth.ui.LoginFragment;

public interface LoginInjector {
    void injectLoginFragment(LoginFragment loginFragment);
}

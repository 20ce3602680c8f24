/*
 * Lets the generated component inject an AnonymousFragment's dependencies.
 */
package app.anonymous;

import com.elvevo.auth.ui.anonymous.AnonymousFragment;

public interface AnonymousFragmentInjector {

    void injectAnonymousFragment(AnonymousFragment fragment);
}

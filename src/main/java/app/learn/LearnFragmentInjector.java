/*
 * Hook through which a generated component injects a learn fragment.
 */
package app.learn;

import com.elvevo.learn.ui.learn.LearnFragment;

//Learn fragment injector
public interface LearnFragmentInjector {
    void injectLearnFragment(LearnFragment fragment);
}

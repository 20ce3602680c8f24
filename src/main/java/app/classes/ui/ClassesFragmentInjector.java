package app.classes.ui;

import com.elvevo.classes.ui.classes.ClassesFragment;

/**
 * The object returned by l() is cast to this, so that component must implement it.
 */
public interface ClassesFragmentInjector {
    void injectClassesFragment(ClassesFragment classesFragment);
}

package app.classes.ui;

import com.elvevo.classes.ui.classes.ClassesFragment;

/**
 * The object returned by generatedComponent() is cast to this, so that component must implement it.
 */
public interface ClassesFragmentInjector {
    void injectClassesFragment(ClassesFragment classesFragment);
}

/*
 * Injection entry point that HiltFragment.injectOnce casts the generated component to.
 */
package lesson;

import com.elvevo.lesson.ui.LessonFragment;

public interface LessonInjector
{
    void injectLessonFragment(LessonFragment fragment);
}

/*
 * Target of the generated component's cast, used to inject an ExamFragment's fields.
 */
package app.exam;

import com.elvevo.exam.ui.exam.ExamFragment;

public interface ExamInjector {
    void injectExamFragment(ExamFragment fragment);
}

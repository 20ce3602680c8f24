/*
 * Declares the one injection method a generated component must provide for QuestionFragment.
 */
package app.question.screen;

import com.elvevo.exam.ui.question.QuestionFragment;

public interface  QuestionFragmentInjector {
  void injectQuestionFragment(QuestionFragment fragmentImpl);
}

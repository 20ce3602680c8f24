package app.question.screen;

import com.elvevo.exam.ui.question.QuestionFragment;

public interface  QuestionFragmentInjector {
  void inject(QuestionFragment fragmentImpl);
}

package observer

import androidx.lifecycle.Observer
import app.question.screen.QuestionStateObserver
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.exam.data.model.ExamState
import com.elvevo.exam.ui.question.QuestionFragment

/**
 * Hands each answer state of the question review to QuestionStateObserver once.
 */
class EventObserver(
    private val fragment: QuestionFragment,
) : Observer<SingleEvent<ExamState>> {

    override fun onChanged(event: SingleEvent<ExamState>) {
        event.runOnce(QuestionStateObserver(fragment))
    }
}

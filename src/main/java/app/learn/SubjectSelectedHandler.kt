/*
 * Callback that passes each selected Subject to the fragment's SubjectViewModel through
 * setSubject, keeping no state of its own.
 */
package app.learn

import com.elvevo.core.data.model.Subject
import com.elvevo.core.ui.subject.SubjectViewModel
import com.elvevo.learn.ui.learn.LearnFragment

class SubjectSelectedHandler(val fragment: LearnFragment) : (Subject) -> Unit {

    override fun invoke(subject: Subject) {
        val model: SubjectViewModel = fragment.subjectViewModel
        model.setSubject(subject)
    }
}

package lesson

import com.elvevo.lesson.ui.LessonFragment

/**
 * Runs once the lesson body has been rendered into the fragment. The lesson screen shows the
 * rendered views as they are, so nothing is left to do here.
 */
class LessonBodyCallback(val fragment: LessonFragment) : () -> Unit {

    override fun invoke() {
    }
}

/*
 * Back-press handler that asks the exam fragment to show its exit dialog, ignoring the callback.
 */
package app.exam

import androidx.activity.OnBackPressedCallback
import com.elvevo.exam.ui.exam.ExamFragment

class ExamBackCallback(
    private val fragment: ExamFragment,
) : (OnBackPressedCallback) -> Unit {

    override fun invoke(callback: OnBackPressedCallback) {
        fragment.showExitDialog()
    }
}

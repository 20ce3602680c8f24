package lesson

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.NavHostFragment
import com.elvevo.lesson.ui.LessonFragment

class BackPressedCallback(private val fragment: LessonFragment) : (OnBackPressedCallback) -> Unit {

    /**
     * Back press leaves the lesson by navigating up, like the toolbar's back arrow.
     */
    override fun invoke(callback: OnBackPressedCallback) {
        NavHostFragment.findNavController(fragment).navigateUp()
    }
}

package app.classes.ui

import com.elvevo.classes.ui.classes.ClassesFragment
import com.elvevo.core.data.model.Season
import com.google.firebase.auth.FirebaseAuth

/**
 * Runs once for a season picked in the season sheet: shows it and listens to its classes instead
 * of the previous season's.
 */
class ClassesEventHandler(private val fragment: ClassesFragment) : (Season) -> Unit {
    override fun invoke(season: Season) {
        fragment.classesViewModel.run {
            mutableSeason.value = season
            // The subjects cached by the first load are reused.
            fetchClasses(FirebaseAuth.getInstance().currentUser?.uid ?: "", subjects)
        }
    }
}

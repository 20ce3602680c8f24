package app.classes.ui

import com.elvevo.classes.ui.classes.ClassesViewModel
import com.elvevo.core.data.model.LoadingState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Shows the live season (or the newest one) and starts listening to its classes.
 */
suspend fun ClassesViewModel.loadLiveSeasonClasses() {
    loadingState.postValue(LoadingState.OnLoading)
    val liveSeason = seasonRepository.loadCurrentLiveSeason()
    // Set on the main thread before the listener starts, since the listener reads the season.
    // Without any season it stays unset and the listener finds no classes.
    withContext(Dispatchers.Main) {
        liveSeason?.let { mutableSeason.value = it }
    }
    fetchClasses(FirebaseAuth.getInstance().currentUser?.uid ?: "", loadSubjects())
}

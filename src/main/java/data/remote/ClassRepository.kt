package data.remote

import com.elvevo.core.data.model.Media
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import preferences.PreferencesRepository

/**
 * Holds the Firestore instance and preferences that the class listeners query.
 */
class ClassRepository(
    var preferencesRepo: PreferencesRepository,
    val firestore: FirebaseFirestore,
) {

    /**
     * The class document as it changes (null while it does not exist), until the collector stops.
     */
    fun listenToClass(classId: String): Flow<Media?> =
        channelFlow { ClassListenerCoroutine(this, this@ClassRepository, classId).listen() }

    /**
     * The season's classes for the stored course, ordered by date, as they change, until the
     * collector stops.
     */
    fun listenToClasses(season: String): Flow<List<Media>> =
        channelFlow { ClassesListenerCoroutine(this, this@ClassRepository, season).listen() }
}

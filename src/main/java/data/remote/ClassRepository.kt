package data.remote

import com.google.firebase.firestore.FirebaseFirestore
import preferences.PreferencesRepository

/**
 * Holds the Firestore instance and preferences that the class listeners query.
 */
class ClassRepository(
    var preferencesRepo: PreferencesRepository,
    val firestore: FirebaseFirestore,
)

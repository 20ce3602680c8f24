package com.elvevo.legacy.ui.base

import android.content.Context
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import data.FirestoreDataManager
import preferences.PreferencesRepository

/**
 * What the legacy presenters read and write: Firestore, the legacy exam paths and the app's
 * "elvevo_universidades" preferences.
 */
class DataSource(context: Context) {

    @JvmField
    val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

    @JvmField
    val dataManager = FirestoreDataManager()

    @JvmField
    val preferences =
        PreferencesRepository(context.getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE))

    fun getCourse(courseId: String): DocumentReference =
        firestore.collection("courses").document(courseId)

    /**
     * A user's saved exam results, beside their schools, subscriptions, notes and orders.
     */
    fun getResultsCollection(uid: String): CollectionReference =
        firestore.collection("users").document(uid).collection("results")
}

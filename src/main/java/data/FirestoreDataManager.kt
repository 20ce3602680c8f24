/*
 * Builds Firestore references from the default instance on every call. document is an alias of
 * questionReference, and both resolve an id under the questions collection.
 */
package data

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

/**
 * The Firestore paths the legacy exams load from.
 */
class FirestoreDataManager {

    fun db(): FirebaseFirestore = FirebaseFirestore.getInstance()

    fun collection(name: String): CollectionReference = db().collection(name)

    fun questionReference(questionId: String): DocumentReference = collection("questions").document(questionId)

    fun document(questionId: String): DocumentReference = questionReference(questionId)
}

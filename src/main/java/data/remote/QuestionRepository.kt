/*
 * Fetches one question document by id and maps it to a Question.
 */
package data.remote

import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Question
import kotlinx.coroutines.tasks.await

class QuestionRepository(private val firestore: FirebaseFirestore) {

    suspend fun loadQuestion(questionId: String): Question? {
        // Any exception is printed and turned into null, so callers cannot tell a failure from a
        // missing document.
        return try {
            val doc = firestore.collection("questions").document(questionId).get().await()
            doc.toObject(Question::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}

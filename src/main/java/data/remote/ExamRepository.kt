package data.remote

import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Exam
import preferences.PreferencesRepository

class ExamRepository(
    private var preferencesRepo: PreferencesRepository
) {
    /**
     * Without a selected course in preferences, the default argument throws.
     */
    fun examReference(
        examId: String,
        courseId: String = preferencesRepo.courseId!!
    ): DocumentReference {
        return FirebaseFirestore.getInstance()
            .collection("courses")
            .document(courseId)
            .collection("exams")
            .document(examId)
    }

    suspend fun loadExam(examId: String): Exam? {
        return try {
            // Built inside the try, so a missing current course yields null rather than a crash.
            examReference(examId)
                .get()
                .await()
                .let { it.toObject(Exam::class.java) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * On sign-out: signs the account out and forgets the stored course, subject, plan and saved
     * exam progress, so the next start begins as a new free user.
     */
    fun clear() {
        FirebaseAuth.getInstance().signOut()
        preferencesRepo.sharedPreferences.edit().clear().apply()
    }
}

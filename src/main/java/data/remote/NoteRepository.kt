/*
 * Reads and writes the signed-in user's notes under users/{uid}/notes in Firestore: single loads,
 * creates, partial updates, a one-off list per lesson and a live flow per lesson. Every path goes
 * through notesReference. The suspend calls catch failures and report them as null, false or an
 * empty list, while the flow hands its work to LessonNotesFlow.
 */
package data.remote

import kotlinx.coroutines.tasks.await
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.elvevo.core.data.model.Note
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow

class NoteRepository(
    private val firestore: FirebaseFirestore
) {
    /**
     * With no signed-in user the !! throws. The suspend methods below catch that, but the live
     * flow, which reaches this through LessonNotesFlow, does not.
     */
    fun notesReference(
        userId: String = FirebaseAuth.getInstance().currentUser?.uid!!
    ): CollectionReference = firestore
        .collection("users")
        .document(userId)
        .collection("notes")

    suspend fun loadNote(noteId: String): Note? {
        return try {
            notesReference()
                .document(noteId)
                .get()
                .await()
                .toObject(Note::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun saveNote(note: Note): Boolean {
        return try {
            note.apply {
                // Each call replaces the note's id with a freshly generated one, so saving the
                // same Note twice makes two documents. The caller's object also keeps the new id
                // even if the write then fails.
                id = notesReference().document().id
            }
            notesReference()
                .document(note.id)
                .set(note)
                .await()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Changes only the given fields. Firestore rejects an update on a missing document, which
     * surfaces here as false.
     */
    suspend fun updateNote(noteId: String, fields: Map<String, Any?>): Boolean {
        return try {
            notesReference()
                .document(noteId)
                .update(fields)
                .await()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The lesson's notes, newest first; a failed read, or no signed-in user, gives an empty list.
     */
    suspend fun getNotes(lessonId: String): List<Note> {
        return try {
            notesReference()
                .whereEqualTo("lessonId", lessonId)
                .orderBy(FieldPath.of("timestamp"), Query.Direction.DESCENDING)
                .get()
                .await()
                .toObjects(Note::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * The lesson's notes, newest first, sent again on every change until the collector stops.
     */
    fun flow(lessonId: String): Flow<List<Note>> =
        channelFlow { LessonNotesFlow(this@NoteRepository, lessonId).collectNotes(this) }
}

/*
 * Loads an exam's questions from Firestore one document at a time, and then lets the caller step
 * through them by position. Each fetch starts only after the previous one has succeeded or failed.
 * When enough questions are collected or the id list runs out, it calls the callback's startExam.
 * Missing documents and failed fetches are logged to Crashlytics and skipped, so fewer questions
 * can load than ids were given. The exam passes through a Parcel by writing its fields in a fixed
 * order that CREATOR reads back in the same order.
 */
package exam

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.firebase.firestore.DocumentSnapshot
import data.FirestoreDataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.android.gms.tasks.TaskExecutors

open class Exam(
        open var id: String? = null,
        open var length: Int = 10,
        open var index: Int = 0,
        open var isRandom: Boolean = true,
        open var questions: ArrayList<Question> = ArrayList(),
        open var type: String? = null
) : Parcelable {

    var callback: ExamCallback? = null

    val firestore: FirestoreDataManager = FirestoreDataManager()

    /**
     * A found question is added with its answers shuffled, and a missing document is only logged.
     * Both branches continue the chain, so startExam is still reached.
     */
    private fun onQuestionLoaded(index: Int, questionIds: ArrayList<String>, snapshot: DocumentSnapshot) {
        if (snapshot.exists()) {
            val question = snapshot.toObject(Question::class.java)!!
            question.shuffleAnswers()
            this.questions.add(question)
            loadNextQuestion(index, questionIds)
        } else {
            FirebaseCrashlytics.getInstance().recordException(NullPointerException("Question with id ${snapshot.id} was not found"))
            loadNextQuestion(index, questionIds)
        }
    }

    /**
     * A failed fetch is handled like a missing document: the chain moves on to the next id instead
     * of stopping.
     */
    private fun onQuestionFailed(index: Int, questionIds: ArrayList<String>, exception: Exception) {
        FirebaseCrashlytics.getInstance().recordException(exception)
        loadNextQuestion(index, questionIds)
    }

    /**
     * Here this only tags later Crashlytics reports with the id and type, and only when they are
     * non-null. It fetches nothing.
     */
    open fun downloadExam() {
        id?.let { FirebaseCrashlytics.getInstance().setCustomKey("examId", it) }
        type?.let { FirebaseCrashlytics.getInstance().setCustomKey("examType", it) }
    }

    /**
     * Starts the sequential load at id 0, so questionIds must not be empty. Loaded questions are
     * appended to the existing list, which is not cleared first.
     */
    fun downloadQuestions(questionIds: ArrayList<String>) {
        id?.let { FirebaseCrashlytics.getInstance().setCustomKey("examId", it) }
        type?.let { FirebaseCrashlytics.getInstance().setCustomKey("examType", it) }
        loadQuestionsBy(0, questionIds)
    }

    /**
     * Both listeners run on the main thread, so list updates and the startExam call happen there.
     */
    private fun loadQuestionsBy(index: Int, questionIds: ArrayList<String>) {
        firestore.questionReference(questionIds[index]).get().addOnSuccessListener(TaskExecutors.MAIN_THREAD) { onQuestionLoaded(index, questionIds, it) }.addOnFailureListener(TaskExecutors.MAIN_THREAD) { onQuestionFailed(index, questionIds, it) }
    }

    /**
     * Example: length 10 with 15 ids, two of them missing. After id 11 is handled, 10 questions
     * are loaded and startExam fires. With 6 ids, the check 5+1<6 fails after the last id, so
     * startExam fires with at most 6 questions.
     */
    private fun loadNextQuestion(index: Int, questionIds: ArrayList<String>) {
        if (this.questions.size < this.length && index + 1 < questionIds.size) {
            loadQuestionsBy(index + 1, questionIds)
        } else {
            this.callback?.startExam()
        }
    }

    val numberOfQuestions get() = questions.size
    /**
     * Throws when index is outside questions. The methods below do not clamp index, so callers
     * must keep it within 0 until numberOfQuestions.
     */
    val question get() = questions[index]
    // true when at least one question is loaded
    fun hasQuestions() = questions.size > 0
    fun nextQuestion() {
        this.index += 1
    }

    fun previousQuestion() {
        this.index -= 1
    }

    /**
     * Parcelable implementation
     */


    override fun describeContents() = 0

    /**
     * callback and firestore are not written, so a restored exam has no callback until one is set.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeInt(length)
        out.writeInt(index)
        out.writeInt(if (isRandom) 1 else 0)
        val size = this.questions.size
        out.writeInt(size)
        for (i in 0 until size) {
            this.questions[i].writeToParcel(out, flags)
        }
        out.writeString(type)
    }

    interface ExamCallback {
        fun startExam()
        fun errorDownloadingExam(message: String = "No encontramos preguntas para este examen\n(╯°□°）╯︵ ┻━┻")
    }

    companion object {
        @JvmField
        val CREATOR: Creator<Exam> = object : Creator<Exam> {
            override fun createFromParcel(parcel: Parcel): Exam {
                val id = parcel.readString()
                val length = parcel.readInt()
                val index = parcel.readInt()
                val isRandom = parcel.readInt() != 0
                // This count decides how many Question entries are read before type. It must match
                // the size written above, or every later read shifts.
                val size = parcel.readInt()
                val questions = ArrayList<Question>(size)
                for (i in 0 until size) {
                    questions.add(Question.CREATOR.createFromParcel(parcel))
                }
                val type = parcel.readString()
                return Exam(id, length, index, isRandom, questions, type)
            }

            override fun newArray(size: Int): Array<Exam?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Builds a simulation exam by fetching a simulation document and then, subject by subject, that
 * subject's exam document and a set number of its question documents into questions. downloadExam
 * picks the simulation and assignSimulation resets the running state. nextSubject and
 * loadQuestionsBy then chain through task completion listeners, so each step starts the next and
 * nothing blocks. subjectIndex, length, numberOfQuestionsForSubject and firstChunkCount are shared
 * by these listeners across fetches. The outcome goes out through callback, as startExam once the
 * last subject is done or as errorDownloadingExam on a failed fetch, and only identity, counters
 * and loaded questions survive a Parcel round trip.
 */
package exam

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot

class SimulationExam : Exam {
    /**
     * Path key of the simulation document; when null, downloadExam instead takes the first
     * document of the collection named by courseId.
     */
    private var simulationId: String?
    private val courseId: String
    /**
     * Kept equal to simulationId by both the constructor and assignSimulation.
     */
    override var id: String?
    override var length: Int
    override var index: Int
    override var isRandom: Boolean
    /**
     * Grows as question fetches succeed, so in a parallel batch its order follows completion order
     * rather than the shuffled id order.
     */
    override var questions: ArrayList<Question>
    /**
     * Always "simulation" after construction, whatever argument is passed in.
     */
    override var type: String?

    var subjectIndex = 0
    /**
     * Maps each subject's exam document id to how many questions to take from it; subjectIndex
     * walks its keys and values in the map's iteration order.
     */
    var subjectExams: HashMap<String, Long>? = null
    /**
     * Quota of the subject now loading, which is also the size of its parallel first batch.
     */
    var numberOfQuestionsForSubject = 0
    /**
     * Counts completions, successful or not, of the current subject's first batch.
     */
    var firstChunkCount = 0

    /**
     * The id and type arguments are not stored: id takes simulationId and type is fixed, so values
     * read back from a parcel land the same way.
     */
    constructor(
        courseId: String,
        simulationId: String? = null,
        id: String? = null,
        length: Int = 10,
        index: Int = 0,
        isRandom: Boolean = true,
        questions: ArrayList<Question> = ArrayList(),
        type: String? = null
    ) {
        this.courseId = courseId
        this.simulationId = simulationId
        this.id = simulationId
        this.length = length
        this.index = index
        this.isRandom = isRandom
        this.questions = questions
        this.type = "simulation"
    }

    /**
     * subjectIndex starts at -1 so the first nextSubject call moves it to 0, and length starts at
     * 0 so it becomes the sum of the quotas added so far. A null questions map throws.
     */
    private fun assignSimulation(simulation: Simulation) {
        simulationId = simulation.id
        id = simulationId
        subjectExams = simulation.questions!!
        subjectIndex = -1
        length = 0
        nextSubject()
    }

    /**
     * questionNumber is the last index tried, so the next try is questionNumber + 1; with 5 ids
     * and questionNumber 4 no id is left and the subject ends.
     */
    private fun loadNextQuestion(
        questionNumber: Int,
        questionIds: ArrayList<String>
    ) {
        // Questions are still short of the running total and ids are left, so the next id in this
        // subject's list is tried, one fetch at a time.
        if (questions.size < length && questionNumber + 1 < questionIds.size) {
            loadQuestionsBy(questionNumber + 1, questionIds, false)
        } else {
            // This subject is filled or out of ids, so move to the next one. After the last, the
            // exam can start.
            if (subjectIndex + 1 < subjectExams!!.size) {
                nextSubject()
            } else {
                callback?.startExam()
            }
        }
    }

    /**
     * Fetches the question at the path questionIds[questionNumber] and adds it, with answers
     * shuffled. A failure, a null result or a missing document adds nothing but moves on just as a
     * success does.
     */
    private fun loadQuestionsBy(
        questionNumber: Int,
        questionIds: ArrayList<String>,
        inFirstChunk: Boolean
    ) {
        firestore.document(questionIds[questionNumber])
            .get().addOnCompleteListener { task: Task<DocumentSnapshot> ->
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "questionId",
                    questionIds[questionNumber]
                )

                // inFirstChunk marks a fetch from the parallel first batch. Each of its completions
                // is counted here, including failures.
                if (inFirstChunk) {
                    firstChunkCount++
                }
                // Only the completion that brings the count up to the quota sees true. Example:
                // quota 3 with one failed fetch; on the third completion questions is one short of
                // length, so loadNextQuestion(2, ids) tries id 3 next.
                val firstChunkDone: Boolean = firstChunkCount == numberOfQuestionsForSubject
                // Compared with the running total, so a shortfall in this subject is made up from
                // its remaining ids.
                val moreQuestionsNeeded: Boolean = questions.size < length

                if (task.getException() != null) {
                    FirebaseCrashlytics.getInstance().recordException(task.getException()!!)
                    // Sequential fetches continue from this index; first-batch fetches do nothing
                    // unless they are the batch's last completion.
                    if (!inFirstChunk) {
                        loadNextQuestion(questionNumber, questionIds)
                    } else if (inFirstChunk && firstChunkDone && moreQuestionsNeeded) {
                        // Resumes after the batch's last index, because ids 0 to quota - 1 were
                        // all already requested.
                        loadNextQuestion(numberOfQuestionsForSubject - 1, questionIds)
                    }
                    return@addOnCompleteListener
                }

                val documentSnapshot: DocumentSnapshot? = task.getResult()
                if (documentSnapshot == null) {
                    if (!inFirstChunk) {
                        loadNextQuestion(questionNumber, questionIds)
                    } else if (inFirstChunk && firstChunkDone && moreQuestionsNeeded) {
                        loadNextQuestion(numberOfQuestionsForSubject - 1, questionIds)
                    }
                    return@addOnCompleteListener
                }

                if (!task.getResult().exists()) {
                    if (!inFirstChunk) {
                        loadNextQuestion(questionNumber, questionIds)
                    } else if (inFirstChunk && firstChunkDone && moreQuestionsNeeded) {
                        loadNextQuestion(numberOfQuestionsForSubject - 1, questionIds)
                    }
                    return@addOnCompleteListener
                }

                // The !! means a null mapping throws inside the listener.
                val question: Question? =
                    task.getResult().toObject(Question::class.java)
                question!!.shuffleAnswers()
                questions.add(question)
                if (!inFirstChunk) {
                    loadNextQuestion(questionNumber, questionIds)
                } else if (inFirstChunk && firstChunkDone && moreQuestionsNeeded) {
                    loadNextQuestion(numberOfQuestionsForSubject - 1, questionIds)
                }
            }
    }

    /**
     * Copies of the map's keys and values share one iteration order while the map is unchanged, so
     * the key and the value at subjectIndex belong together.
     */
    private fun nextSubject() {
        subjectIndex++
        val subjectIds: MutableList<String?> = ArrayList<String?>(subjectExams!!.keys)
        val id = subjectIds[subjectIndex]
        numberOfQuestionsForSubject =
            ArrayList<Long?>(subjectExams!!.values)[subjectIndex]!!.toInt()
        // Example: quotas 3 then 2 give a length of 3 during the first subject and 5 during the
        // second.
        length += numberOfQuestionsForSubject
        firestore.db().collection("courses")
            .document(courseId)
            .collection("exams")
            .document(id!!)
            .get().addOnCompleteListener { task: Task<DocumentSnapshot> ->
                if (!task.isSuccessful()) {
                    if (callback != null) {
                        callback!!.errorDownloadingExam()
                    }
                    return@addOnCompleteListener
                }

                val documentSnapshot: DocumentSnapshot? = task.getResult()
                // questionIds holds the document paths passed to loadQuestionsBy; a missing field
                // reports an error and stops this subject.
                val questionIds = documentSnapshot!!.get(
                    "questionIds",
                    DocumentSnapshot.ServerTimestampBehavior.NONE
                ) as ArrayList<String>? ?: run { callback?.errorDownloadingExam(); return@addOnCompleteListener }

                // Shuffled so that the first quota ids, all fetched at once, form a random pick of
                // the subject's questions.
                questionIds.shuffle()
                // Reset before starting, since a count left from the previous subject's batch
                // would reach the new quota at the wrong time.
                firstChunkCount = 0
                // All first-batch fetches start together; their listeners then decide, through
                // firstChunkCount, when to switch to one-at-a-time loading.
                for (i in 0..<numberOfQuestionsForSubject) {
                    loadQuestionsBy(i, questionIds, true)
                }
            }
    }

    /**
     * Picks the simulation either by id from the course's simulation subcollection or, with no id,
     * as the first document of the collection named by courseId. Every failure path calls
     * errorDownloadingExam and a found document goes to assignSimulation.
     */
    override fun downloadExam() {
        if (simulationId != null) {
            firestore.db().collection("courses")
                .document(courseId)
                .collection("simulation")
                .document(simulationId!!)
                .get().addOnCompleteListener { task: Task<DocumentSnapshot> ->
                    if (!task.isSuccessful() || task.getResult() == null) {
                        if (callback != null) {
                            callback!!.errorDownloadingExam()
                        }
                        return@addOnCompleteListener
                    }

                    if (!task.getResult()!!.exists()) {
                        if (callback != null) {
                            callback!!.errorDownloadingExam()
                        }
                        return@addOnCompleteListener
                    }

                    val document: DocumentSnapshot = task.getResult()!!
                    val simulation: Simulation? = document.toObject(Simulation::class.java)

                    assignSimulation(simulation!!)
                }
        } else {
            firestore.collection(courseId)
                .limit(1) // Download only one simulation
                .get().addOnCompleteListener { task: Task<QuerySnapshot> ->
                    if (!task.isSuccessful()) {
                        if (callback != null) {
                            callback!!.errorDownloadingExam()
                        }
                        return@addOnCompleteListener
                    }
                    if (task.getResult()!!.getDocuments()
                            .size == 0
                    ) {
                        // Logged as a non-fatal so an empty collection shows up in Crashlytics
                        // before the error callback.
                        FirebaseCrashlytics.getInstance()
                            .recordException(NullPointerException("No simulation found"))

                        if (callback != null) {
                            callback!!.errorDownloadingExam()
                        }
                        return@addOnCompleteListener
                    }

                    val document: DocumentSnapshot = task.getResult()!!
                        .getDocuments()[0]
                    val simulation: Simulation? = document.toObject(Simulation::class.java)
                    assignSimulation(simulation!!)
                }
        }
    }

    /**
     * Field order here must match the reads in CREATOR, and the question count is written first so
     * the reader knows how many questions to rebuild. subjectExams, subjectIndex and the chunk
     * counters are not written.
     */
    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(courseId)
        parcel.writeString(simulationId)
        parcel.writeString(id)
        parcel.writeInt(length)
        parcel.writeInt(index)
        // Written as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(if (isRandom) 1 else 0)
        parcel.writeInt(questions.size)
        for (question in questions) {
            question.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SimulationExam?> = object : Parcelable.Creator<SimulationExam?> {
            override fun createFromParcel(parcel: Parcel): SimulationExam? {
                // Read in the same order as written; a null courseId makes the !! below throw.
                val courseId: String? = parcel.readString()
                val simulationId: String? = parcel.readString()
                val id: String? = parcel.readString()
                val length: Int = parcel.readInt()
                val index: Int = parcel.readInt()
                val isRandom: Boolean = parcel.readInt() != 0
                val size = parcel.readInt()

                val questions = ArrayList<Question>(size)
                for (i in 0..<size) {
                    // Each question reads exactly what its own writeToParcel wrote, which keeps
                    // the type string that follows aligned.
                    questions.add(Question.CREATOR.createFromParcel(parcel))
                }

                val type: String? = parcel.readString()

                return SimulationExam(
                    courseId!!,
                    simulationId,
                    id,
                    length,
                    index,
                    isRandom,
                    questions,
                    type
                )
            }

            override fun newArray(size: Int): Array<SimulationExam?> {
                return arrayOfNulls<SimulationExam>(size)
            }
        }
    }
}

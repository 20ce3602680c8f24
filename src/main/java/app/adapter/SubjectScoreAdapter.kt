/*
 * Shows one row per subject with how many of its questions were answered correctly, as an n/total
 * label and a bar whose width is that share of the screen. subjects maps a subject id to its
 * questions, and bind turns a row position into the id and list at that index in the map's sorted
 * key order. After filling in the score and the bar, bind requests the subject's document from the
 * Firestore "subjects" collection and hands the result to SubjectSnapshotListener. The row count
 * follows the map's size.
 */
package app.adapter

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.ixsalio.android.guiaunamvg.R

import exam.Question as QuizQuestion
import exam.Subject2 as ExamSubject

import java.util.TreeMap

import kotlin.math.roundToInt

import loader.SubjectSnapshotListener

import ui.base.BaseViewHolder

class SubjectScoreAdapter(
    val context: Context,
    val listener: OnSubjectClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * A TreeMap, so rows are ordered by subject id and not by insertion order.
     */
    var subjects: TreeMap<String, ArrayList<QuizQuestion>> = TreeMap()

    inner class SubjectScoreViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val itemRoot: View = itemView.findViewById(R.id.vRoot)
        val icon: ImageView = itemView.findViewById(R.id.vSubjectIcon)
        val subjectName: AppCompatTextView = itemView.findViewById(R.id.ttSubject)
        val scoreText: AppCompatTextView = itemView.findViewById(R.id.ttScore)
        val barFill: View = itemView.findViewById(R.id.vBarFill)

        override fun bindContent() {}

        override fun bind(position: Int) {
            // Keys and values are copied into lists on every bind. Both lists follow the same
            // sorted order, so the same index pairs each id with its own questions.
            val subjectId: String = ArrayList(subjects.keys)[position]
            val questions: ArrayList<QuizQuestion> = ArrayList(subjects.values)[position]

            var correctCount = 0
            for (question in questions) {
                if (question.isCorrect()) {
                    correctCount++
                }
            }

            @Suppress("DefaultLocale")
            val scoreLabelFormat = java.lang.String.format("%s/%s", correctCount, questions.size)
            scoreText.text = scoreLabelFormat

            // Calculate bar width
            val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val metrics = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(metrics)
            val fullWidth: Int = metrics.widthPixels

            // Takes 104 dp off the bar's track, converted to pixels with the system density.
            val paddingPx: Int = Math.round(104 * Resources.getSystem().displayMetrics.density)
            val availableWidth = fullWidth - paddingPx
            // The bar width is the correct share of the remaining width. On a 1080 px screen at
            // density 3, the padding is 312 px, which leaves 768 px, and 3 of 4 correct gives 576
            // px.
            val fillWidth = (availableWidth.toDouble() * correctCount / questions.size).roundToInt()

            val fillParams = RelativeLayout.LayoutParams(fillWidth, RelativeLayout.LayoutParams.MATCH_PARENT)
            barFill.layoutParams = fillParams

            // Load subject info
            val firestore: FirebaseFirestore = FirebaseFirestore.getInstance()

            val settings = FirebaseFirestoreSettings.Builder().build()
            firestore.firestoreSettings = settings

            // The document is fetched again on every bind. Completion, whether it succeeds or
            // fails, goes to SubjectSnapshotListener, which is given this holder, the adapter and
            // the row's questions.
            firestore.collection("subjects").document(subjectId).get()
                .addOnCompleteListener(SubjectSnapshotListener(this, this@SubjectScoreAdapter, questions))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_subject_score, parent, false)
        return SubjectScoreViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = subjects.size

    interface OnSubjectClickListener {
        fun onSubjectClick(questions: ArrayList<QuizQuestion>, subject: ExamSubject)
    }

    companion object {
        const val ZERO: Int = 0
    }
}

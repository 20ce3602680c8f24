package loader

import app.adapter.SubjectQuestionsClickListener
import app.adapter.SubjectScoreAdapter
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.ixsalio.android.guiaunamvg.R
import exam.Question
import exam.Subject2
import util.ColorResources

/**
 * Fills a subject score row from its subjects/{id} document: name, icon on the subject's colour,
 * and a click that opens the subject's questions.
 */
class SubjectSnapshotListener(
    val holder: SubjectScoreAdapter.SubjectScoreViewHolder,
    val adapter: SubjectScoreAdapter,
    val questions: ArrayList<Question>
) : OnCompleteListener<DocumentSnapshot> {

    override fun onComplete(task: Task<DocumentSnapshot>) {
        // A failed read or a missing subject leaves the row without name, icon or click.
        if (!task.isSuccessful) return
        val subject = task.result?.toObject(Subject2::class.java) ?: return
        holder.subjectName.text = subject.name
        holder.icon.setBackgroundResource(subject.colorPack.getCircleResource())
        Glide.with(adapter.context).load(subject.icon).into(holder.icon)
        ColorResources.tintImage(adapter.context, holder.icon, R.color.white)
        holder.itemRoot.setOnClickListener(SubjectQuestionsClickListener(adapter, questions, subject))
    }
}

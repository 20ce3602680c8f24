/*
 * Shows a list of quiz questions, one row per entry in questions, with the question's first text
 * element as the title and a check or cross icon for whether it was answered correctly.
 * onCreateViewHolder inflates layoutRes, and onBindViewHolder passes the position to
 * QuestionViewHolder.bind, which reads that question from the shared questions list. bind also
 * wires a row click to a QuestionClickListener built with this adapter, the question and its
 * position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.ixsalio.android.guiaunamvg.R

import exam.Element2 as QuestionElement
import exam.Question as QuizQuestion

import ui.base.BaseViewHolder

import util.ColorResources

class QuestionAdapter(
    val context: Context,
    val listener: OnQuestionClickListener
) : RecyclerView.Adapter<BaseViewHolder>() {

    var questions: ArrayList<QuizQuestion> = ArrayList()
    /**
     * Read each time a row view is inflated, so a new value only applies to rows created after it
     * is set.
     */
    var layoutRes: Int = R.layout.item_question

    inner class QuestionViewHolder(itemView: View) : BaseViewHolder(itemView) {
        val itemRoot: View = itemView.findViewById(R.id.vRoot)
        val title: AppCompatTextView = itemView.findViewById(R.id.ttTitle)
        val image: ImageView = itemView.findViewById(R.id.imgQuestion)

        override fun bindContent() {}

        override fun bind(position: Int) {
            val question: QuizQuestion = questions[position]
            // Requires the question's first element to be a QuestionElement, because the cast
            // throws for any other type at index 0.
            title.text = (question.question[0] as QuestionElement).body

            // Display correct/incorrect indicator
            if (question.isCorrect()) {
                image.setImageResource(R.drawable.circle_check)
                ColorResources.tintImage(context, image, R.color.cyan)
            } else {
                image.setImageResource(R.drawable.circle_cross)
                ColorResources.tintImage(context, image, R.color.red)
            }

            // A new listener is attached on every bind, so a recycled row reports the question now
            // at this position and not the one it showed before.
            itemRoot.setOnClickListener(QuestionClickListener(this@QuestionAdapter, question, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        return QuestionViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int = questions.size

    interface OnQuestionClickListener {
        fun onItemClick(question: QuizQuestion, index: Int)
    }
}

/*
 * Holds an inflated question-row binding so ContentAdapter can fill its views.
 */
package app.results

import androidx.recyclerview.widget.RecyclerView
import app.results.databinding.ItemQuestionBinding

class QuestionViewHolder(val binding: ItemQuestionBinding) : RecyclerView.ViewHolder(binding.root)

/*
 * Shows subjects in a RecyclerView, one row per subject with its name and a Glide-loaded icon, and
 * calls onItemClick with a row's subject when the row is clicked. ListAdapter compares each
 * submitted list with the previous one through SubjectDiffCallback, so only rows that changed are
 * bound again.
 */
package nortaria

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.anonymous.AnonymousClickListener
import com.bumptech.glide.Glide
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Subject
import list.binding.LabelIconItemBinding

/**
 * The subjects of the picker, one row each with the subject's icon and name.
 */
class SubjectAdapter(
    val onItemClick: (Subject) -> Unit,
) : ListAdapter<Subject, SubjectAdapter.SubjectViewHolder>(SubjectDiffCallback) {

    class SubjectViewHolder(val binding: LabelIconItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubjectViewHolder {
        /**
         * The RecyclerView adds the row itself, so it is inflated with attachToParent false.
         */
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_subject, parent, false)
        return SubjectViewHolder(LabelIconItemBinding.bind(view))
    }

    override fun onBindViewHolder(holder: SubjectViewHolder, position: Int) {
        val subject = getItem(position)
        holder.binding.tvLabel.text = subject.name
        Glide.with(holder.binding.vIcon).load(subject.icon).into(holder.binding.vIcon)
        // The listener is replaced on every bind, so a recycled row reports the subject it shows
        // now and not the one it showed before.
        holder.binding.root.setOnClickListener(AnonymousClickListener(onItemClick, subject))
    }

    object SubjectDiffCallback : DiffUtil.ItemCallback<Subject>() {
        /**
         * Rows with the same id count as the same item even if other fields differ.
         * areContentsTheSame then decides whether that row is bound again.
         */
        override fun areItemsTheSame(oldItem: Subject, newItem: Subject): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Subject, newItem: Subject): Boolean {
            // Uses Subject's equals. The row is bound again only when this returns false.
            return oldItem == newItem
        }
    }
}

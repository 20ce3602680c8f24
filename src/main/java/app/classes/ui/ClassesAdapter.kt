package app.classes.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvevo.core.data.model.Note
import com.elvevo.notes.databinding.ItemNoteBinding
import notes.NoteViewHolder

/**
 * One list adapter for the classes (view type 0) and the notes. Every row uses the one view type
 * given here: 1 (all the user's notes) and 2 (the notes of one lesson) show note rows, each with
 * its lesson title and text. onClick receives the tapped item.
 */
class ClassesAdapter(
    private val onClick: (Nothing) -> Unit,
    private val viewType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(ItemDiff) {

    override fun getItemViewType(position: Int): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoteViewHolder(ItemNoteBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is NoteViewHolder && item is Note) {
            holder.binding.ttTitle.text = item.lessonTitle
            holder.binding.ttText.text = item.text
            // Replaced on every bind, so a recycled row reports the note it now shows.
            holder.binding.root.setOnClickListener {
                (onClick as (Note) -> Unit)(item)
            }
        }
    }

    /**
     * Notes are the same item when their ids match; any row redraws when its item changed.
     */
    object ItemDiff : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
            if (oldItem is Note && newItem is Note) oldItem.id == newItem.id else oldItem == newItem

        @Suppress("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}

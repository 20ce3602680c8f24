package app.classes.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elvevo.core.data.model.Media
import com.elvevo.core.data.model.Note
import com.elvevo.notes.databinding.ItemNoteBinding
import com.ixsalio.android.guiaunamvg.databinding.ItemClassBinding
import notes.NoteViewHolder

/**
 * One adapter for three lists, picked by viewType: 0 the season's classes (Media cards), 1 the
 * notes screen and 2 the notes sheet (Note rows). onClick gets the tapped item, so its parameter
 * type must match the list's items.
 */
class ClassesAdapter(
    private val onClick: (Nothing) -> Unit,
    private val viewType: Int
) : ListAdapter<Any, RecyclerView.ViewHolder>(ClassesDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) {
            ClassViewHolder(ItemClassBinding.inflate(inflater, parent, false))
        } else {
            NoteViewHolder(ItemNoteBinding.inflate(inflater, parent, false))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is ClassViewHolder -> holder.bind(item as Media)
            is NoteViewHolder -> {
                val note = item as Note
                holder.binding.ttTitle.text = note.lessonTitle
                holder.binding.ttText.text = note.text
            }
        }
        // The listener is replaced on each bind, so a recycled row reports its current item.
        holder.itemView.setOnClickListener { (onClick as (Any) -> Unit)(item) }
    }
}

/*
 * Holds a note row's binding for RecyclerView, and VIEW_TYPE 0 identifies this row type.
 */
package notes

import androidx.recyclerview.widget.RecyclerView
import com.elvevo.notes.databinding.ItemNoteBinding

class NoteViewHolder(val binding: ItemNoteBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}

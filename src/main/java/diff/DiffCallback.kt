package diff

import androidx.recyclerview.widget.DiffUtil
import com.elvevo.core.data.model.Course

/**
 * List diff for the adapters; kind picks the item type. Kind 1 compares courses: the same id is
 * the same item, and equal fields mean the same content.
 */
class DiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        1 -> (oldItem as Course).id == (newItem as Course).id
        else -> oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

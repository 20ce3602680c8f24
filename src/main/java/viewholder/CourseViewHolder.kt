package viewholder

import androidx.recyclerview.widget.RecyclerView
import bindings.IconTextBinding

/**
 * Row of the university list (item_university).
 */
class CourseViewHolder(val binding: IconTextBinding) : RecyclerView.ViewHolder(binding.root)

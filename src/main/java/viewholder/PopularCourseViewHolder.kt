package viewholder

import androidx.recyclerview.widget.RecyclerView
import app.core.TaggedHolder

/**
 * Card of the popular universities (item_university_popular), held as a type-21 TaggedHolder.
 */
class PopularCourseViewHolder(val binding: TaggedHolder) : RecyclerView.ViewHolder(binding.getRoot())

// The views of a type-21 holder: the name, the icon and the card behind the icon.
val TaggedHolder.textView: Any? get() = secondary
val TaggedHolder.imageView: Any? get() = tertiary
val TaggedHolder.cardView: Any? get() = quaternary

/*
 * Wraps a ListItemBinding so an adapter reaches row views through the binding rooted at
 * binding.root.
 */
package ui.adapter

import androidx.recyclerview.widget.RecyclerView
import databinding.ListItemBinding

class BindingViewHolder(val binding: ListItemBinding): RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}

/*
 * Base RecyclerView adapter that keeps items in a mutable list and hands binding to
 * BaseViewHolder.bind with the position.
 */
package ui.base

import androidx.recyclerview.widget.RecyclerView

abstract class BaseListAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items = ArrayList<T>()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every holder a subclass creates must be a BaseViewHolder, or this cast throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    /**
     * Each position is its own view type.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}

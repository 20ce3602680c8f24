package app.results

import androidx.recyclerview.widget.RecyclerView
import app.results.databinding.ItemThumbnailBinding

/**
 * Keeps the inflated resource binding for ContentAdapter to fill in on bind.
 */
class ThumbnailViewHolder(val binding: ItemThumbnailBinding) : RecyclerView.ViewHolder(binding.root)

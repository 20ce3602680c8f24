package app.learn.adapter

import androidx.recyclerview.widget.RecyclerView
import app.learn.binding.ItemUnitTitleBinding

/**
 * A section title row of the learn list.
 */
class TitleHolder(val binding: ItemUnitTitleBinding) : RecyclerView.ViewHolder(binding.root)

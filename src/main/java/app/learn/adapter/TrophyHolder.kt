package app.learn.adapter

import androidx.recyclerview.widget.RecyclerView
import app.core.TaggedHolder

/**
 * The trophy row closing a unit's section; secondary is the start button, tertiary the number.
 */
class TrophyHolder(val binding: TaggedHolder) : RecyclerView.ViewHolder(binding.root)

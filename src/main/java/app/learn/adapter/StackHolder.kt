package app.learn.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import answer.ItemUnitStackBinding

/**
 * A row of up to three units of the learn list.
 */
class StackHolder(val binding: ItemUnitStackBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Hides the side spacers, which only a row of two units shows.
     */
    fun hideUnusedSlots() {
        binding.vLeft.visibility = View.GONE
        binding.vRight.visibility = View.GONE
    }
}

package app.classes.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.elvevo.core.data.model.Media
import com.elvevo.core.data.model.Note

class ClassesDiffCallback : DiffUtil.ItemCallback<Any>() {
    /**
     * Classes and notes match by id, so an edited item with the same id updates in place.
     */
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
        oldItem is Media && newItem is Media -> oldItem.id == newItem.id
        oldItem is Note && newItem is Note -> oldItem.id == newItem.id
        else -> false
    }

    // Both item types are data classes, so equality compares their fields.
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
}

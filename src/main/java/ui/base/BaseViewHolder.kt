/*
 * ViewHolder base whose default bind ignores the position and calls the bindContent hook, which
 * does nothing here.
 */
package ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    open fun bind(position : Int) {
        bindContent()
    }

    open fun bindContent() {}

}

/*
 * Holds an already built row view with no binding or extra state.
 */
package ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(view: View) : RecyclerView.ViewHolder(view)

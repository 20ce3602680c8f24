/*
 * Feeds a RecyclerView with a header row, then a title row, then one card per season. Every season
 * lookup is shifted by two positions, and each card takes a color from ColorMaps.colorPacks in
 * rotation. Card clicks go to the callback given at construction.
 */
package seasons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.auth.ColorMaps
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Season
import editor.theme.ItemSeasonHeaderBinding
import itembinding.ItemSeasonBinding
import java.util.Objects
import ui.adapter.PlainViewHolder

class SeasonAdapter(private val onSeasonClick: (Season) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not refresh the view by itself, so the adapter's notify methods
     * must be called afterwards.
     */
    var seasons: List<Season> = emptyList()

    // Two fixed rows (header and title) come before the seasons.
    override fun getItemCount(): Int = seasons.size + 2

    /**
     * The view type equals the position for the first two rows, and all later rows are type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            else -> 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = ItemSeasonHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
                PlainViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_season_title,
                    parent,
                    false
                )
                // This throws with the message "rootView" if inflation returned null.
                Objects.requireNonNull(view, "rootView")
                PlainViewHolder(view)
            }

            else -> {
                // Type 2 is the only holder that onBindViewHolder fills in. The header and title
                // rows stay static.
                SeasonViewHolder(
                    ItemSeasonBinding.bind(
                        LayoutInflater.from(parent.context)
                            .inflate(
                                R.layout.item_season, parent, false
                            )
                    )
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SeasonViewHolder) {
            // Position 2 maps to seasons[0], and the last position, seasons.size + 1, maps to the
            // last season.
            val model = seasons[position - 2]
            // Colors repeat by season index: with 4 colors, position 6 (season 4) gets color 0.
            // colorPacks must not be empty.
            holder.bind(model, onSeasonClick, ColorMaps.colorPacks[(position - 2) % ColorMaps.colorPacks.size])
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is SeasonViewHolder) {
            // season cards hold nothing that needs releasing
        }
    }
}

/*
 * Fills one season card with its name, a "Mon D - Mon D" date range, and tints from the given
 * ColorPack. Tapping the card passes the season to the callback. A missing start or end date shows
 * as "???".
 */
package seasons

import android.content.res.ColorStateList
import android.os.Build
import androidx.recyclerview.widget.RecyclerView
import app.auth.monthNames
import com.elvevo.core.data.model.ColorPack
import com.elvevo.core.data.model.Season
import itembinding.ItemSeasonBinding
import java.util.Calendar

class SeasonViewHolder(private val binding: ItemSeasonBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(season: Season, onClick: (Season) -> Unit, baseColor: ColorPack) {
        binding.ttTitle.text = season.name

        // The month label is the first three characters of the monthNames entry, so every entry
        // needs at least three characters. The date is read in the device's default time zone.
        val startDate =
            season.startDate?.let {
                with(Calendar.getInstance()) {
                    timeInMillis = it.toDate().time
                    "${monthNames[get(Calendar.MONTH)].substring(0, 3)} ${get(Calendar.DAY_OF_MONTH)}"
                }
            } ?: "???"

        val endDate =
            season.endDate?.let {
                with(Calendar.getInstance()) {
                    timeInMillis = it.toDate().time
                    "${monthNames[get(Calendar.MONTH)].substring(0, 3)} ${get(Calendar.DAY_OF_MONTH)}"
                }
            } ?: "???"

        binding.ttDates.text = startDate + " - " +  endDate
        binding.crTranslucentColor.setCardBackgroundColor(baseColor.getTransparentColor(binding.root.context))

        // backgroundTintList needs API 21, so older devices keep the untinted date background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            binding.ttDates.backgroundTintList = ColorStateList.valueOf(
                baseColor.getColor(binding.root.context)
            )

        // The listener is set again on every bind, so a recycled holder reports the season it
        // currently shows.
        binding.root.setOnClickListener { onClick(season) }
    }

}

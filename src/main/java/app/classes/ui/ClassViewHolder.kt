package app.classes.ui

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elvevo.core.data.model.Media
import com.ixsalio.android.guiaunamvg.databinding.ItemClassBinding
import util.DateUtils

class ClassViewHolder(val binding: ItemClassBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The subtitle joins the subject name, the day and month of the class and its time, leaving
     * out whichever is missing, e.g. "Matemáticas · 5 de septiembre · 10:00 AM".
     */
    fun bind(media: Media) {
        binding.ttTitle.text = media.title
        val date = media.date?.toDate()?.let { "${DateUtils.formatDay(it)} de ${DateUtils.formatMonth(it)}" }
        binding.ttSubtitle.text = listOfNotNull(media.subject?.name, date, media.time).joinToString(" · ")
        // The subject's placeholder shows while the thumbnail loads and when it fails.
        Glide.with(binding.vThumbnail)
            .load(media.img)
            .placeholder(media.placeholder)
            .error(media.placeholder)
            .into(binding.vThumbnail)
    }
}

package app.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anonymous.AnonymousClickListener
import app.results.databinding.ItemQuestionBinding
import app.results.databinding.ItemThumbnailBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Question
import com.elvevo.core.data.model.Thumbnail

class ContentAdapter<T>(
    val itemClick: (T) -> Unit,
    val viewType: Int = VIEW_TYPE_QUESTION
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_QUESTION = 0
    }

    private var items = emptyList<Any>()

    override fun getItemCount() = items.size

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The layout comes from the constructor's viewType, not from each item: with 0 every item
        // must be a Question, otherwise a Thumbnail, or the cast throws ClassCastException.
        when (viewType) {
            VIEW_TYPE_QUESTION -> (holder as QuestionViewHolder).run {
                val question = items[position] as Question
                // Needs at least one entry in question; an empty list throws here.
                binding.ttTitle.text = question.question[0].body
                binding.vIndicator.setImageResource(
                    if (question.isCorrect)
                        R.drawable.ic_circle_check
                    else R.drawable.ic_circle_incorrect
                )
                // Setting the listener on every bind replaces the previous one on a recycled row,
                // so clicks report the current question.
                itemView.setOnClickListener(AnonymousClickListener(itemClick, question))
            }
            else -> {
                if (holder is ThumbnailViewHolder) {
                    val thumbnail = items[position] as Thumbnail
                    holder.binding.run {
                        ttTitle.text = thumbnail.title
                        // Only an exact "VIDEO" gets the video label; any other type shows
                        // "Lectura".
                        ttResourceType.text = if (thumbnail.type == "VIDEO") "Video Tutorial" else "Lectura"
                        Glide.with(vThumbnail)
                            .load(thumbnail.img?.replace("http://", "https://"))
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(vThumbnail)
                        root.setOnClickListener(
                            ThumbnailClickListener(
                                itemClick,
                                thumbnail,
                                3
                            )
                        )
                    }
                }
            }
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // getItemViewType is not overridden, so the parameter is always 0; the adapter's own
        // viewType decides instead.
        return when (this.viewType) {
            VIEW_TYPE_QUESTION -> {
                val binding = ItemQuestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                QuestionViewHolder(binding)
            }
            else -> {
                val binding = ItemThumbnailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ThumbnailViewHolder(binding)
            }
        }

    }

    fun setItems(items: List<Any>) {
        this.items = items
        // The whole list is swapped and every visible row rebinds.
        notifyDataSetChanged()
    }
}

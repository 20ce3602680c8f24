/*
 * Binds forum messages into a RecyclerView: position 0 becomes a featured row, every other
 * position an ordinary row. A bind fills the texts and takes the avatar from the shared in-memory
 * cache, or starts a Glide load whose target fills that cache. It also registers a Firebase
 * listener on the message's likes or response-count reference. onViewRecycled undoes the bind by
 * resetting the line, the avatar and the listener, using the reference and listener the bind
 * stored on the holder.
 */
package app.forum

import android.graphics.Bitmap
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.auth.ForumMessageBinding
import app.binding.ForumBinding
import app.util.DateFormatter
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.ObjectKey
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Message
import java.util.Date

class ForumAdapter : RecyclerView.Adapter<ViewHolder>() {
    var messages = listOf<Message>()
    /**
     * Avatar bitmaps keyed by image URL, shared with every load target; nothing here removes
     * entries, so a cached URL is not fetched again by this adapter.
     */
    val avatars = HashMap<String, Bitmap>()

    override fun getItemCount(): Int = messages.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val message = messages[position]
        // Used to hide the continuation line on the last row; with a single message, position 0 is
        // both featured and last.
        val last = itemCount - 1
        val isLastMessage = position == last
        when (holder) {
            is FeaturedMessageViewHolder -> {
                val binding = holder.binding
                holder.messageId = message.id
                binding.ttName.text = message.name
                binding.ttMessage.text = message.message
                with(binding.ttTimeInVideo) {
                    paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    // Cleared first so a reused view keeps no time from an earlier message when
                    // videoPosition is null; the underline flag is OR-ed in, so repeated binds
                    // leave it unchanged.
                    text = null
                    message.videoPosition?.let {
                        // videoPosition is in milliseconds: 3725000 gives 3725 s, 62 min and 1 h,
                        // shown as "ver en 1h:02m:05s"; 125000 gives "ver en 02m:05s" with no hour
                        // prefix.
                        val seconds = it / 1000
                        val minutes = seconds / 60
                        val hours = minutes / 60
                        val hoursPrefix = if (hours == 0L) "" else "${hours}h:"
                        val time = String.format("%02dm:%02ds", minutes % 60, seconds % 60)
                        text = "ver en $hoursPrefix$time"
                    }
                }
                // A missing image URL maps to one shared cache key, so all such messages share one
                // cache entry.
                val userImage = message.userImage ?: ""
                if (avatars[userImage] == null) {
                    // The signature is built from the current time as formatted by DateFormatter,
                    // so Glide's cache key changes whenever that text does.
                    val requestBuilder = Glide.with(binding.imgUser)
                        .asBitmap()
                        .load(message.userImage)
                        .signature(ObjectKey(DateFormatter.format(Date())))
                        .placeholder(R.color.grey2)
                        .error(R.color.grey2)
                    // A custom target instead of the image view lets the bitmap land in avatars;
                    // the target checks messageId because the holder may be rebound before the
                    // load ends.
                    requestBuilder.into(AvatarLoadTarget(avatars, userImage, holder, message, binding))
                } else {
                    binding.imgUser.setImageBitmap(avatars[userImage])
                }
                val likesReference = message.likesReference
                holder.likesReference = likesReference
                // With no reference, both holder fields end up null, which makes onViewRecycled
                // skip removal.
                val valueEventListener = if (likesReference == null) {
                    null
                } else {
                    ForumLikesListener(holder).also {
                        likesReference.addValueEventListener(it)
                    }
                }
                holder.likesListener = valueEventListener
                holder.setVisible(!isLastMessage)
            }
            is ForumMessageViewHolder -> {
                val binding = holder.binding
                holder.messageId = message.id
                binding.ttName.text = message.name
                binding.ttMessage.text = message.message
                binding.ttTime.text = message.time
                val userImage = message.userImage ?: ""
                if (avatars[userImage] == null) {
                    val requestBuilder = Glide.with(binding.imgUser)
                        .asBitmap()
                        .load(message.userImage)
                        .signature(ObjectKey(DateFormatter.format(Date())))
                        .placeholder(R.color.grey2)
                        .error(R.color.grey2)
                    requestBuilder.into(ForumAvatarLoadTarget(avatars, userImage, holder, message, binding))
                } else {
                    binding.imgUser.setImageBitmap(avatars[userImage])
                }
                val responseCountReference = message.responseCountReference
                // The count reference goes into the responseCountReference field so recycling unregisters
                // it the same way.
                holder.responseCountReference = responseCountReference
                val valueEventListener = if (responseCountReference == null) {
                    null
                } else {
                    ForumCountListener(holder).also {
                        responseCountReference.addValueEventListener(it)
                    }
                }
                holder.responseCountListener = valueEventListener
                holder.setVisible(!isLastMessage)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == 0) {
            FeaturedMessageViewHolder(
                ForumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        } else {
            ForumMessageViewHolder(
                ForumMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        when (holder) {
            is FeaturedMessageViewHolder -> {
                holder.setVisible(true)
                val imageView = holder.binding.imgUser
                // The avatar is cleared and set to the grey placeholder so a reused row shows no
                // earlier user's image.
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(R.color.grey2)
                val valueEventListener = holder.likesListener
                val reference = holder.likesReference
                // Both are set together in onBindViewHolder, so this pair unregisters exactly the
                // listener added for the last bound message.
                if (valueEventListener != null && reference != null) {
                    reference.removeEventListener(valueEventListener)
                }
            }
            is ForumMessageViewHolder -> {
                holder.setVisible(true)
                val imageView = holder.binding.imgUser
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(R.color.grey2)
                val valueEventListener = holder.responseCountListener
                val reference = holder.responseCountReference
                if (valueEventListener != null && reference != null) {
                    reference.removeEventListener(valueEventListener)
                }
            }
        }
    }

    /**
     * Only position 0 is featured; these values must match the 0 check in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) {
        0
    } else {
        1
    }
}

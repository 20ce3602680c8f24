/*
 * Receives the Glide bitmap for a featured row's avatar and stores it in the adapter's shared
 * avatar cache under its image key. It shows the bitmap only if the holder still carries the same
 * message id, because holders are reused while loads are still running.
 */
package app.forum

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.binding.ForumBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvevo.core.data.model.Message

class AvatarLoadTarget(
    private val avatars: HashMap<String, Bitmap>,
    private val userImage: String,
    private val holder: FeaturedMessageViewHolder,
    private val message: Message,
    private val binding: ForumBinding
) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        avatars[userImage] = resource
        if (holder.messageId == message.id)
            binding.imgUser.setImageBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // Not implemented
    }
}

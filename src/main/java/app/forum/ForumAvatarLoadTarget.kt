/*
 * Receives the Glide bitmap for an ordinary row's avatar and caches it in the adapter's shared map
 * under its image key. It sets the bitmap on the image view only while the holder's messageId
 * still equals this message's id, so a rebound row keeps its newer avatar.
 */
package app.forum

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.auth.ForumMessageBinding
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvevo.core.data.model.Message

class ForumAvatarLoadTarget(
    private val avatars: HashMap<String, Bitmap>,
    private val userImage: String,
    private val holder: ForumMessageViewHolder,
    private val message: Message,
    private val binding: ForumMessageBinding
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

/*
 * Receives a Glide-loaded avatar bitmap, stores it in the adapter's shared cache under its URL,
 * and shows it only if the holder still displays the same message.
 */
package chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.elvevo.core.data.model.Message
import databinding.ItemChatMessageBinding

class AvatarTarget(
    private val avatarCache: HashMap<String, Bitmap>,
    private val imageUrl: String,
    private val holder: MessageViewHolder,
    private val message: Message,
    private val binding: ItemChatMessageBinding
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The bitmap is cached before the recycle check, so later binds with this URL reuse it
        // without a new load.
        avatarCache[imageUrl] = resource
        //Check that this ViewHolder hasn't been recycled in the meantime
        if (holder.messageId == message.id) {
            binding.imgUser.setImageBitmap(resource)
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}

package chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.elvevo.core.data.model.Message
import databinding.ItemChatMessageBinding

class AvatarTarget(
    private val avatarCache: HashMap<String, Bitmap>,
    private val userId: String,
    private val holder: MessageViewHolder,
    private val message: Message,
    private val binding: ItemChatMessageBinding
) : y2.c_2<Bitmap>() {

    override fun e(resource: Bitmap, transition: z2.d_2<in Bitmap>?) {
        // Cached even if the holder was recycled, so the next bind of this image hits the cache.
        avatarCache[userId] = resource
        //Check that this ViewHolder hasn't been recycled in the meantime
        if (holder.messageId == message.id) {
            binding.imgUser.setImageBitmap(resource)
        }
    }

    override fun i(placeholder: Drawable?) {
    }
}

/*
 * Binds chat messages into list rows with name, text, time, an avatar and a live response count.
 * Each avatar is loaded once per URL into a cache that all rows share. onBindViewHolder stores the
 * message id and count listener on the holder. onViewRecycled uses them to cancel the avatar load
 * and detach the listener, so the two methods must stay paired.
 */
package chat

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Message
import databinding.ItemChatMessageBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.database.ValueEventListener
import app.anonymous.AnonymousClickListener

class MessageAdapter(
    val onItemClick: (String) -> Unit,
) : ListAdapter<Message, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    /**
     * Keyed by image URL; no entries are removed here, so the cache grows with each distinct URL
     * loaded.
     */
    private val avatarCache = HashMap<String, Bitmap>()

    /**
     * Create a [MessageViewHolder] for every message of chat
     *
     * @param parent ViewGroup containing the message
     * @return [MessageViewHolder] that contains info of message and [ItemChatMessageBinding]
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_message, parent, false)
        return MessageViewHolder(ItemChatMessageBinding.bind(view))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        val viewHolder = holder as MessageViewHolder
        val binding = viewHolder.binding
        // Set before the avatar load starts, so AvatarTarget can tell whether this holder was
        // rebound before the bitmap arrived.
        viewHolder.messageId = message.id

        binding.ttName.text = message.name
        binding.ttMessage.text = message.message
        binding.ttTime.text = message.time

        val imageUrl = message.userImage ?: ""
        if (avatarCache[imageUrl] == null) {
            // Glide's memory cache is skipped because avatarCache keeps the bitmaps in memory;
            // Glide's disk cache is still used.
            val request =
                Glide.with(binding.imgUser)
                .asBitmap().load(message.userImage).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.color.grey2).error(R.color.grey2)
            request.into(AvatarTarget(avatarCache, imageUrl, viewHolder, message, binding))
        } else {
            binding.imgUser.setImageBitmap(avatarCache[imageUrl])
        }

        viewHolder.responseCountRef = message.responseCountReference
        var listener: ValueEventListener? = null
        if (viewHolder.responseCountRef != null) {
            listener = ChatCountListener(viewHolder)
            viewHolder.responseCountRef?.addValueEventListener(listener)
        }
        // Kept on the holder so onViewRecycled can detach it; it is null when the message has no
        // count reference.
        viewHolder.responseCountListener = listener

        binding.root.setOnClickListener(AnonymousClickListener(onItemClick, message))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val vh = holder as MessageViewHolder
        val img = vh.binding.imgUser
        // Cancels any pending avatar load so its target stops writing into this reused view, then
        // shows the placeholder colour.
        Glide.with(img).clear(img)
        img.setImageResource(R.color.grey2)
        if (vh.responseCountListener != null && vh.responseCountRef != null) {
            vh.responseCountRef?.removeEventListener(vh.responseCountListener!!)
        }
    }
}

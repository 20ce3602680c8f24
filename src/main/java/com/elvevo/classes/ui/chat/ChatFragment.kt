/*
 * Shows a chat's messages in a list, loads the current FirebaseAuth user's photo into vAvatar with
 * Glide, and navigates to the sendToForum destination with the tapped message's id as "messageId".
 * onViewCreated reads the view binding set in onCreateView through null-safe calls. It attaches
 * the adapter and a ChatScrollListener, sets a NavClickListener on bttSend, and observes the view
 * model's events and messages with ChatObserver indexes 0 and 1. It then runs observeChatMessages
 * for args.chatId in the view model's scope, so that work is tied to the view model rather than to
 * this view. A forumId argument is opened through the same navigation as a message tap.
 */
package com.elvevo.classes.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import chat.ChatBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import com.ixsalio.android.guiaunamvg.R
import com.ixsalio.android.guiaunamvg.databinding.FragmentChatBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ui.NavClickListener
import chat.ChatFragmentArgs
import chat.ChatObserver
import chat.ChatScrollListener
import chat.MessageAdapter
import chat.observeChatMessages

@AndroidEntryPoint
class ChatFragment : ChatBaseFragment() {

    val viewModel: ChatViewModel by viewModels()
    val args by navArgs<ChatFragmentArgs>()
    @JvmField var adapter = MessageAdapter(::onMessageClicked)
    @JvmField var binding: FragmentChatBinding? = null
    /**
     * While false, scrollToBottom moves the list only when called with force set to true.
     */
    var autoScroll = true

    fun onMessageClicked(messageId: String) {
        findNavController().navigate(R.id.sendToForum, bundleOf("messageId" to messageId))
    }

    fun scrollToBottom(force: Boolean) {
        if (autoScroll || force) {
            // With 10 messages in the adapter this scrolls to position 9, the last item.
            binding?.vRecycler?.scrollToPosition(adapter.itemCount - 1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentChatBinding.inflate(inflater).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.vAvatar?.let { avatar ->
            Glide.with(this).load(FirebaseAuth.getInstance().currentUser?.photoUrl?.toString()).into(avatar)
        }
        binding?.vRecycler?.let { recycler ->
            recycler.adapter = adapter
            recycler.addOnScrollListener(ChatScrollListener(this))
        }
        binding?.bttSend?.setOnClickListener(NavClickListener(this))
        viewModel.events.observe(viewLifecycleOwner, ChatObserver(this, 0))
        viewModel.messages.observe(viewLifecycleOwner, ChatObserver(this, 1))
        viewModel.viewModelScope.launch { viewModel.observeChatMessages(args.chatId) }
        val forumId = args.forumId
        // Opens the requested forum only once per view model
        if (forumId != null && !viewModel.hasNavigated) {
            viewModel.hasNavigated = true
            onMessageClicked(forumId)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}

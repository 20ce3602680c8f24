package chat

import com.elvevo.classes.ui.chat.ChatViewModel
import data.remote.MessagesListenerCoroutine
import flows.buildFlow

suspend fun ChatViewModel.observeChatMessages(chatId: String) {
    /**
     * Load the history of registered messages on the chat
     */
    val history = repository.loadMessages(chatId)
    // History is posted before listening, so added events append to it.
    mutableMessages.setValue(history)

    /**
     * Monitor the new messages send on the chat
     */
    val collector = ChatMessagesCollector(this)
    val flow = MessagesListenerCoroutine(repository, chatId).buildFlow()
    // Suspends until the flow ends or the coroutine is cancelled.
    flow.collect(collector)
}

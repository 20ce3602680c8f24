/*
 * Loads one chat message by id from the repository, publishes it as a one-item list, then collects
 * its comments through a collector that receives this view model. Each new load cancels the
 * previous job, so only one collection runs at a time.
 */
package com.elvevo.classes.ui.forum

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvevo.core.data.model.Message
import dagger.hilt.android.lifecycle.HiltViewModel
import data.remote.ChatRepository
import app.forum.ForumEvent
import app.forum.MessageCollector
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ForumViewModel @Inject constructor(
    val repository: ChatRepository
) : ViewModel() {

    val mutableMessages = MutableLiveData<List<Message>>()
    val messages: LiveData<List<Message>> = mutableMessages

    val mutableSendState = MutableLiveData<ForumEvent>()
    val sendState: LiveData<ForumEvent> = mutableSendState

    var currentMessage: Message? = null

    // The collector of the last load; a new load replaces it.
    private var loadJob: Job? = null

    fun loadMessages(messageId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // A null result publishes nothing and leaves the previous list in place.
            repository.loadChatMessage(messageId)?.let { showMessage(it) }
        }
    }

    // Shows the message on its own first, then keeps collecting updates for it.
    suspend fun showMessage(message: Message) {
        currentMessage = message
        mutableMessages.value = listOf(message)
        // collect suspends inside loadJob until the flow ends or the job is cancelled, either by
        // the next load or by clearing viewModelScope.
        repository.getComments(message.id).collect(MessageCollector(this))
    }
}

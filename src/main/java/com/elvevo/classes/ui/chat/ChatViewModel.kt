/*
 * Holds chat state for ChatFragment: a message list and SingleEvent-wrapped UiEvents, each exposed
 * as read-only LiveData over a mutable one, plus hasNavigated, which the fragment sets so a
 * forumId argument is opened once per view model.
 */
package com.elvevo.classes.ui.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elvevo.core.data.model.Message
import com.elvevo.core.data.model.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import data.remote.ChatRepository
import javax.inject.Inject

@HiltViewModel
class ChatViewModel @Inject constructor(
    val repository: ChatRepository
) : androidx.lifecycle.ViewModel() {

    val mutableMessages = MutableLiveData<List<Message>>()
    val messages: LiveData<List<Message>> = mutableMessages

    val mutableEvents = MutableLiveData<SingleEvent<UiEvent>>()
    val events: LiveData<SingleEvent<UiEvent>> = mutableEvents

    var hasNavigated = false

    sealed class UiEvent {
        object Empty : UiEvent()
        data class Error(val message: String) : UiEvent()
    }
}

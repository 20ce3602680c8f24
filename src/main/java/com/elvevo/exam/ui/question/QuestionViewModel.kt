/*
 * Publishes exam verdicts for the question screen: onEvent wraps each ExamState in a SingleEvent
 * and sets it as the value of event.
 */
package com.elvevo.exam.ui.question

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.exam.data.model.ExamState

class QuestionViewModel : ViewModel() {

    private val _event = MutableLiveData<SingleEvent<ExamState>>()
    val event: LiveData<SingleEvent<ExamState>> = _event

    fun onEvent(event: ExamState) {
        this._event.value = SingleEvent(event)
    }
}

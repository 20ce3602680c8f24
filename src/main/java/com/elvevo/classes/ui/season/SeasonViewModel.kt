package com.elvevo.classes.ui.season

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elvevo.core.data.model.Season
import com.elvevo.core.data.model.SingleEvent
import kotlinx.coroutines.launch
import repository.SeasonRepository

class SeasonViewModel(private val seasonRepository: SeasonRepository) : ViewModel() {

    /**
     * Starts as an empty list, so observers never get null.
     */
    private val mutableSeasons = MutableLiveData<List<Season>>(listOf())
    val seasons: LiveData<List<Season>> = mutableSeasons

    /**
     * No initial value, so observers get nothing until one is set.
     */
    private val mutableSelectedEvent = MutableLiveData<SingleEvent<Season>>()
    val selectedEvent: LiveData<SingleEvent<Season>> = mutableSelectedEvent

    // Replaces the list with the repository's seasons, in the view model's scope.
    fun loadSeasons() = viewModelScope.launch {
        mutableSeasons.value = seasonRepository.loadSeasons()
    }

    /**
     * The classes screen observes selectedEvent and loads the picked season's classes once.
     */
    fun changeSeason(season: Season) {
        mutableSelectedEvent.value = SingleEvent(season)
    }
}

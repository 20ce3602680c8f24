package com.elvevo.settings.ui.settingsPanel

import account.AccountRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import data.remote.CourseRepository
import data.remote.UserTypeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preferences.PreferencesRepository
import app.settingspanel.ui.SettingsPanelLoadCourse
import settingspanel.SettingsPanelLoadUser
import app.settingspanel.ui.SettingsPanelViewData

class SettingsPanelViewModel(
    private val courseRepository: CourseRepository,
    private val userTypeRepository: UserTypeRepository,
    private val accountRepository: AccountRepository,
    private val preferences: PreferencesRepository,
    private val auth: FirebaseAuth
) : ViewModel() {

    /**
     * This is a getter, not an initializer, because mutableUiState is declared below and an
     * initializer here would read it before it is set.
     */
    val uiState: StateFlow<SettingsPanelViewData> get() = mutableUiState
    private val mutableUiState = MutableStateFlow<SettingsPanelViewData>(SettingsPanelViewData())

    /**
     * These three jobs run concurrently on IO, so the order in which they finish is not fixed.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            SettingsPanelLoadCourse(
                courseRepository,
                uiState
            )
        }
        viewModelScope.launch(Dispatchers.IO) {
            SettingsPanelLoadUser(
                preferences,
                auth,
                uiState
            )
        }

        loadUserData()
    }

    /**
     * With no signed-in user, userName falls back to empty, but a missing user or photo makes
     * avatar the text "null".
     */
    fun loadUserData(): Job = viewModelScope.launch(Dispatchers.IO) {
        val user = auth.currentUser
        mutableUiState.emit(
            uiState.value.copy(
                userName = user?.displayName.orEmpty(),
                avatar = user?.photoUrl.toString(),
            )
        )
    }
}

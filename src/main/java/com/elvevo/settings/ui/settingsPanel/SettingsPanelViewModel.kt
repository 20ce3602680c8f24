/*
 * Holds the settings panel state as a StateFlow and fills it from three coroutines on
 * Dispatchers.IO that start at construction. Two run course and user loading through helpers that
 * are given this ViewModel; the third copies the signed-in user's name and avatar. They run with
 * no ordering between them.
 */
package com.elvevo.settings.ui.settingsPanel

import account.AccountRepository
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.FirebaseAuth
import data.remote.CourseRepository
import data.remote.ExamRepository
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
    val courseRepository: CourseRepository,
    val userTypeRepository: UserTypeRepository,
    val accountRepository: AccountRepository,
    @JvmField val preferences: PreferencesRepository,
    val auth: FirebaseAuth,
    @JvmField val examRepository: ExamRepository,
    val school: String,
) : ViewModel() {

    val uiState: StateFlow<SettingsPanelViewData> get() = mutableUiState
    /**
     * This is declared before the init block, so it is initialized by the time init starts
     * coroutines that write to it; uiState is only a getter over it.
     */
    val mutableUiState = MutableStateFlow<SettingsPanelViewData>(SettingsPanelViewData())

    init {
        viewModelScope.launch(Dispatchers.IO) {
            SettingsPanelLoadCourse(
                this@SettingsPanelViewModel
            ).run()
        }
        viewModelScope.launch(Dispatchers.IO) {
            SettingsPanelLoadUser(
                this@SettingsPanelViewModel
            ).run()
        }

        loadUserData()
    }

    /**
     * With no user, the name becomes an empty string and the avatar becomes the text "null",
     * because toString on a null Uri returns that. Returns the Job so a caller can wait for or
     * cancel the refresh.
     */
    fun loadUserData(): Job = viewModelScope.launch(Dispatchers.IO) {
        val user = auth.currentUser
        mutableUiState.update {
            it.copy(
                userName = user?.displayName.orEmpty(),
                avatar = user?.photoUrl.toString(),
            )
        }
    }
}

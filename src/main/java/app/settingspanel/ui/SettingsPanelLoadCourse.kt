/*
 * Loads the course whose id is stored in preferences, falling back to "UNAM" when none is saved.
 * It then copies the course's name, white icon and color into the panel's UI state. A missing
 * course or field leaves empty strings and the strong_blue color.
 */
package app.settingspanel.ui

import com.ixsalio.android.guiaunamvg.R
import kotlinx.coroutines.flow.update
import com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel

class SettingsPanelLoadCourse(

    private val viewModel: SettingsPanelViewModel,

    ) {


    suspend fun run() {

        val course = viewModel.courseRepository.loadCourse(
            courseId = viewModel.courseRepository.preferencesRepo.courseId ?: "UNAM",
        )

        // update applies the copy atomically, so the other fields of the state are kept.
        viewModel.mutableUiState.update {
            it.copy(
                courseName = course?.name ?: "",
                courseIcon = course?.whiteIcon ?: "",
                courseColor = course?.colorPack?.colorResource ?: R.color.strong_blue,
            )
        }
    }
}

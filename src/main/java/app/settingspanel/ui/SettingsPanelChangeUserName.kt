/*
 * Changes the user name through the view model's account service and reloads the user data only
 * when the result is Success; any other result leaves the panel's state as it was.
 */
package app.settingspanel.ui

import account.ChangeUserNameResult
import com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel
import kotlinx.coroutines.CoroutineScope

class SettingsPanelChangeUserName(

    private val viewModel: SettingsPanelViewModel,

    private val userName: String,

) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {

        val result = viewModel.accountRepository.service.changeUserName(userName)

        if (result is ChangeUserNameResult.Success)

            viewModel.loadUserData()
    }
}

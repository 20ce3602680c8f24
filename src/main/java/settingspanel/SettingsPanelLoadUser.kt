package settingspanel

import app.settingspanel.ui.SettingsPanelViewData
import kotlinx.coroutines.flow.update
import com.elvevo.core.data.model.UserType
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.settings.ui.settingsPanel.SettingsPanelViewModel
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shows the signed-in user's plan: the stored user type decides free or premium, and the
 * subscription's expiry, when there is one, is shown under it.
 */
class SettingsPanelLoadUser(

    private val viewModel: SettingsPanelViewModel,

    ) {

    suspend fun run() {
        val userType = UserType(viewModel.preferences.userType)
        val expiration = viewModel.auth.currentUser?.let {
            viewModel.userTypeRepository.loadSubscription(viewModel.school)?.expiration
        }

        viewModel.mutableUiState.update {
            it.copy(
                userTypeLabel = if (userType.isFree) R.string.label_plan_free else R.string.label_plan_premium,
                userTypeColor = if (userType.isFree) R.color.cyan else R.color.green,
                isPremium = !userType.isFree,
                expirationLabel = expiration?.let { SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it) }.orEmpty(),
                showExpirationLabel = expiration != null,
            )
        }
    }
}

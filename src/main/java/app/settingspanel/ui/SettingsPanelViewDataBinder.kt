/*
 * Renders each SettingsPanelViewData emission into the settings panel as the FlowCollector for the
 * UI state. The profile section loads the avatar with a placeholder, sets the name and the
 * user-type label and color, toggles the expiration date, and hides the buy button for premium
 * users. The university section loads the course icon, sets the course name and tints the icon's
 * background with the course color.
 */
package app.settingspanel.ui

import android.content.res.ColorStateList
import android.os.Build
import android.view.View
import com.bumptech.glide.Glide
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.settings.ui.settingsPanel.SettingsPanelFragment
import app.auth.getColor
import kotlinx.coroutines.flow.FlowCollector

class SettingsPanelViewDataBinder(

    private val fragment: SettingsPanelFragment,

) : FlowCollector<SettingsPanelViewData> {

    override suspend fun emit(

        data: SettingsPanelViewData

    ) {

        // The !! throws if a value arrives while the fragment has no binding.
        val binding = fragment.binding!!

        binding.vProfile.run {

            Glide.with(root.context)

                .load(data.avatar)

                .placeholder(R.drawable.ic_avatar)

                .into(ivAvatar)

            tvUserName.text =

                data.userName

            tvUserType.text =

                fragment.getString(data.userTypeLabel)

            tvUserType.setTextColor(

                getColor(

                    context = fragment.requireContext(),

                    res = data.userTypeColor,
                )
            )

            tvExpirationDate.visibility =

                if (data.showExpirationLabel) View.VISIBLE

                else View.GONE

            // The text is set even while the label is hidden, always formatted from
            // expirationLabel through the template string.
            tvExpirationDate.text =

                fragment.getString(

                    R.string.template_label_expiration_date,

                    data.expirationLabel,
                )

            // Premium users never see the buy button, and everyone else always does.
            btnBuyCourse.visibility =

                if (data.isPremium) View.GONE

                else View.VISIBLE
        }

        binding.vUniversity.run {

            Glide.with(root.context)

                .load(data.courseIcon)

                .into(icon)

            label.text =

                data.courseName

            // backgroundTintList exists only from Lollipop on, so on older devices the icon keeps
            // its untinted background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                icon.backgroundTintList =

                    ColorStateList.valueOf(

                        getColor(

                            context = fragment.requireContext(),

                            res = data.courseColor,
                        )
                    )
            }
        }
    }
}

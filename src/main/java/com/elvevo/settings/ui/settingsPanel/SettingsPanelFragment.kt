/*
 * Builds a settings panel shown in a dialog. It inflates the panel layout, fills in each row's
 * label and icon, and gives every clickable view a SettingsItemClickListener that carries a
 * numeric action code. Later work goes to helpers that receive the fragment itself:
 * DialogShowListener runs when the dialog appears, and SettingsPanelInitObservers starts in a
 * coroutine once the view exists. The view binding is held in a nullable field set in
 * onCreateView, so onViewCreated and any helper that reads binding must run after that point.
 * openUrl lets those helpers open an external page.
 */
package com.elvevo.settings.ui.settingsPanel

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.AppConfig
import databinding.FragmentSettingsPanelBinding
import app.auth.setTint
import kotlinx.coroutines.launch
import seasons.DialogShowListener
import app.settingspanel.ui.BaseSettingsPanelSheet
import app.settingspanel.ui.SettingsItemClickListener
import app.settingspanel.ui.SettingsPanelInitObservers

class SettingsPanelFragment :
    BaseSettingsPanelSheet() {

    companion object {
        const val DEFAULT_SECTION = 0
    }

    /**
     * Set in onCreateView and read with !! in onViewCreated; binding exposes the same value and is
     * null before the view is created.
     */
    private var _binding: FragmentSettingsPanelBinding? = null

    val binding: FragmentSettingsPanelBinding? get() = _binding

    @JvmField
    var appConfig: AppConfig? = null

    /**
     * Calls the base dialog setup first so it stays in place, then registers a listener that
     * receives this fragment when the dialog is shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    /**
     * Created lazily on first access and scoped to this fragment, so it survives configuration
     * changes.
     */
    val viewModel by viewModels<SettingsPanelViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root's XML layout parameters are not resolved against container;
        // bind then looks up the child views by ID from the inflated root.
        _binding = FragmentSettingsPanelBinding.bind(
            inflater.inflate(R.layout.fragment_settings_panel, null, false)
        )
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The number passed to each listener selects the action it performs
        with(_binding!!) {
            // Codes 0 through 12 are each used exactly once across the thirteen clickable views in
            // this block, so a new row needs a code that is not yet taken.
            vProfile.btnBuyCourse.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    0
                )
            )
            vProfile.vAvatar.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    4
                )
            )
            vProfile.tvExpirationDate.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    5
                )
            )

            // The profile and university views only get click handlers here; this method sets none
            // of their texts or icons.
            vUniversity.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    6
                )
            )

            vNotes.ttLabel.text = getString(R.string.label_notes)
            vNotes.vIcon.setImageResource(R.drawable.ic_settings_notes)
            vNotes.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    7
                )
            )

            vCustomerSupport.ttLabel.text = getString(R.string.label_customer_support)
            vCustomerSupport.vIcon.setImageResource(R.drawable.ic_chat)

            // Customer support is the only row whose icon is tinted here.
            setTint(vCustomerSupport.vIcon, R.color.strong_blue)

            vCustomerSupport.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    8
                )
            )

            vDiscord.ttLabel.text = getString(R.string.label_discord)
            vDiscord.vIcon.setImageResource(R.drawable.ic_discord)

            vDiscord.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    9
                )
            )

            vFacebook.ttLabel.text = getString(R.string.label_facebook)
            vFacebook.vIcon.setImageResource(R.drawable.ic_facebook)

            vFacebook.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    10
                )
            )

            vInstagram.ttLabel.text = getString(R.string.label_instagram)
            vInstagram.vIcon.setImageResource(R.drawable.ic_instagram)

            vInstagram.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    11
                )
            )

            vYouTube.ttLabel.text = getString(R.string.label_youtube)
            vYouTube.vIcon.setImageResource(R.drawable.ic_youtube)

            vYouTube.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    12
                )
            )

            vWebsite.ttLabel.text = getString(R.string.label_website)
            vWebsite.vIcon.setImageResource(R.drawable.ic_web)

            vWebsite.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    1
                )
            )

            vShare.ttLabel.text = getString(R.string.label_share)
            vShare.vIcon.setImageResource(R.drawable.ic_android_share)

            vShare.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    2
                )
            )

            vSignOut.ttLabel.text = getString(R.string.label_sign_out)
            vSignOut.vIcon.setImageResource(R.drawable.ic_logout)

            vSignOut.root.setOnClickListener(
                SettingsItemClickListener(
                    this@SettingsPanelFragment,
                    3
                )
            )
        }
        // Runs in the fragment's own lifecycle scope, so the observation is cancelled when the
        // fragment is destroyed, not when its view is.
        lifecycleScope.launch { SettingsPanelInitObservers(this@SettingsPanelFragment).observe() }
    }

    /**
     * If no installed app can handle the URI, startActivity throws ActivityNotFoundException,
     * which this method does not catch.
     */
    fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}

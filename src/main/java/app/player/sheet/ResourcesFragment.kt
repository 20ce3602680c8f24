/*
 * Shows a bottom sheet for one unit: it reads a "unit" Thumbnail from the arguments, fills in the
 * title and medal icon, and tints the medal with the unit's colors or blue defaults. The list
 * adapter calls onResourceClicked, which navigates by deep link to a lesson or to the fullscreen
 * player and then dismisses the sheet. The binding exists only from onCreateView until
 * onDestroyView and is null outside that span, so view code reaches it through binding?. The
 * dialog's show listener and the start-quiz click listener each receive this fragment.
 */
package app.player.sheet

import android.app.Dialog
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.results.ContentAdapter
import app.auth.getColor
import app.ui.NavClickListener
import auth.SheetResourcesBinding
import com.bumptech.glide.Glide
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Thumbnail
import com.elvevo.learn.ui.resources.ResourcesViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import seasons.DialogShowListener

@AndroidEntryPoint
class ResourcesFragment : BaseHiltBottomSheet() {
    @JvmField
    var binding: SheetResourcesBinding? = null
    @Inject
    lateinit var navOptions: NavOptions
    val viewModel: ResourcesViewModel by viewModels()
    /**
     * Created with the fragment, so the same adapter outlives each view; item clicks route to
     * onResourceClicked.
     */
    @JvmField
    val adapter = ContentAdapter(::onResourceClicked, 1)
    @JvmField
    var thumbnail: Thumbnail? = null

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        val dialog = super.onCreateDialog(bundle)
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SheetResourcesBinding.inflate(inflater);
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Null when the argument is absent; later reads use ?., so the title and icon load as null
        // and the colors fall back to the defaults.
        thumbnail = arguments?.getParcelable("unit")

        binding?.apply {
            vResourcesRecycler.adapter = adapter
            ttTitle.text = thumbnail?.title
            Glide.with(vMedalForeground).load(thumbnail?.subject?.icon).into(vMedalForeground)

            // Tint the medal with the unit's colors
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // When the thumbnail or its color pack is null, the imported getColor supplies
                // strong blue and dark strong blue instead.
                val colorId = thumbnail?.colorPack?.getColor(requireContext()) ?: getColor(requireContext(), R.color.strong_blue)
                val darkColorId = thumbnail?.colorPack?.getDarkColor(requireContext()) ?: getColor(requireContext(), R.color.dark_strong_blue)

                vMedalBackground.backgroundTintList = ColorStateList.valueOf(darkColorId)
                vMedalForeground.backgroundTintList = ColorStateList.valueOf(colorId)
            }
        }

        binding?.bttStartQuiz?.setOnClickListener(NavClickListener(this))
    }

    private fun onResourceClicked(thumbnail: Thumbnail) {
        when (thumbnail.type) {
            "LESSON" -> {
                findNavController().navigate(Uri.parse("elvevo://lesson/${thumbnail.resourceId}"), navOptions)
            }
            "VIDEO" -> {
                // The title is URL-encoded so spaces or & in it cannot break the query string;
                // resourceId is inserted unencoded.
                findNavController().navigate(Uri.parse("elvevo://fullscreenPlayer?" +
                        "videoId=${thumbnail.resourceId}&title=${Uri.encode(thumbnail.title)}"), navOptions)
            }
            else -> {}
        }
        // Runs for every type, including unknown ones that navigate nowhere.
        dismiss()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

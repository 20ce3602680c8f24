/*
 * Plays a YouTube video in landscape with custom controls, forcing landscape while the fragment
 * exists and portrait once its view is destroyed. onViewCreated hides the system bars and wires
 * the slider, the back press and six indexed control buttons. It then observes the upgrade state
 * and finally builds the player controller and loads the video at the argument's start time. When
 * the upgrade state becomes ControlsVisibleState, the video pauses and a deep link opens the buy
 * dialog. On leaving, the saved position goes to the previous back stack entry.
 */
package com.elvevo.classes.ui.fullscreenPlayer

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.player.listeners.BaseHiltFragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.classes.ui.player.PlayerViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.auth.hideSystemBars
import app.player.listeners.BackPressCallback
import app.player.listeners.ControlClickListener
import app.player.listeners.OnBackAction
import app.player.listeners.PlayerArgs
import app.player.listeners.PlayerEventHandler
import app.player.listeners.PositionChangedHandler
import app.player.listeners.SliderChangeListener
import app.player.PlayerControls
import app.player.YouTubePlayerController
import classes.player.PlayerOverlayState
import viewbinding.FragmentPlayerFullscreenBinding

@AndroidEntryPoint
class FullscreenPlayerFragment : BaseHiltFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every binding!! here is only valid between
     * the two.
     */
    @JvmField var binding: FragmentPlayerFullscreenBinding? = null
    val args by navArgs<PlayerArgs>()
    val viewModel: PlayerViewModel by viewModels()
    var playerController: PlayerControls? = null
    /**
     * Starts at 0, so popping before it is updated hands 0 to the previous screen.
     */
    var savedPosition = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set once per fragment instance; onDestroyView sets portrait rather than restoring
        // whatever orientation came before.
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Called in onCreate, so it runs once per fragment instance, not on each view recreation.
        viewModel.startTicker()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlayerFullscreenBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, whether the user leaves or the app goes to the background.
        viewModel.saveAttendance()
    }

    override fun onResume() {
        super.onResume()
        hideSystemBars(requireActivity())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.vYouTubePlayer.run {
            visibility = View.VISIBLE
            // Observes viewLifecycleOwner, so the player is released with the view it belongs to.
            viewLifecycleOwner.lifecycle.addObserver(this)
            // Replaces the player's own UI with an empty layout; the playback controls come from
            // vPlayerControl instead.
            inflateCustomPlayerUi(R.layout.empty)
        }

        binding!!.vPlayerControl.tvTitle.text = args.title
        hideSystemBars(requireActivity())
        binding!!.vPlayerControl.vSlider.addOnChangeListener(SliderChangeListener(this))

        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressCallback(this@FullscreenPlayerFragment)
        )

        // One listener class serves all six buttons; the index 0 to 5 selects the action, so this
        // mapping must stay in step with ControlClickListener.
        binding!!.bttPlayerControlToggle.setOnClickListener(ControlClickListener(this, 0))
        binding!!.vPlayerControl.bttPlayPause.setOnClickListener(ControlClickListener(this, 1))
        binding!!.vPlayerControl.bttRewind.setOnClickListener(ControlClickListener(this, 2))
        binding!!.vPlayerControl.bttForward.setOnClickListener(ControlClickListener(this, 3))
        binding!!.vPlayerControl.bttClosePlayer.setOnClickListener(ControlClickListener(this, 4))
        binding!!.vPlayerControl.bttToggleFullscreen.setOnClickListener(ControlClickListener(this, 5))

        // The free time of a FREE plan ends here as in the player: the video stops for the buy
        // dialog.
        viewModel.upgrade.observe(viewLifecycleOwner) {
            if (it is PlayerOverlayState.ControlsVisibleState) navigateToBuyDialog()
        }
        // Built after the upgrade observer is added. LiveData delivers only once the view
        // lifecycle is started, which comes after onViewCreated, so the controller is set before
        // the observer can call navigateToBuyDialog.
        playerController = YouTubePlayerController(
            binding!!.vYouTubePlayer,
            OnBackAction(this@FullscreenPlayerFragment),
            PlayerEventHandler(this@FullscreenPlayerFragment),
            progressListener = PositionChangedHandler(this@FullscreenPlayerFragment)
        )
        playerController!!.loadVideo(args.videoId, args.startMillis)
    }

    fun updatePlayPauseIcon(iconRes: Int) {
        binding!!.vPlayerControl.bttPlayPause.visibility = View.VISIBLE
        binding!!.vPlayerControl.bttPlayPause.setImageResource(iconRes)
    }

    // Pauses the video, then opens the buy dialog for classes over it.
    fun navigateToBuyDialog() {
        playerController?.pause()
        val request = NavDeepLinkRequest.Builder.fromUri(Uri.parse("elvevo://buyDialog?type=CLASSES")).build()
        // navigate throws if no destination in the graph matches the deep link.
        findNavController().navigate(request, null)
    }

    // Hands the playback position to the previous screen before leaving.
    fun saveProgressAndPop(): Boolean {
        val controller = findNavController()
        // With no previous entry, nothing is stored, but navigateUp still runs.
        controller.previousBackStackEntry?.savedStateHandle?.set("position", savedPosition)
        // Its result is returned, which is false when there is nothing to navigate up to.
        return controller.navigateUp()
    }
}

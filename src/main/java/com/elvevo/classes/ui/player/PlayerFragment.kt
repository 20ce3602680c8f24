/*
 * Hosts the video player for one class, with a chat pane for that class and its forum beside it.
 * The fragment builds listeners, observers and a YouTubePlayerController that all receive the
 * fragment itself and call back into its public helpers to change the view. The view model runs
 * the class watch and the watch-time ticker, while the fragment moves between loading, playing and
 * time-limit-ended layouts. The binding and the controller exist only between onViewCreated and
 * onDestroyView, so every helper that uses binding!! must run while the view exists.
 */
package com.elvevo.classes.ui.player

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.auth.hide
import app.auth.setStatusBarColor
import app.auth.show
import app.player.PlayerControls
import app.player.YouTubePlayerController
import app.player.listeners.SliderChangeListener
import classes.player.BackPressCallback
import classes.player.InjectableFragment
import classes.player.PlayerBackAction
import classes.player.PlayerClickListener
import classes.player.PlayerEventHandler
import classes.player.PlayerFragmentArgs
import classes.player.PlayerObserver
import classes.player.PositionChangedHandler
import classes.player.listenForChangesInClass
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.Media
import databinding.FragmentPlayerBinding
import kotlinx.coroutines.launch

class PlayerFragment : InjectableFragment() {

    val args: PlayerFragmentArgs by navArgs()

    val viewModel: PlayerViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; the helpers below dereference it with !!,
     * so calling them without a view throws.
     */
    @JvmField var binding: FragmentPlayerBinding? = null

    /**
     * Created at the end of onViewCreated and released in onDestroyView; helpers use ?. so calls
     * made before it exists do nothing.
     */
    var playerController: PlayerControls? = null

    /**
     * onDestroyView does not reset this, so the buy dialog opens at most once per fragment
     * instance, even if the view is rebuilt.
     */
    var buyDialogShown: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPlayerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped before the player is released, and the controller reference is
        // then cleared so a later view gets a fresh one.
        binding = null
        playerController?.release()
        playerController = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so it starts once per fragment instance and survives view
        // recreation.
        viewModel.viewModelScope.launch { viewModel.listenForChangesInClass(args.classId) }
    }

    override fun onPause() {
        super.onPause()
        // Attendance is saved and the ticker stopped each time the fragment leaves the foreground.
        viewModel.saveAttendance()
        viewModel.stopTicker()
    }

    override fun onResume() {
        super.onResume()
        // The ticker starts from the stored watch time, which the fullscreen player may have added to.
        viewModel.startTicker()
        requireActivity().setStatusBarColor(R.color.greyx, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.run {
            // The player view follows the view's lifecycle, so a destroyed view's player is released
            viewLifecycleOwner.lifecycle.addObserver(vYouTubePlayer)
            vSlider.addOnChangeListener(SliderChangeListener(this@PlayerFragment))
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner, onBackPressed = BackPressCallback(fragment = this@PlayerFragment)
            )
            // Every button gets the same listener type, told apart only by the integer; codes 0 to
            // 6 are each used once here.
            bttBuy.setOnClickListener(PlayerClickListener(
                this@PlayerFragment, 0
            ))
            bttPlayerControlToggle.setOnClickListener(PlayerClickListener(
                this@PlayerFragment, 1
            ))
            vPlayerControl.run {
                bttPlayPause.setOnClickListener(PlayerClickListener(
                    this@PlayerFragment, 2
                ))
                bttRewind.setOnClickListener(PlayerClickListener(
                    this@PlayerFragment, 3
                ))
                bttForward.setOnClickListener(PlayerClickListener(
                    this@PlayerFragment, 4
                ))
                bttClosePlayer.setOnClickListener(PlayerClickListener(
                    this@PlayerFragment, 5
                ))
                bttToggleFullscreen.setOnClickListener(PlayerClickListener(
                    this@PlayerFragment, 6
                ))
            }
        }
        val classId = args.classId
        val forumId = args.forumId
        // The chat runs in a nested NavHostFragment; if R.id.vChat holds none, the chat graph is
        // simply never set.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.vChat) as NavHostFragment?
        val navController = navHostFragment?.navController
        // The chat graph receives the class id as "chatId" together with the forum id.
        navController?.setGraph(R.navigation.chat_graph, bundleOf(
            "chatId" to classId, "forumId" to forumId
        ))
        // This is the outer controller, whose current entry is this player screen, so the saved
        // state read here belongs to it.
        val controller = findNavController()
        val backStackEntry = controller.currentBackStackEntry
        if (backStackEntry != null) {
            val stateHandle = backStackEntry.savedStateHandle
            // The Long the fullscreen player stores under "position" in this entry's saved state is
            // delivered to observer 2.
            val positionLiveData = stateHandle?.getLiveData<Long>("position")
            positionLiveData?.observe(viewLifecycleOwner, PlayerObserver(
                this, 2
            ))
        }
        // Observed after the position, so a position handed back by the fullscreen player is in
        // lastTick before the class's video is loaded from it.
        viewModel.status.observe(viewLifecycleOwner, PlayerObserver(
            this, 0
        ))
        viewModel.upgrade.observe(viewLifecycleOwner, PlayerObserver(
            this, 1
        ))
        // LiveData hands values to an observer only once the view lifecycle reaches STARTED, which
        // comes after onViewCreated returns, so this controller is already set when the first
        // status value arrives.
        playerController = YouTubePlayerController(
            playerView = binding!!.vYouTubePlayer,
            onInit = PlayerBackAction(fragment = this),
            onState = PlayerEventHandler(fragment = this),
            progressListener = PositionChangedHandler(fragment = this)
        )
    }

    fun setProgressColor(@ColorRes color: Int) {
        binding!!.vBuffer.setIndicatorColor(ContextCompat.getColor(requireContext(), color))
    }

    fun showPlayPauseIcon(@DrawableRes icon: Int) {
        binding!!.vPlayerControl.bttPlayPause.isVisible = true
        binding!!.vPlayerControl.bttPlayPause.setImageResource(icon)
    }

    // Covers the video and shows the spinner until the class is known.
    fun showLoading() {
        binding!!.vPlayerBackground.show()
        binding!!.vBuffer.show()
    }

    fun bindMedia(media: Media) {
        // Throws if the media has no video id; playback starts at the view model's lastTick.
        playerController?.loadVideo(media.videoId!!, viewModel.lastTick)
        binding!!.vPlayerControl.tvTitle.text = media.title
    }

    fun navigateToBuyDialog() {
        val controller = findNavController()
        // Opens the buy dialog through a deep-link request on the outer navigation controller, not
        // by a destination id.
        val uri = Uri.parse("elvevo://buyDialog?type=CLASSES")
        val request = NavDeepLinkRequest.Builder.fromUri(uri).build()
        controller.navigate(request, null)
    }

    /**
     * Swaps the controls for the message and buy button, stops the spinner and pauses playback;
     * repeated calls keep this layout but do not reopen the dialog.
     */
    fun showTimeLimitEnded() {
        binding!!.vPlayerControl.root.hide()
        binding!!.vPlayerBackground.show()
        binding!!.ttPlayerMessage.show()
        binding!!.ttPlayerMessage.text = getString(R.string.label_your_15_minutes_ended)
        binding!!.vBuffer.hide()
        binding!!.bttBuy.show()
        binding!!.bttBuy.text = getString(R.string.buy_message)
        playerController?.pause()
        if (!buyDialogShown) {
            navigateToBuyDialog()
            buyDialogShown = true
        }
    }

    // Hides the play/pause button and shows the buffer indicator, tinted to contrast with what is behind it
    fun togglePlayerControls() = binding!!.run {
        val controlsVisible = vPlayerControl.root.visibility == View.VISIBLE
        val backgroundVisible = vPlayerBackground.visibility == View.VISIBLE
        // For example, with both the controls and the background hidden the spinner turns
        // strong_blue; if either is visible it turns white.
        val color = if (!controlsVisible && !backgroundVisible) R.color.strong_blue else R.color.white
        setProgressColor(color)
        vPlayerControl.bttPlayPause.isInvisible = true
        vBuffer.show()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}

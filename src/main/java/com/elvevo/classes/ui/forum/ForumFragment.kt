/*
 * Shows one forum message screen: it attaches the list adapter, loads the signed-in user's avatar
 * and wires the back and send buttons. It then observes the view model's messages and send state
 * before asking it to load the message named by the navigation argument.
 */
package com.elvevo.classes.ui.forum

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import app.forum.HiltForumFragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.google.firebase.auth.FirebaseAuth
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentForumBinding
import app.forum.ForumAdapter
import app.forum.ForumBackCallback
import app.forum.ForumClickListener
import app.forum.ForumFragmentArgs
import app.forum.ForumObserver

@AndroidEntryPoint
class ForumFragment : HiltForumFragment() {
    @JvmField var binding: FragmentForumBinding? = null
    val args by navArgs<ForumFragmentArgs>()
    val viewModel: ForumViewModel by viewModels()
    @JvmField val adapter = ForumAdapter()

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentForumBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding?.vRecycler?.adapter = adapter
        binding?.run {
            // vAvatar is nullable in the binding, so the photo load is skipped when the layout
            // lacks it; with no signed-in user or no photo, the model handed to Glide is null.
            vAvatar?.let {
                Glide.with(this@ForumFragment)
                    .load(FirebaseAuth.getInstance().currentUser?.photoUrl?.toString())
                    .into(it)
            }
            // Both buttons share one listener class, and only the index 0 or 1 tells them apart.
            bttBack.setOnClickListener(ForumClickListener(this@ForumFragment, 0))
            bttSend.setOnClickListener(ForumClickListener(this@ForumFragment, 1))
        }

        // Bound to viewLifecycleOwner like the observers below, so it detaches when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = ForumBackCallback(this@ForumFragment)
        )

        viewModel.messages.observe(viewLifecycleOwner, ForumObserver(this, 0))
        viewModel.sendState.observe(viewLifecycleOwner, ForumObserver(this, 1))

        // Runs on every view creation; the view model cancels the earlier load, so only the newest
        // one keeps collecting.
        viewModel.loadMessages(args.messageId)
    }
}

/*
 * Shows one lesson chosen by the lessonId navigation argument. onCreateView inflates the binding.
 * onResume sets the status bar color again on every resume. onViewCreated wires the back press,
 * the navigation icon, the add-note button and the menu item to helper handlers, each given this
 * fragment and 0 or 1. It then observes viewModel.lesson and only afterwards asks the view model
 * to fetch the lesson.
 */
package com.elvevo.lesson.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ixsalio.android.guiaunamvg.R
import lesson.HiltFragment
import lesson.LessonClickListener
import lesson.LessonFragmentArgs
import lesson.LessonObserver
import lesson.BackPressedCallback
import com.elvevo.lesson.ui.lesson.LessonViewModel
import databinding.FragmentLessonBinding
import app.auth.setStatusBarColor

class LessonFragment: HiltFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    var binding: FragmentLessonBinding? = null
    private val args: LessonFragmentArgs by navArgs()
    val viewModel: LessonViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent container; the fragment manager attaches the returned root
        // view.
        binding = FragmentLessonBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarColor(R.color.grey05)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the back callback is removed when the view is destroyed
        // and not added twice on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            onBackPressed = BackPressedCallback(this)
        )
        binding?.apply {
            vTopBar.setNavigationOnClickListener(LessonClickListener(this@LessonFragment, 0))
            bttAddNote.setOnClickListener(LessonClickListener(this@LessonFragment, 1))
            vTopBar.setOnMenuItemClickListener(LessonObserver(this@LessonFragment, 1))
        }

        // The observer is registered before fetchLesson, so the fetched lesson reaches it.
        viewModel.lesson.observe(viewLifecycleOwner, LessonObserver(this, 0))
        viewModel.fetchLesson(args.lessonId)
    }
}

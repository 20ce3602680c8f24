/*
 * Lists universities for the user to pick, with a popular list and a full list backed by two
 * CourseAdapters that both send clicks to onUniversityClicked. onCreateView checks every required
 * view and stores them in a UniversitiesBinding. onViewCreated attaches the adapters, search
 * listeners, back handling and list observers, then starts loading through the view model. The
 * navigateTo nav argument shapes the flow: "home" hides and disables the back button, "home" and
 * "back" send a pick straight to the home intent from appConfig, and any other value leads to the
 * name screen.
 */
package com.elvevo.onboarding.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.EditText
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.binding.UniversitiesBinding
import careers.SearchFocusListener
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.AppConfig
import com.elvevo.core.data.model.Course
import com.elvevo.onboarding.ui.universities.UniversitiesViewModel
import course.list.CourseAdapter
import app.auth.hideKeyboard
import app.auth.setStatusBarColor
import app.auth.withNewTaskFlags
import app.onboarding.hilt.HiltUniversityFragment
import app.onboarding.hilt.KeyboardDismissListener
import app.onboarding.hilt.UniversityBackCallback
import app.onboarding.hilt.UniversityClickListener
import app.onboarding.hilt.UniversityFragmentArgs
import app.onboarding.hilt.UniversityListObserver
import app.onboarding.hilt.UniversitySearchWatcher
import preferences.PreferencesRepository
import kotlinx.coroutines.launch
import onboarding.universities.loadUniversities
import androidx.viewbinding.ViewBindings

class UniversityFragment : HiltUniversityFragment() {
    /**
     * Null until onCreateView succeeds. Every use goes through ?., so the calls are skipped while
     * it is null.
     */
    @JvmField var binding: UniversitiesBinding? = null
    /**
     * Its navigateTo string is compared with "home" and "back" in onResume, handleBack and
     * onUniversityClicked. Any other value takes the default path.
     */
    val navArgs: UniversityFragmentArgs by navArgs()
    private val viewModelDelegate: UniversitiesViewModel by viewModels()

    /**
     * Supplies the sendToHome intent. It must be assigned before navigateHome runs, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var appConfig: AppConfig
    /**
     * Written on each pick in onUniversityClicked, and the same lateinit rule applies.
     */
    lateinit var preferencesRepository: PreferencesRepository

    /**
     * Exposes the lazily created view model under a public name.
     */
    val viewModel: UniversitiesViewModel get() = viewModelDelegate

    /**
     * Both adapters send item clicks to onUniversityClicked, so a pick from either list is handled
     * the same way. They differ only in the extra 0 passed to the popular one.
     */
    @JvmField val universitiesAdapter = CourseAdapter(::onUniversityClicked)

    @JvmField val popularAdapter = CourseAdapter(::onUniversityClicked, 0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.fragment_universities, null, false)

        // Each required child view is looked up in turn; the first missing one is reported by name
        var missingId = R.id.bttBack
        val backButton = ViewBindings.findChildViewById<ImageView>(root, R.id.bttBack)
        if (backButton != null) {
            missingId = R.id.bttClearSearch
            val clearSearchButton = ViewBindings.findChildViewById<ImageView>(root, R.id.bttClearSearch)
            if (clearSearchButton != null) {
                missingId = R.id.bttSearch
                val searchContainer = ViewBindings.findChildViewById<LinearLayout>(root, R.id.bttSearch)
                if (searchContainer != null) {
                    missingId = R.id.bttSearchBack
                    val searchBackButton = ViewBindings.findChildViewById<ImageView>(root, R.id.bttSearchBack)
                    if (searchBackButton != null) {
                        missingId = R.id.etSearch
                        val searchInput = ViewBindings.findChildViewById<EditText>(root, R.id.etSearch)
                        if (searchInput != null) {
                            missingId = R.id.ttPopular
                            val popularTitle = ViewBindings.findChildViewById<TextView>(root, R.id.ttPopular)
                            if (popularTitle != null) {
                                missingId = R.id.vLoadingIndicator
                                val loadingIndicator =
                                    ViewBindings.findChildViewById<CircularProgressIndicator>(root, R.id.vLoadingIndicator)
                                if (loadingIndicator != null) {
                                    missingId = R.id.vRecyclerPopular
                                    val popularRecycler =
                                        ViewBindings.findChildViewById<RecyclerView>(root, R.id.vRecyclerPopular)
                                    if (popularRecycler != null) {
                                        missingId = R.id.vRecyclerUniversities
                                        val universitiesRecycler =
                                            ViewBindings.findChildViewById<RecyclerView>(root, R.id.vRecyclerUniversities)
                                        if (universitiesRecycler != null) {
                                            missingId = R.id.vSearchIcon
                                            val searchIcon =
                                                ViewBindings.findChildViewById<ImageView>(root, R.id.vSearchIcon)
                                            if (searchIcon != null) {
                                                // Several arguments share the type ImageView, so
                                                // swapping two of them would still compile but bind
                                                // the wrong views. The root cast throws
                                                // ClassCastException if the layout's root is not a
                                                // NestedScrollView.
                                                binding = UniversitiesBinding(
                                                    root as NestedScrollView,
                                                    backButton, clearSearchButton,
                                                    searchContainer,
                                                    searchBackButton,
                                                    searchInput,
                                                    popularTitle,
                                                    loadingIndicator,
                                                    popularRecycler,
                                                    universitiesRecycler,
                                                    searchIcon
                                                )

                                                return binding!!.nestedScrollView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the view whose lookup failed. For example, a missing etSearch reports
        // R.id.etSearch even though the four lookups before it succeeded.
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()
        requireActivity().setStatusBarColor(R.color.greyx, true)
        // INVISIBLE keeps the button's space in the layout, and disabling it blocks clicks. This
        // runs on every resume, and handleBack separately ignores back presses in this mode.
        if (navArgs.navigateTo == "home") {
            binding?.backButton?.visibility = View.INVISIBLE
            binding?.backButton?.isEnabled = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The adapters are fields, so the same instances are attached again whenever the view is
        // recreated.
        binding?.popularRecycler?.adapter = popularAdapter
        binding?.universitiesRecycler?.adapter = universitiesAdapter

        // The watcher, focus listener and editor listener all act on searchInput. The setText("")
        // in hideSearch also reaches this watcher.
        binding?.searchInput?.addTextChangedListener(UniversitySearchWatcher(this))
        binding?.searchInput?.onFocusChangeListener = SearchFocusListener(this)
        binding?.searchInput?.setOnEditorActionListener(KeyboardDismissListener.instance)

        // Tied to viewLifecycleOwner, so the callback is removed along with this view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressed = UniversityBackCallback(this))

        // All four click targets share one listener type and are told apart only by the integer
        // argument.
        binding?.backButton?.setOnClickListener(UniversityClickListener(this, 0))
        binding?.searchContainer?.setOnClickListener(UniversityClickListener(this, 1))
        binding?.searchBackButton?.setOnClickListener(UniversityClickListener(this, 2))
        binding?.clearSearchButton?.setOnClickListener(UniversityClickListener(this, 3))

        // filteredCourses and courses each get their own observer, told apart by the integer
        // argument.
        viewModel.filteredCourses.observe(viewLifecycleOwner, UniversityListObserver(this, 0))
        viewModel.courses.observe(viewLifecycleOwner, UniversityListObserver(this, 1))

        // Runs on each onViewCreated, so loading starts again whenever the view is recreated. The
        // view model's scope keeps it running past this view.
        viewModel.viewModelScope.launch { viewModel.loadUniversities() }
    }

    /**
     * The mode checks come first: with "home" the press is ignored and with "back" the activity
     * finishes, so an open search is not closed in either mode. Otherwise a visible search back
     * button marks search mode, which is closed before any navigation. For example, a first press
     * with search open only calls hideSearch, and a second press navigates up.
     */
    fun handleBack() {
        when (navArgs.navigateTo) {
            "home" -> return
            "back" -> {
                requireActivity().finish()
                return
            }
        }

        if (binding?.searchBackButton?.isVisible == true) {
            hideSearch()
            return
        }

        findNavController().navigateUp()
    }

    /**
     * Restores the non-search layout: it shows the back button, search icon and popular list,
     * hides the search-only buttons, and empties and unfocuses the field. Making the back button
     * visible also undoes the INVISIBLE set in onResume for "home", although the button stays
     * disabled.
     */
    fun hideSearch() {
        binding?.backButton?.isVisible = true
        binding?.searchIcon?.isVisible = true
        binding?.popularRecycler?.isVisible = true
        binding?.popularTitle?.isVisible = true
        binding?.searchBackButton?.isVisible = false
        binding?.clearSearchButton?.isVisible = false
        // setText fires the text watcher added in onViewCreated, with empty text.
        binding?.searchInput?.setText("")
        binding?.searchInput?.clearFocus()
        binding?.searchInput?.hideKeyboard()
    }

    private fun onUniversityClicked(course: Course) {
        // Saved before navigating so the next screen can read them. The subject id is reset to
        // null on every pick.
        preferencesRepository.courseId = course.id
        preferencesRepository.subjectId = null

        // Both "home" and "back" go to the home intent. Any other value opens the name screen with
        // an empty Bundle.
        when (navArgs.navigateTo) {
            "home" -> navigateHome()
            "back" -> navigateHome()
            else -> findNavController().navigate(R.id.sendToName, Bundle())
        }
    }

    fun navigateHome() {
        // withNewTaskFlags is applied to the intent from appConfig just before it is started.
        val sendToHome = appConfig.sendToHome
        sendToHome.withNewTaskFlags()
        startActivity(sendToHome)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

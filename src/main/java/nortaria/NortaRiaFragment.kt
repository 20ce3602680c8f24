/*
 * Shows the list of subjects as a dialog fragment backed by a view model that it shares with the
 * host activity. Once the view is created, it attaches the adapter, observes the subjects and
 * starts loading them. Tapping a subject saves its id, publishes it as the selected subject and
 * dismisses the dialog.
 */
package nortaria

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import com.elvevo.core.data.model.SingleEvent
import com.elvevo.core.data.model.Subject
import com.elvevo.core.databinding.FragmentNortaRiaBinding
import com.elvevo.core.ui.nortaRia.NortaRiaViewModel
import kotlinx.coroutines.launch
import seasons.DialogShowListener

class NortaRiaFragment : BaseFragment() {

    private var _binding: FragmentNortaRiaBinding? = null
    /**
     * Valid only from onCreateView until the binding is cleared; reading it at any other time
     * throws.
     */
    private val binding get() = _binding!!

    private val viewModel: NortaRiaViewModel by activityViewModels()

    val adapter = SubjectAdapter { subject -> onSubjectClicked(subject) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The show listener is handed this fragment so it can act on it once the dialog is
        // displayed.
        dialog.setOnShowListener(DialogShowListener(this))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNortaRiaBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        _binding?.recyclerView?.adapter = adapter

        // Observe subjects
        viewModel.subjects.observe(viewLifecycleOwner, SubjectsObserver(this))

        // Load subjects
        viewModel.viewModelScope.launch {
            viewModel.loadSubjects()
        }
    }

    private fun onSubjectClicked(subject: Subject) {
        viewModel.saveSelectedSubjectId(subject.id)
        // The view model is scoped to the activity, so the selection stays readable after this
        // dialog is dismissed.
        viewModel.mutableSelectedSubject.value = SingleEvent(subject)
        dismiss()
    }
}

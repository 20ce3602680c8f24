package nortaria

import androidx.lifecycle.Observer
import com.elvevo.core.data.model.Subject

/**
 * Hands each loaded subject list to the picker's adapter.
 */
class SubjectsObserver(val fragment: NortaRiaFragment) : Observer<List<Subject>> {

    override fun onChanged(subjects: List<Subject>) {
        fragment.adapter.submitList(subjects)
    }
}

/*
 * Click handler for the university screen, where the action code picks one of four behaviours. 0
 * goes back, 1 focuses the search input, 2 hides search, and any other value clears the input.
 */
package app.onboarding.hilt;

import android.view.View;
import android.widget.EditText;

import com.elvevo.onboarding.ui.UniversityFragment;

import app.binding.UniversitiesBinding;

public final class UniversityClickListener implements View.OnClickListener {
    public final int action;
    public final UniversityFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                UniversityFragment fragment = this.fragment;
                fragment.handleBack();
                return;
            }
            case 1: {
                UniversityFragment fragment = this.fragment;
                UniversitiesBinding binding = fragment.binding;
                // The binding is null while the fragment has no view, and in that case the tap is
                // ignored.
                if (binding != null) {
                    EditText textInput = binding.textInput;
                    if (textInput != null) {
                        textInput.requestFocus();
                    }
                }
                return;
            }
            case 2: {
                UniversityFragment fragment = this.fragment;
                fragment.hideSearch();
                return;
            }
            default: {
                UniversityFragment fragment = this.fragment;
                UniversitiesBinding binding = fragment.binding;
                if (binding != null) {
                    EditText textInput = binding.textInput;
                    if (textInput != null) {
                        // Only the text is reset; focus and search visibility stay as they were.
                        textInput.setText("");
                    }
                }
                return;
            }
        }
    }

    public UniversityClickListener(UniversityFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}

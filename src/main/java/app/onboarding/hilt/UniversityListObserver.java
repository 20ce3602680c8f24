/*
 * Receives university lists from observed data and passes each one to one of the fragment's two
 * adapters, chosen by the action code. Code 0 feeds the popular list and reveals the content. Any
 * other code feeds the full universities list.
 */
package app.onboarding.hilt;

import android.view.View;

import androidx.lifecycle.Observer;

import com.elvevo.onboarding.ui.UniversityFragment;

import java.util.List;

import app.binding.UniversitiesBinding;

public final class UniversityListObserver implements Observer {
    public final int action;
    public final UniversityFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch (this.action) {
            case 0: {
                UniversityFragment fragment = this.fragment;
                // The value must be a List or null; anything else throws ClassCastException here.
                List list = (List) value;
                fragment.popularAdapter.submitList(list, null);
                UniversitiesBinding binding = fragment.binding;
                // Receiving the popular list replaces the loading indicator with the content and
                // both lists. Without a view, the adapter still receives the data.
                if (binding != null) {
                    binding.contentView.setVisibility(View.VISIBLE);
                    binding.primaryList.setVisibility(View.VISIBLE);
                    binding.secondaryList.setVisibility(View.VISIBLE);
                    binding.vLoadingIndicator.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                UniversityFragment fragment = this.fragment;
                List list = (List) value;
                fragment.universitiesAdapter.submitList(list, null);
                return;
            }
        }
    }

    public UniversityListObserver(UniversityFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}

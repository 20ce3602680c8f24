package simulator;

import android.view.View;

import com.elvevo.exam.ui.simulator.SimulatorFragment;

/**
 * Shared instance; a click reads SimulatorFragment.DEFAULT_INDEX and has no other effect.
 */
public final class SimulatorClickListener implements View.OnClickListener {
    public static final SimulatorClickListener INSTANCE = new SimulatorClickListener();

    @Override
    public final void onClick(View view) {
        int defaultIndex = SimulatorFragment.DEFAULT_INDEX;
    }
}

package simulator;

import android.view.View;

/**
 * Shared instance; a click has no effect.
 */
public final class SimulatorClickListener implements View.OnClickListener {
    public static final SimulatorClickListener INSTANCE = new SimulatorClickListener();

    @Override
    public final void onClick(View view) {
    }
}

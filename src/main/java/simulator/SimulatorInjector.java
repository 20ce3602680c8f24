/*
 * Type the generated component is cast to so it can inject a SimulatorFragment.
 */
package simulator;

import com.elvevo.exam.ui.simulator.SimulatorFragment;

public interface SimulatorInjector {
    void injectSimulatorFragment(SimulatorFragment simulatorFragment);
}

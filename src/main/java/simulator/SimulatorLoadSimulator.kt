/*
 * Loads the first simulator from the repository and posts it to the view model.
 */
package simulator

import com.elvevo.exam.ui.simulator.SimulatorViewModel

internal suspend fun SimulatorViewModel.SimulatorLoadSimulator() {
    mutableSimulator.postValue(simulatorRepository.loadFirstSimulator())
}

/*
 * Collects the subscription flow for one plan and writes each emitted subscription's user type
 * into preferences, so the stored value follows the latest emission.
 */
package app.ui

import com.ixsalio.android.guiaunamvg.ui.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import subscriptions.Subscription

class StartSubscriptionFlow(private val viewModel: HomeViewModel, private val plan: String) {
    suspend operator fun invoke() {
        // Collect suspends while the flow keeps emitting, so invoke returns only once that flow
        // completes.
        viewModel.repository.getSubscriptionFlow(plan).collect(UserTypeSaver(viewModel))
    }

    // Saves the user type of every emitted subscription, falling back to "FREE"
    class UserTypeSaver(private val viewModel: HomeViewModel) : FlowCollector<Subscription?> {
        override suspend fun emit(value: Subscription?) {
            viewModel.dependencies.preferences.userType = value?.userType ?: "FREE"
        }
    }
}

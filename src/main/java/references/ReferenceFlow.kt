/*
 * Wraps an upstream flow of OXXO references so that each collection routes every value through
 * ReferenceFlowCollector, which checks it against the product named by reference.
 */
package references

import checkout.model.Reference as OxxoReference
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
class ReferenceFlow constructor(
        val flow: Flow<OxxoReference?>,
        val useCase: ReferenceDependencies,
        val reference: String): Flow<OxxoReference?> {
    override suspend fun collect(collector: FlowCollector<OxxoReference?>) {
        flow.collect(ReferenceFlowCollector(collector, this))
    }
}

/*
 * Bundles the reference source, purchase API, preferences, OXXO payment service and app config
 * that ReferenceFlowCollector reads through ReferenceFlow's useCase.
 */
package references

import app.pay.service.OXXOPayService
import preferences.PreferencesRepository
import app.purchase.PurchaseApi
import app.purchase.ReferenceSource
import com.elvevo.core.data.model.AppConfig

class ReferenceDependencies constructor(
        val referenceSource: ReferenceSource,
        val referenceApi: PurchaseApi,
        val preferencesRepository: PreferencesRepository,
        val billing: OXXOPayService,
        val appConfig: AppConfig)

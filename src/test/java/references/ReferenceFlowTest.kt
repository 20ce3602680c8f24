/*
 * Checks the payment-reference flow. For a product with no saved reference, the flow first sends
 * null, then sends the new reference, formatted and priced. Asking again for the same product
 * returns the saved reference straight away. The dependencies are real Firebase clients wired by
 * hand into ReferenceDependencies, and the flow is collected in an Unconfined scope while the main
 * looper is idled.
 */
package references

import android.app.Application
import android.content.Context
import android.content.Intent
import app.pay.service.OXXOPayService
import checkout.model.Reference
import com.elvevo.core.data.model.AppConfig
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.functions.FirebaseFunctions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import pay.remote.FirestorePurchaseApi
import pay.remote.FirestoreReferenceSource
import preferences.PreferencesRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReferenceFlowTest {

    private val firestore = FirebaseFirestore.getInstance()
    private val auth = FirebaseAuth.getInstance()
    /**
     * Crashlytics is built through ReflectionHelpers with a null core instead of through
     * getInstance.
     */
    private val crashlytics: FirebaseCrashlytics = ReflectionHelpers.callConstructor(
        FirebaseCrashlytics::class.java, ClassParameter.from(CrashlyticsCore::class.java, null)
    )
    /**
     * Bundles the reference source, purchase API, preferences, pay service and app config that
     * ReferenceFlow reads from.
     */
    private val useCase = ReferenceDependencies(
        FirestoreReferenceSource(firestore, crashlytics),
        FirestorePurchaseApi(firestore),
        PreferencesRepository(
            RuntimeEnvironment.getApplication().getSharedPreferences("elvevo_universidades", Context.MODE_PRIVATE)
        ),
        OXXOPayService(FirebaseFunctions.getInstance("us-central1"), crashlytics),
        AppConfig(name = "Guía", school = "UNIVERSITY", sendToHome = Intent(), sendToStart = Intent())
    )
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        auth.signOut()
    }

    /**
     * Runs one flow for a product and returns everything it sent.
     */
    private fun referencesOf(productId: String): List<Reference?> {
        val sent = mutableListOf<Reference?>()
        // Each emission is copied, so later changes to the same object cannot alter what was
        // recorded.
        scope.launch {
            ReferenceFlow(useCase.referenceSource.getReference(productId), useCase, productId)
                .collect { sent.add(it?.copy()) }
        }
        // Ten rounds of main-looper work give the flow's chained asynchronous steps time to
        // finish; nothing waits for completion, so a flow needing more rounds would be cut short.
        repeat(10) { ShadowLooper.idleMainLooper() }
        return sent
    }

    @Test
    fun aMissingReferenceIsAskedForThenShownGroupedAtTheProductsPriceAndReused() {
        auth.signInAnonymously()

        val first = referencesOf("UNIVERSITY_PROMO24_GENIO")
        assertNull(first[0])
        val reference = first[1]!!
        // The number must be three groups of four digits and a final group of two, joined by " -
        // ".
        assertTrue(reference.oxxoPayNumber, reference.oxxoPayNumber.matches(Regex("\\d{4}( - \\d{4}){2} - \\d{2}")))
        // 999 is the promotion's cheapest channel price, as in the price tests.
        assertEquals(999, reference.price)

        val again = referencesOf("UNIVERSITY_PROMO24_GENIO")
        // The second run sends a single value, the saved number, with no leading null, so the
        // saved reference is reused.
        assertEquals(listOf(reference.oxxoPayNumber), again.map { it?.oxxoPayNumber })
    }
}

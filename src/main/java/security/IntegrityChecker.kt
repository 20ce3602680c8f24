/*
 * Scores a text with the Facebook SDK's integrity detection model and returns true when the
 * prediction is anything other than "none". Every throwable is passed to CrashShieldHandler, and
 * once that handler marks this object as crashing, verify returns false without scoring.
 */
package security

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object IntegrityChecker {
    @JvmField var checkEnabled = false
    @JvmField var checkFailed = false

    fun verify(text: String): Boolean {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return false
        }
        return try {
            var prediction: String? = null
            if (!CrashShieldHandler.isObjectCrashing(this)) {
                try {
                    // Dense features are all zero; only the text is scored
                    val denseFeatures = FloatArray(30) { 0f }
                    // A null result from predict is treated as "none", so verify then returns
                    // false.
                    prediction = ModelManager.predict(
                            ModelManager.Task.MTML_INTEGRITY_DETECT,
                            arrayOf(denseFeatures),
                            arrayOf(text)
                    )?.get(0) ?: "none"
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                }
            }
            "none" != prediction
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            false
        }
    }
}

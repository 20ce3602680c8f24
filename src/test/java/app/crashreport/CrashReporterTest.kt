/*
 * Checks that CrashReporter.handleThrowable marks the object passed with the throwable as crashing
 * only while CrashReporter.enabled is true; isCrashing reads the mark back.
 */
package app.crashreport

import android.app.Application
import com.facebook.FacebookSdk
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CrashReporterTest {

    /**
     * enabled is held by the CrashReporter object itself and persists across tests in the process,
     * so it is switched off after each test.
     */
    @After
    fun disable() {
        CrashReporter.enabled = false
    }

    @Test
    fun marksACrashedObjectOnlyWhileEnabled() {
        // The Facebook SDK is given an application id and initialized before either
        // handleThrowable call runs.
        FacebookSdk.setApplicationId("1234567890")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val ignored = Any()
        val crashed = Any()

        CrashReporter.handleThrowable(IllegalStateException("off"), ignored)
        CrashReporter.enabled = true
        CrashReporter.handleThrowable(IllegalStateException("on"), crashed)

        assertFalse(CrashReporter.isCrashing(ignored))
        assertTrue(CrashReporter.isCrashing(crashed))
    }
}

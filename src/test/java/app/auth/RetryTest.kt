/*
 * Exercises retry under Robolectric with a Crashlytics object, an attempt count, a starting wait,
 * a maximum wait in milliseconds and a multiplier. FirebaseCrashlytics is shadowed so that each
 * exception passed to recordException is kept in a list instead of being sent. Each test counts
 * how many times the block runs and reads that list to see which failures were reported. The last
 * test timestamps each attempt to check the backoff between them.
 */
package app.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Listing the Crashlytics package in instrumentedPackages lets Robolectric apply the
 * RecordingCrashlytics shadow to that library class.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = android.app.Application::class,
    instrumentedPackages = ["com.google.firebase.crashlytics"],
    shadows = [RetryTest.RecordingCrashlytics::class]
)
class RetryTest {

    /** Keeps what retry reports instead of sending it. */
    @Implements(FirebaseCrashlytics::class)
    class RecordingCrashlytics {
        /**
         * Each shadow has its own list. JUnit builds a new RetryTest for every test, which builds
         * a new crashlytics object, so each test starts with an empty list.
         */
        val recorded = mutableListOf<Throwable>()

        @Implementation
        fun recordException(throwable: Throwable) {
            recorded.add(throwable)
        }
    }

    /**
     * A real FirebaseCrashlytics is built by reflection with a null CrashlyticsCore. The shadowed
     * recordException never reads that core.
     */
    private val crashlytics: FirebaseCrashlytics = ReflectionHelpers.callConstructor(
        FirebaseCrashlytics::class.java, ClassParameter.from(CrashlyticsCore::class.java, null)
    )

    /**
     * The shadow is looked up on every read, so assertions see everything recorded up to that
     * moment.
     */
    private val recorded get() = Shadow.extract<RecordingCrashlytics>(crashlytics).recorded

    @Test
    fun returnsTheFirstSuccessWithoutFurtherAttempts() = runBlocking {
        var attempts = 0
        // Attempts 1 and 2 throw and are reported, and attempt 3 returns. Retry stops there,
        // giving three calls and two recorded messages.
        val result = retry(crashlytics, 5, 10, 100, 2.0) {
            attempts++
            if (attempts < 3) throw IllegalStateException("down $attempts") else "subjects"
        }

        assertEquals("subjects", result)
        assertEquals(3, attempts)
        assertEquals(listOf("down 1", "down 2"), recorded.map { it.message })
    }

    @Test
    fun givesUpAfterMaxAttemptsWithTheLastFailureUnreported() = runBlocking {
        var attempts = 0
        try {
            // All three attempts fail. Retry rethrows the third exception itself, unwrapped, so
            // its message is "failure 3".
            retry(crashlytics, 3, 1, 1, 2.0) {
                attempts++
                throw IllegalStateException("failure $attempts")
            }
            fail("retry returned although every attempt failed")
        } catch (e: IllegalStateException) {
            assertEquals("failure 3", e.message)
        }
        assertEquals(3, attempts)
        // The last failure reaches the caller instead of the report.
        assertEquals(listOf("failure 1", "failure 2"), recorded.map { it.message })
    }

    @Test
    fun oneAttemptOrFewerRunsTheBlockOnce() = runBlocking {
        // A count of 0 behaves like 1: the block runs once and its failure propagates. Nothing is
        // recorded, because no further attempt follows.
        for (maxAttempts in listOf(1, 0)) {
            var attempts = 0
            try {
                retry(crashlytics, maxAttempts, 1, 1, 2.0) {
                    attempts++
                    throw IllegalStateException("down")
                }
            } catch (e: IllegalStateException) {
            }
            assertEquals(1, attempts)
        }
        assertTrue(recorded.isEmpty())
    }

    @Test
    fun waitsGrowByTheMultiplierUpToMaxInterval() = runBlocking {
        val startTimes = mutableListOf<Long>()
        try {
            retry(crashlytics, 5, 100, 300, 2.0) {
                startTimes.add(System.nanoTime())
                throw IllegalStateException("down")
            }
        } catch (e: IllegalStateException) {
        }

        // Waits of 100, 200, then 300 twice, as 400 is capped.
        val waitsMs = startTimes.zipWithNext { a, b -> (b - a) / 1_000_000 }
        // Gaps are nanosecond differences divided into whole milliseconds, rounding down, so a
        // 100.9 ms gap counts as 100.
        val expected = listOf(100L, 200L, 300L, 300L)
        assertEquals(expected.size, waitsMs.size)
        for (i in expected.indices) {
            // Each gap must be at least the planned wait and under 100 ms more. That allows for
            // scheduling delay but still fails if the cap is missed or the multiplier is wrong.
            assertTrue("wait $i was ${waitsMs[i]} ms", waitsMs[i] >= expected[i] && waitsMs[i] < expected[i] + 100)
        }
    }
}

/*
 * Checks formatTime on millisecond durations. Under an hour it prints minutes and two-digit
 * seconds; from one hour on it prints hours and two-digit minutes and seconds.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeFormatTest {

    @Test
    fun underAnHourShowsMinutesAndPaddedSeconds() {
        assertEquals("0:00", formatTime(0))
        // Partial seconds are dropped, so 999 ms still shows 0:00.
        assertEquals("0:00", formatTime(999))
        assertEquals("1:05", formatTime(65_000))
        assertEquals("59:59", formatTime(3_599_999))
    }

    @Test
    fun fromAnHourOnShowsHoursAndPaddedMinutes() {
        assertEquals("1:00:00", formatTime(3_600_000))
        // 3 725 000 ms is 3725 s, which is one hour, two minutes and five seconds.
        assertEquals("1:02:05", formatTime(3_725_000))
        assertEquals("10:00:01", formatTime(36_001_000))
    }
}

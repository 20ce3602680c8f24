/*
 * Checks that formatDate renders a date as a zero-padded day and month and a four-digit year,
 * separated by slashes.
 */
package dates

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilsTest {

    /**
     * clear() zeroes every field first, seconds and milliseconds included, so the Date is exact;
     * months use Calendar's zero-based constants.
     */
    private fun date(year: Int, month: Int, day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { clear(); set(year, month, day, hour, minute) }.time

    @Test
    fun formatDateGivesPaddedDayMonthAndYear() {
        assertEquals("05/03/2024", formatDate(date(2024, Calendar.MARCH, 5, 0, 0)))
        // A late hour and minute leave the day unchanged, so the time of day is dropped.
        assertEquals("31/12/2023", formatDate(date(2023, Calendar.DECEMBER, 31, 23, 59)))
    }
}

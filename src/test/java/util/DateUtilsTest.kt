/*
 * Checks the day, Spanish month name, twelve-hour hour, padded minute and am flag that DateUtils
 * reads from a date, including midnight and noon.
 */
package util

import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DateUtilsTest {

    /**
     * clear() zeroes the seconds and milliseconds left over from now, so each date is exactly the
     * given minute; months are zero-based, as Calendar's constants are.
     */
    private fun date(month: Int, day: Int, hour: Int, minute: Int) =
        Calendar.getInstance().apply { clear(); set(2024, month, day, hour, minute) }.time

    @Test
    fun classStartPartsReadInTwelveHourClock() {
        // The parts of "La clase empieza el 5 de marzo a las 1:07 pm".
        val start = date(Calendar.MARCH, 5, 13, 7)
        assertEquals("5", DateUtils.formatDay(start))
        assertEquals("marzo", DateUtils.formatMonth(start))
        assertEquals("1", DateUtils.hour12(start))
        assertEquals("07", DateUtils.paddedMinute(start))
        assertFalse(DateUtils.isAm(start))
    }

    @Test
    fun midnightAndNoonAreTwelve() {
        val midnight = date(Calendar.JANUARY, 1, 0, 30)
        val noon = date(Calendar.DECEMBER, 31, 12, 0)
        // Hour 0 and hour 12 both read as 12; only isAm tells them apart.
        assertEquals("12", DateUtils.hour12(midnight))
        assertTrue(DateUtils.isAm(midnight))
        assertEquals("12", DateUtils.hour12(noon))
        assertFalse(DateUtils.isAm(noon))
        assertEquals("enero", DateUtils.formatMonth(midnight))
        assertEquals("diciembre", DateUtils.formatMonth(noon))
    }
}

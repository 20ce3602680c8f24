/*
 * Formats parts of a Date for display, each by loading it into a Calendar in the default time
 * zone. It also counts whole days until a date.
 */
package util

import app.auth.monthNames
import java.util.Calendar
import java.util.Date
import kotlin.math.floor

object DateUtils {

    private val COVID_DATE: Date = Date(1584338400000L)
    private val USING_COVID_DATE: Boolean = Date().after(COVID_DATE)

    fun daysUntil(date: Date): Int {
        val diff = date.time - System.currentTimeMillis()
        // diff is a Long, so the division truncates toward zero before floor runs. A date 1.5 days
        // ahead gives 1, and one 1.5 days ago gives -1, not -2.
        return floor((diff / (1000 * 60 * 60 * 24)).toDouble()).toInt()
    }

    fun hour12(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        // Hour 0 and hour 12 both become "12", and 13:05 gives "1".
        val hour = calendar.get(Calendar.HOUR_OF_DAY) % 12
        return (if (hour == 0) 12 else hour).toString()
    }

    fun paddedMinute(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        val minute = calendar.get(Calendar.MINUTE)
        // Pads the minute to two digits, so minute 7 gives "07".
        return if (minute < 10) String.format("0%s", minute) else minute.toString()
    }

    fun formatDay(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        return calendar.get(Calendar.DAY_OF_MONTH).toString()
    }

    /**
     * The month's Spanish name in lower case, e.g. "marzo".
     */
    fun formatMonth(date: Date): String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        // Calendar.MONTH runs from 0 to 11 and is used directly as the index into monthNames.
        return monthNames[calendar.get(Calendar.MONTH)]
    }

    fun isAm(date: Date): Boolean {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = date.time
        // Noon, hour 12, counts as not AM.
        return calendar.get(Calendar.HOUR_OF_DAY) < 12
    }
}

package app.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The forum signs its avatar requests with the day, so Glide fetches each avatar again once a day.
 */
object DateFormatter {
    fun format(date: Date): String = SimpleDateFormat("yyyyMMdd", Locale.US).format(date)
}

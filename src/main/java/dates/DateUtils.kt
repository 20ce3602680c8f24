@file:JvmName("DateUtils")

package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Day, month and year, e.g. "05/03/2024"; the date is read in the device time zone.
 */
fun formatDate(date: Date): String = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(date)

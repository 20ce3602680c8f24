package app.format

/**
 * Milliseconds as a clock: "m:ss" under an hour and "h:mm:ss" from an hour on. For example, 65000
 * gives "1:05" and 3725000 gives "1:02:05"; parts of a second are dropped.
 */
fun formatTime(millis: Long): String {
    val totalSeconds = millis / 1000
    val hours = totalSeconds / 3600
    val minutes = totalSeconds % 3600 / 60
    val seconds = totalSeconds % 60
    return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, seconds)
    else "%d:%02d".format(minutes, seconds)
}

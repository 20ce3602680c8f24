/*
 * Record pairing an id with a mutable total time in class.
 */
package app.attendance

data class Attendance(
    val id: String = "",
    var totalTimeInClass: Long = 0
)

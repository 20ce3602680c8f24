/*
 * Maps an attendance record's id and Long time into the Attendance domain model, passing time as
 * totalTimeInClass.
 */
package com.elvevo.classes.data.model

import app.attendance.Attendance

data class FirebaseAttendance(
    val id: String = "",
    val time: Long = 0L
) {
    fun toDomainModel(): Attendance {
        return Attendance(
            id = this.id,
            totalTimeInClass = this.time
        )
    }
}

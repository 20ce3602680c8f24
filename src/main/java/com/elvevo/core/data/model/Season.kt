package com.elvevo.core.data.model

import date.ExamDate

/**
 * Every field defaults to null, so any may be absent.
 */
data class Season(
    var id: String? = null,
    var name: String? = null,
    var startDate: ExamDate? = null,
    var endDate: ExamDate? = null
)

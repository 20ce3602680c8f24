package app.anr

import com.facebook.internal.instrument.InstrumentData

/**
 * Orders reports with InstrumentData.compareTo, which decides which five go first.
 */
object ReportComparator : Comparator<InstrumentData> {

    override fun compare(report: InstrumentData, other: InstrumentData): Int = report.compareTo(other)
}

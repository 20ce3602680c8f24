package app.anr

import reporting.AnrReport

/**
 * Orders reports with AnrReport.compareWith, which decides which five go first.
 */
object ReportComparator : Comparator<AnrReport> {

    override fun compare(report: AnrReport, other: AnrReport): Int = report.compareWith(other)
}

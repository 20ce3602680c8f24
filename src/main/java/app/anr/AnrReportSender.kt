package app.anr

import app.crashreport.CrashReporter
import org.json.JSONArray
import org.json.JSONException
import reporting.AnrReport
import reporting.ReportFileFilter
import reporting.ReportUtils
import sdk.RequestClient
import sdk.RequestResponse
import utility.FeatureGate
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {

    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (CrashReporter.isCrashing(AnrReportSender::class.java)) return
        try {
            if (FeatureGate.isDisabled()) return

            val reportDir = ReportUtils.reportDir()
            // A missing directory or a failed listing, where listFiles returns null, gives an
            // empty batch.
            val archives = reportDir?.listFiles(ReportFileFilter) ?: emptyArray()

            val reports = ArrayList<AnrReport>(archives.size)
            for (i in archives.indices) reports.add(AnrReport.fromFile(archives[i]))

            // Invalid reports are dropped, and the rest are ordered by ReportComparator before the
            // cap is applied.
            val reportList = reports.filter(AnrReport::isValid).sortedWith(ReportComparator)
            val batch = JSONArray()

            // At most five reports are sent in one request.
            for (i in 0 until minOf(reportList.size, 5)) batch.put(reportList[i])

            ReportUtils.post(
                "anr_reports",
                batch,
                object : RequestClient.Callback {
                    override fun onCompleted(response: RequestResponse) {
                        try {
                            // Files are deleted only when there is no error and "success" is true.
                            // A malformed response keeps them.
                            if (response.error == null && response.json?.getBoolean("success") == true)
                                for (report in reportList) ReportUtils.delete(report.path)
                        } catch (e: JSONException) {
                        }
                    }
                },
            )
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, AnrReportSender::class.java)
        }
    }
}

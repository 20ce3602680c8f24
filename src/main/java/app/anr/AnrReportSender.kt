/*
 * Uploads saved ANR reports. sendReports loads every listed file, keeps the valid ones, orders
 * them with ReportComparator and sends at most five as one JSON array under "anr_reports". The
 * sent reports are cleared only when the response has no error and its success field is true, so
 * the others stay for a later call. Nothing is sent while data processing is restricted.
 */
package app.anr

import app.crashreport.CrashReporter
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {

    @JvmField
    val sending = AtomicBoolean(false)

    @JvmStatic
    fun sendReports() {
        if (CrashReporter.isCrashing(AnrReportSender::class.java)) return
        try {
            if (Utility.isDataProcessingRestricted) return

            // A missing directory or a failed listing gives an empty batch.
            val archives = InstrumentUtility.listAnrReportFiles()

            val reports = ArrayList<InstrumentData>(archives.size)
            for (i in archives.indices) reports.add(InstrumentData.Builder.load(archives[i]))

            val reportList = reports.filter(InstrumentData::isValid).sortedWith(ReportComparator)
            val batch = JSONArray()

            for (i in 0 until minOf(reportList.size, 5)) batch.put(reportList[i])

            InstrumentUtility.sendReports(
                "anr_reports",
                batch,
                object : GraphRequest.Callback {
                    override fun onCompleted(response: GraphResponse) {
                        try {
                            if (response.error == null && response.jsonObject?.getBoolean("success") == true)
                                // The batch holds the first batch.length() items of reportList, so
                                // clearing those indices removes exactly what was sent: with eight
                                // valid reports, indices 0 to 4 are cleared and three remain.
                                for (i in 0 until batch.length()) reportList[i].clear()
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

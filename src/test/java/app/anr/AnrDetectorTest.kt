/*
 * Robolectric tests for ANR handling built on the Facebook SDK's instrument files. The first test
 * writes six ANR report files, lets AnrReportSender send them to a shadowed server that answers
 * success, and expects one file left. The second test shadows ActivityManager to list two
 * not-responding processes with different uids, runs AnrDetector.reportAnr, and expects exactly
 * one saved report, for this process.
 */
package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.app.Application
import android.content.Context
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivityManager

/**
 * ErrorStates applies to every test in the class, while AcceptingServer applies only to the first
 * test, through that test's own Config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [AnrDetectorTest.ErrorStates::class])
class AnrDetectorTest {

    @Implements(ActivityManager::class)
    class ErrorStates : ShadowActivityManager() {
        /**
         * The entry for this uid comes second, so the test passes only if that entry, and not the
         * other app's, is the one reported.
         */
        @Implementation
        protected fun getProcessesInErrorState(): List<ProcessErrorStateInfo> = listOf(
            anr(Process.myUid() + 1, "other app"),
            anr(Process.myUid(), "Input dispatching timed out"),
        )

        private fun anr(uid: Int, message: String) = ProcessErrorStateInfo().apply {
            condition = ProcessErrorStateInfo.NOT_RESPONDING
            this.uid = uid
            shortMsg = message
        }
    }

    /** The report server, answering every batch with success. */
    @Implements(InstrumentUtility::class)
    class AcceptingServer {
        companion object {
            @JvmStatic
            @Implementation
            fun sendReports(key: String, reports: JSONArray, callback: GraphRequest.Callback?) {
                // Completes at once with a response whose JSON body is {"success": true}, so no
                // request leaves the test.
                callback?.onCompleted(GraphResponse(GraphRequest(), null, "", JSONObject().put("success", true)))
            }
        }
    }

    /**
     * instrumentedPackages has Robolectric instrument the SDK's instrument package, so the static
     * shadow on InstrumentUtility takes effect.
     */
    @Test
    @Config(shadows = [AcceptingServer::class], instrumentedPackages = ["com.facebook.internal.instrument"])
    fun aSentBatchOfFiveDeletesOnlyThoseFiveReports() {
        FacebookSdk.setApplicationId("1234567890")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        for (i in 1..6) {
            val report = JSONObject(InstrumentData.Builder.build("Input dispatching timed out", "[\"at com.facebook.X\"]").toString())
            // The files anr_log_1 to anr_log_6 carry timestamps 1001 to 1006, which keeps the
            // reports distinct.
            InstrumentUtility.writeFile("anr_log_$i.json", report.put("timestamp", 1000L + i).toString())
        }

        AnrReportSender.sendReports()

        // Six files written minus a sent batch of five deleted leaves one file.
        assertEquals(1, InstrumentUtility.listAnrReportFiles().size)
    }

    @Test
    fun savesAReportForThisProcessWhenItIsNotResponding() {
        val context = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("1234567890")
        FacebookSdk.sdkInitialize(context)
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        // Only ANRs with the Facebook SDK on the main thread's stack are reported, so the check
        // runs inside an SDK call. The main thread is this test's thread.
        Utility.map(listOf(manager)) { AnrDetector.reportAnr(it) }

        val reports = InstrumentUtility.listAnrReportFiles()
        assertEquals(1, reports.size)
        val report = InstrumentUtility.readFile(reports[0].name, true)!!
        assertEquals("Input dispatching timed out", report.getString("reason"))
        // The saved callstack comes from the current thread, so it includes this test class's
        // frames.
        assertTrue(report.getString("callstack").contains("AnrDetectorTest"))
    }
}

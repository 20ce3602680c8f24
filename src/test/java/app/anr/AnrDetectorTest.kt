package app.anr

import android.app.ActivityManager
import android.app.ActivityManager.ProcessErrorStateInfo
import android.app.Application
import android.content.Context
import android.os.Process
import com.facebook.FacebookSdk
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, shadows = [AnrDetectorTest.ErrorStates::class])
class AnrDetectorTest {

    @Implements(ActivityManager::class)
    class ErrorStates : ShadowActivityManager() {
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
        assertTrue(report.getString("callstack").contains("AnrDetectorTest"))
    }
}

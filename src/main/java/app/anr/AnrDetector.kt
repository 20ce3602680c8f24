/*
 * Records app-not-responding reports for this process. reportAnr scans the processes that
 * ActivityManager lists as being in an error state and takes a snapshot of the main thread's stack
 * as a JSON array of frame strings. It saves that snapshot through InstrumentData only when it
 * differs from lastStack and InstrumentUtility treats the thread as SDK-related. AnrCheckTask is
 * the runnable that supplies the ActivityManager.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import app.crashreport.CrashReporter
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

object AnrDetector {

    @JvmField
    val uid = Process.myUid()

    @JvmField
    val executor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    val checkTask: Runnable = AnrCheckTask

    /**
     * Holds the JSON text of the last saved stack between calls, so the same stack is saved at
     * most once in a row.
     */
    @JvmField
    var lastStack = ""

    @JvmStatic
    fun reportAnr(manager: ActivityManager) {
        if (CrashReporter.isCrashing(AnrDetector::class.java)) return
        try {
            // processesInErrorState returns null when no process is in an error state, so the loop
            // is guarded.
            val processes = manager.processesInErrorState
            if (processes != null) {
                // Only this app's own unresponsive process is reported, once per distinct main-thread stack.
                for (process in processes) {
                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
                        process.uid == uid
                    ) {
                        val thread = Looper.getMainLooper().thread
                        val frames = JSONArray()
                        for (frame in thread.stackTrace) frames.put(frame.toString())
                        val stackTrace: String = frames.toString()

                        if (stackTrace != lastStack && InstrumentUtility.isSDKRelatedThread(thread)) {
                            // lastStack is updated before building and saving, so a repeated stack
                            // is skipped even if saving it threw.
                            lastStack = stackTrace
                            val report = InstrumentData.Builder.build(process.shortMsg, stackTrace)
                            report.save()
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, AnrDetector::class.java)
        }
    }
}

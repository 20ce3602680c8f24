package app.anr

import android.app.ActivityManager
import android.content.Context
import app.crashreport.CrashReporter
import sdk.AppContext

object AnrCheckTask : Runnable {

    override fun run() {
        if (CrashReporter.isCrashing(this)) return
        // Exceptions are dropped silently. Only other Throwables, such as Errors, reach
        // CrashReporter.
        try {
            val manager = AppContext.get().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.reportAnr(manager)
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, this)
        }
    }
}

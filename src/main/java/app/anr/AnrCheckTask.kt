/*
 * Runnable that gets the ActivityManager through the SDK's application context and passes it to
 * AnrDetector.reportAnr; it returns early while CrashReporter reports it is crashing.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import app.crashreport.CrashReporter
import com.facebook.FacebookSdk

object AnrCheckTask : Runnable {

    override fun run() {
        if (CrashReporter.isCrashing(this)) return
        try {
            val manager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrDetector.reportAnr(manager)
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(e, this)
        }
    }
}

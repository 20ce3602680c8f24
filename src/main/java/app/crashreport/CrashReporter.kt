package app.crashreport

import com.facebook.FacebookSdk
import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData
import java.util.Collections
import java.util.WeakHashMap

object CrashReporter {

    // Weakly held objects that have already crashed once
    @JvmField
    val retainedObjects: MutableSet<Any?> =
        Collections.newSetFromMap(WeakHashMap<Any?, Boolean?>())

    @JvmStatic
    var enabled = false

    @JvmStatic
    fun isCrashing(context: Any?): Boolean {
        return retainedObjects.contains(context)
    }

    @JvmStatic
    fun handleThrowable(throwable: Throwable, context: Any?) {
        // While disabled nothing is marked retained or forwarded, so isCrashing stays false for
        // contexts reported in that period.
        if (!enabled) {
            return
        }
        // The set holds contexts weakly, so one stays marked only until it is garbage collected; a
        // null context can be stored too.
        retainedObjects.add(context)
        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)
            InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield).save()
        }
    }
}

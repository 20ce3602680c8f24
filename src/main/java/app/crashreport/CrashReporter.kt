package app.crashreport

import e3.k_2
import e3.z_2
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
    fun isRetained(o: Any?): Boolean {
        return retainedObjects.contains(o)
    }

    @JvmStatic
    fun report(throwable: Throwable, context: Any?) {
        // While disabled nothing is marked retained or forwarded, so isRetained stays false for
        // contexts reported in that period.
        if (!enabled) {
            return
        }
        // The set holds contexts weakly, so one stays marked only until it is garbage collected; a
        // null context can be stored too.
        retainedObjects.add(context)
        val events = k_2.a
        if (z_2.c()) {
            u3.b_2.a(throwable)
            u3.c_2(throwable, u3.c_2.b_2.CrashShield, null).c()
        }
    }
}

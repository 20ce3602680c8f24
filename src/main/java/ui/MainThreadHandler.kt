package ui

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.asCoroutineDispatcher

/**
 * Builds Handlers for a Looper. Async handlers are not held back by sync barriers.
 */
object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Creating the main-thread component may fail; the failure is swallowed.
        runCatching {
            createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher(null)
        }
    }

    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler = if (async) {
        // Ask for an asynchronous handler: public factory from API 28, hidden constructor before.
        if (Build.VERSION.SDK_INT >= 28) {
            Handler::class
                .java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                // The third argument true marks the handler async. Only NoSuchMethodException is
                // caught; other reflection failures propagate.
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to a plain Handler.
                Handler(looper)
            }
        }
    } else {
        // Plain synchronous handler, whose messages wait behind sync barriers.
        Handler(looper)
    }
}

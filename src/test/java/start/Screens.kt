package start

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** What the tests and the start command share: launching as a phone's launcher does, and reading a screen. */
object Screens {

    /** Starts the launcher activity from the launcher's intent and follows it to the activity it opens. */
    fun launch(): Activity {
        forgetEarlierSnackbars()
        val app = RuntimeEnvironment.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<Activity>, launcher).setup().get()
        return follow(splash)
    }

    /**
     * Material's snackbar queue lasts the whole run, so a snackbar that an earlier test left showing is still its current
     * one; while that one is replaced, the new notice waits and is held only weakly, and a garbage collection can drop it.
     */
    private fun forgetEarlierSnackbars() {
        val manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
        val instance = manager.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        manager.getDeclaredField("currentSnackbar").apply { isAccessible = true }.set(instance, null)
    }

    private var shown: ActivityController<Activity>? = null

    /** Builds the activity that [from] started last, and lets it settle. */
    fun follow(from: Activity): Activity {
        ShadowLooper.idleMainLooper()
        val next: Intent = shadowOf(from).nextStartedActivity
        shown = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
        ShadowLooper.idleMainLooper()
        return shown!!.get()
    }

    /** Leaves the activity that [follow] opened last, so that nothing it runs (a player's ticker) posts into the next test. */
    fun close() {
        shown?.pause()?.stop()?.destroy()
        shown = null
        settle()
    }

    /** Lets work on other threads post back to the main looper, and runs what it posts. */
    fun settle() = repeat(20) { Thread.sleep(20); ShadowLooper.idleMainLooper() }

    /** The texts of the shown views, in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** The shown view under [view] whose text (or, for a picture, description) is [text]. */
    fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text?.toString() == text -> view
        view.contentDescription?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the clickable view around the shown text [text] under [root], as a finger does. */
    fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: throw AssertionError("no \"$text\" in ${texts(root)}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        (view ?: throw AssertionError("nothing clickable shows \"$text\"")).performClick()
        ShadowLooper.idleMainLooper()
    }

    /** Draws the activity's window into a PNG file. */
    fun picture(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/*
 * Collects Android UI helpers (view visibility, keyboard, toasts and snackbars, status and system
 * bars, navigation lookup), string helpers (email check, accent stripping), Spanish month names
 * and a suspend retry with growing delays that reports each caught failure to Crashlytics. Because
 * of JvmName, Java callers see these functions as static members of ExtensionUtils. The helpers do
 * not depend on each other, except that the fragment showToast hands off to the context showToast.
 * The only shared state is DIACRITICS_REGEX, which is compiled once.
 */
@file:JvmName("ExtensionUtils")

package app.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.View.GONE
import android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.text.Normalizer
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.delay

/**
 * ORs the flags into the existing ones instead of replacing them, and returns the same Intent for
 * chaining. NEW_TASK together with CLEAR_TASK clears the existing task, so the started activity
 * becomes its root.
 */
fun Intent.withNewTaskFlags(): Intent {
    flags = flags or FLAG_ACTIVITY_NEW_TASK or
        FLAG_ACTIVITY_CLEAR_TASK or
        FLAG_ACTIVITY_CLEAR_TOP
    return this
}

/**
 * Null or empty text is dropped here, and the context overload also drops whitespace-only text.
 * requireContext throws if the fragment is not attached.
 */
fun showToast(fragment: Fragment, text: String?){
    if (!text.isNullOrEmpty()) {
        showToast(fragment.requireContext(), text)
    }
}

fun getColor(context: Context, @ColorRes res: Int) = ContextCompat.getColor(context, res)

/**
 * colorResId is a resource id, not an ARGB value. Passing lightIcons = true sets
 * systemUiVisibility to 0, which gives light icons. Passing false sets only LIGHT_STATUS_BAR,
 * which gives dark icons. Either way the whole value is replaced, so any earlier flags, such as
 * those set by hideSystemBars, are cleared.
 */
fun Activity.setStatusBarColor(
    @ColorRes colorResId: Int,
    lightIcons: Boolean = false
) {
    // SDK above 20 means API 21 or later, where statusBarColor exists. It only takes effect once
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added.
    if (Build.VERSION.SDK_INT > 20) {
        val window: Window = window
        val decorView: View = window.getDecorView()
        decorView.systemUiVisibility = if (lightIcons) {
            0
        } else {
            SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = getColor(this, colorResId)
    }
}

fun View.hide() {
    visibility = GONE
}

/**
 * color must be a color resource id, because it is resolved through ContextCompat.getColor. A raw
 * ARGB int there throws Resources.NotFoundException.
 */
fun setTint(imageView: ImageView, color: Int) {
    imageView.setColorFilter(
        ContextCompat.getColor(
            imageView.context,
            color
        )
    )
}

/**
 * Throws if viewId finds no fragment, because null cannot be cast to a non-null type. It also
 * throws if the fragment found is not a NavHostFragment.
 */
fun AppCompatActivity.findNavController(viewId: Int): NavController {
    val fragmentManager = supportFragmentManager
    val navHostFragment = fragmentManager.findFragmentById(viewId) as NavHostFragment
    return navHostFragment.navController
}

fun String.isValidEmail(): Boolean {
    val emailRegex =
        "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})\$"
    val pattern: Pattern = Pattern.compile(emailRegex)

    val matcher: Matcher = pattern.matcher(this)
    return matcher.matches()
}

/**
 * Must run after the fragment's view exists and is attached to a ViewGroup parent; otherwise the
 * cast throws.
 */
fun BottomSheetDialogFragment.clearBottomSheetBackground() {
    (view?.parent as ViewGroup).background = ColorDrawable(Color.TRANSPARENT)
}

/**
 * On API 30 and later, the insets controller hides the bars, and a swipe brings them back for a
 * while. Older versions use sticky immersive flags, which replace the whole systemUiVisibility
 * value, plus a translucent navigation flag.
 */
fun hideSystemBars(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val controller: WindowInsetsController? = activity.window.insetsController
        if (controller != null) {
            controller.systemBarsBehavior =
                WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsets.Type.systemBars())
        }
    } else {
        activity.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    }
}

/**
 * A null, empty or whitespace-only message shows nothing.
 */
fun showSnackbar(view: View, message: String?) {
    message?.let {
        if (!it.isBlank()) {
            Snackbar.make(
                view,
                it,
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }
}

fun View.show() {
    visibility = VISIBLE
}

/**
 * Shows the keyboard if it is hidden and hides it if it is shown.
 */
fun View.toggleKeyboard() {
    // Get the input method manager
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    // Toggle the keyboard visibility
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
}

/**
 * Uses this view's window token, so the view has to be attached to a window for the hide to reach
 * it.
 */
fun View.hideKeyboard(){
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

fun showToast(context: Context, message: String?) {
    message?.let {
        if (!it.isBlank())
            Toast.makeText(
                context,
                it,
                Toast.LENGTH_SHORT
            ).show()
    }
}

/**
 * Spanish month names in lower case, indexed like Calendar.MONTH: 0 is "enero".
 */
val monthNames = listOf(
    "enero", "febrero", "marzo", "abril", "mayo", "junio",
    "julio", "agosto", "septiembre", "octubre", "noviembre", "diciembre"
)

/**
 * JvmField exposes the regex to Java as a plain static field. It is compiled once and reused by
 * removeAccents.
 */
@JvmField
val DIACRITICS_REGEX = Regex("\\p{InCombiningDiacriticalMarks}+")

/**
 * NFD splits accented letters into a base letter plus combining marks, the regex strips the marks,
 * and the result is lowercased. For example, "Canción Ñu" becomes "cancion nu". Lowercasing uses
 * the default locale, so the output can differ between locales.
 */
fun String.removeAccents(): String {
    val normalizedText = Normalizer.normalize(this, Normalizer.Form.NFD)
    return DIACRITICS_REGEX.replace(normalizedText, "")
        .lowercase(Locale.getDefault())
}

/**
 * maxAttempts is the total number of calls to block. With maxAttempts 3, initialInterval 100,
 * multiplier 2 and maxInterval 150, call 1 fails and waits 100, call 2 fails and waits 150 (capped
 * from 200), and call 3 is final. If maxAttempts is 1 or less, repeat runs zero times and block is
 * called once.
 */
suspend fun <T> retry(
    crashlytics: FirebaseCrashlytics,
    maxAttempts: Int,
    initialInterval: Long,
    maxInterval: Long,
    multiplier: Double,
    block: suspend () -> T
): T {
    var currentIntervalMs = initialInterval
    repeat(maxAttempts - 1) { attemptIndex ->
        try {
            // repeat is inline, so this return exits retry itself on the first success.
            return block()
        } catch (exception: Exception) {
            exception.printStackTrace()
            crashlytics.recordException(exception)
            delay(currentIntervalMs)
            // The product is truncated by toLong and then capped, so the delays stop growing once
            // they reach maxInterval.
            currentIntervalMs = (currentIntervalMs * multiplier).toLong().coerceAtMost(maxInterval)
        }
    }
    // One more attempt to either return success or throw the exception to the caller
    return block()
}

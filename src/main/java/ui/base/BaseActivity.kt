/*
 * Gives activities a shared BaseView implementation: short toasts, snackbars whose message text is
 * recolored white, soft-keyboard hiding, and one tracked lifecycle observer that is detached on
 * destroy. onRetry and showError do nothing here, and subclasses can override them.
 * getHostActivity returns the activity itself.
 */
package ui.base

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.google.android.material.snackbar.Snackbar
import com.ixsalio.android.guiaunamvg.R

abstract class BaseActivity : AppCompatActivity(), BaseView {

    private var lifecycleObserver: LifecycleObserver? = null

    override fun showToast(message:String) =
        Toast.makeText(this,message,Toast.LENGTH_SHORT).show()

    /**
     * A null message shows nothing; duration is passed unchanged to Snackbar.make, which anchors
     * on the activity's content root.
     */
    override fun showSnackbar(message:String?, duration:Int) {
        if (message != null) {
            val snackbar = Snackbar.make(findViewById(android.R.id.content),message,duration)
                .also {
                    // The message view is recolored before show() is called.
                    it.view.findViewById<TextView>(R.id.snackbar_text).apply {
                        setTextColor(ContextCompat.getColor(this@BaseActivity,R.color.white))
                    }
                }

            snackbar.show()
        }
    }

    override fun onRetry() { }

    override fun getHostActivity(): AppCompatActivity = this

    val appContext: Context get() = this.applicationContext

    /**
     * Uses the window token of the content root with flags 0; if findViewById returns null,
     * nothing happens.
     */
    protected fun hideKeyboard() {
        val view = findViewById<View>(android.R.id.content)
        view?.let { val inputMethodManager = getSystemService(AppCompatActivity.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0) }
    }

    override fun showError(message: String?) {}

    /**
     * Each call adds another observer to the lifecycle but overwrites the stored reference, so
     * onDestroy removes only the last one set.
     */
    fun setLifecycleObserver(observer: LifecycleObserver) {
        lifecycle.addObserver(observer)
        lifecycleObserver = observer
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal runs after super.onDestroy(), and only when an observer was set.
        lifecycleObserver?.let { lifecycle.removeObserver(it) }
    }

}

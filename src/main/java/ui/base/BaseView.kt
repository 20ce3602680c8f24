/*
 * Contract for screens that show toasts, snackbars and errors, handle retry, and expose their host
 * activity.
 */
package ui.base

import androidx.appcompat.app.AppCompatActivity

interface BaseView {
    fun getHostActivity(): AppCompatActivity
    fun showToast(message: String)
    fun showSnackbar(message: String?, duration: Int)
    fun onRetry()
    fun showError(message: String?)
}

package app.card

import android.text.Editable
import android.text.TextWatcher
import com.elvevo.pay.ui.card.CardFragment

/**
 * Puts a slash after the first two characters, so "12" becomes "12/".
 */
class ExpiryDateWatcher(private val fragment: CardFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        val isDeleting = before > count
        var expiry = input.toString()

        if (expiry.isEmpty())
            return

        if (before == count)
            return

        if (isDeleting) {
            // When deleting, a 3-character text loses its slash, and a 2-character text keeps only
            // its first character when nothing was typed in place of the deleted one.
            val withoutSlash = if (expiry.length == 3) expiry.replace("/", "") else expiry
            expiry = if (expiry.length == 2 && count == 0) expiry.first().toString() else withoutSlash
        } else if (expiry.length == 2)
            expiry += "/"

        // The text is written back only when it changed, because setText re-enters this method.
        if (expiry != fragment.binding.expiryInput.text.toString()) {
            fragment.binding.expiryInput.apply {
                setText(expiry)
                setSelection(text.length)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }

}

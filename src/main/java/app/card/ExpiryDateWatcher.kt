package app.card

import android.text.Editable
import android.text.TextWatcher
import com.elvevo.pay.ui.card.CardFragment

/**
 * Puts a slash after the first two characters, so "12" becomes "12/".
 */
class ExpiryDateWatcher(private val fragment: CardFragment) : TextWatcher {

    override fun beforeTextChanged(editable: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(cardNumber: CharSequence?, start: Int, before: Int, count: Int) {
        val isDeleting = before > count
        var cardNumber = cardNumber.toString()

        if (cardNumber.isEmpty())
            return

        if (before == count)
            return

        if (isDeleting) {
            // When deleting, a 3-character text loses its slash, and a 2-character text keeps only
            // its first character when nothing was typed in place of the deleted one.
            val withoutSlash = if (cardNumber.length == 3) cardNumber.replace("/", "") else cardNumber
            cardNumber = if (cardNumber.length == 2 && count == 0) cardNumber.first().toString() else withoutSlash
        } else if (cardNumber.length == 2)
            cardNumber += "/"

        // The text is written back only when it changed, because setText re-enters this method.
        if (cardNumber != fragment.binding.expiryInput.text.toString()) {
            fragment.binding.expiryInput.apply {
                setText(cardNumber)
                setSelection(text.length)
            }
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }

}

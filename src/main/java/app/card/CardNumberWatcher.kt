/*
 * Formats the card number field into space-separated groups of four digits as the user types. It
 * strips non-digits, rewrites the field from inside onTextChanged and moves the cursor to the end.
 */
package app.card

import android.text.Editable
import android.text.TextWatcher
import com.elvevo.pay.ui.card.CardFragment

class CardNumberWatcher(private val fragment: CardFragment) : TextWatcher {

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
        val isDeleting = before > count
        val cardNumber = input.toString()

        if (cardNumber.isEmpty())
            return

        // When a rewrite leaves the length unchanged, the call stops here, so reformatting after
        // setText below comes to an end.
        if (before == count)
            return

        val digits = cardNumber.replace("[^0-9]+".toRegex(), "")
        if (isDeleting && cardNumber.last() == ' ') {
            val text = cardNumber.substring(0, cardNumber.length - 1)
            fragment.binding.cardNumberInput.apply {
                setText(text)
                setSelection(this.text.length)
            }
            return
        }

        // After a trailing space is removed, "1234 " becomes "1234", and the next call sees four
        // digits and stops here, so the space is not added back.
        if (isDeleting && (digits.length == 4 || digits.length == 8 || digits.length == 12))
            return

        val builder = StringBuilder(digits)
        if (digits.length == 4)
            builder.append(" ") else if (digits.length > 4) builder.insert(4, " ")
        if (digits.length == 8)
            // Offsets 9 and 14 count the spaces already inserted, so 13 digits become "1234 5678
            // 9012 3".
            builder.append(" ") else if (digits.length > 8) builder.insert(9, " ")
        if (digits.length == 12)
            builder.append(" ") else if (digits.length > 12) builder.insert(14, " ")

        fragment.binding.cardNumberInput.apply {
            setText(builder)
            setSelection(text.length)
        }
    }

    override fun afterTextChanged(editable: Editable?) {

    }

}

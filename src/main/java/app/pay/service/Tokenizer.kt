package app.pay.service

import app.auth.isValidEmail
import com.elvevo.pay.domain.useCases.exceptions.InvalidCard

/**
 * Checks and normalizes the card form before the card is tokenized. A blank or malformed number
 * or expiry date throws InvalidCard with the message the card screen shows.
 */
class Tokenizer {

    /**
     * The digits of the number without the spaces the form groups them with; 13 to 19 digits.
     */
    fun normalizeNumber(number: String?): String {
        if (number.isNullOrBlank())
            throw InvalidCard("Ingresa el número de tarjeta")
        val digits = number.replace(" ", "").trim()
        if (!digits.matches(Regex("\\d{13,19}")))
            throw InvalidCard("Checa que el número de tarjeta sea correcto")
        return digits
    }

    /**
     * The month of an "MM/YY" expiry date, "01" to "12".
     */
    fun expiryMonth(expiry: String?): String = expiryParts(expiry)[0]

    /**
     * The year of an "MM/YY" expiry date, as typed.
     */
    fun expiryYear(expiry: String?): String = expiryParts(expiry)[1]

    fun isValidCvv(cvv: String): Boolean = cvv.trim().matches(Regex("\\d{3,4}"))

    fun isValidEmail(email: String): Boolean = email.trim().isValidEmail()

    private fun expiryParts(expiry: String?): List<String> {
        if (expiry.isNullOrBlank())
            throw InvalidCard("Ingresa la fecha de vencimiento")
        val parts = expiry.trim().split("/")
        if (parts.size != 2 || !parts[0].matches(Regex("0[1-9]|1[0-2]")) || !parts[1].matches(Regex("(?!00)\\d{2}")))
            throw InvalidCard("Checa que la fecha de vencimiento sea correcta")
        return parts
    }
}

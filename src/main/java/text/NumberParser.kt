package text

/**
 * Parsing helpers for decimal integer strings.
 */
class NumberParser {

    companion object {

        /**
         * Parses the string as an [Int] number and returns the result
         * or `null` if the string is not a valid representation of a number.
         */
        @JvmStatic
        fun parseIntOrNull(s: String): Int? {
            // Accepts an optional sign and decimal digits only; overflow or empty input yields
            // null.
            return s.toIntOrNull()
        }
    }
}

/*
 * Removes accents. NFD splits a letter such as "é" into "e" plus a combining mark, and the regex
 * then deletes the mark.
 */
package util

import java.text.Normalizer

object AccentStripper {

    val diacriticsPattern = "\\p{InCombiningDiacriticalMarks}+".toRegex()

    fun stripAccents(s: String): String {
        val nfdNormalizedString: String = Normalizer.normalize(s, Normalizer.Form.NFD)
        return nfdNormalizedString.replace(diacriticsPattern, "")
    }
}

/*
 * Builds the key map from a theme's colours and checks that token class names look up hex colour
 * strings.
 */
package editor.theme

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ThemeKeyMapTest {

    @Test
    fun mapsEachTokenClassToTheThemeColour() {
        val monokai = ColorTheme.MONOKAI
        // The map is built from theme data copied field by field from the theme constant.
        val colours = ThemeKeyMap(ColorThemeData(monokai.syntaxColors, monokai.numColor, monokai.bgContent, monokai.bgNum, monokai.noteColor))

        assertEquals("#e6db74", colours["str"])
        assertEquals("#f8f8f0", colours["src"])
        // Plain source and non-code text share one colour.
        assertEquals("#f8f8f0", colours["nocode"])
        // Keys are class names, so an Int finds nothing, even one with a colour's digits.
        assertNull(colours[0xF8F8F0])
    }
}

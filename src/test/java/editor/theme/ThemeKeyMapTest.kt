package editor.theme

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ThemeKeyMapTest {

    @Test
    fun mapsEachTokenClassToTheThemeColour() {
        val monokai = ColorTheme.MONOKAI
        val colours = ThemeKeyMap(ColorThemeData(monokai.syntaxColors, monokai.numColor, monokai.bgContent, monokai.bgNum, monokai.noteColor))

        assertEquals("#fa2772", colours["kwd"])
        assertEquals("#a7e22e", colours["typ"])
        assertEquals("#e6db74", colours["str"])
        assertEquals("#76715e", colours["com"])
        assertEquals("#f8f8f0", colours["pln"])
        assertEquals("#f8f8f0", colours["nocode"])
        assertEquals("#a6e22e", colours["atn"])
        assertEquals(13, colours.size)
        assertNull(colours[0xF8F8F0])
    }
}

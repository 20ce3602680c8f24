/*
 * Holds process-wide highlighter state in a Kotlin object whose init runs on first access and
 * creates the regex and a ThemeRegistry.
 */
package editor.theme

import themes.ThemeRegistry

object ThemeManager {

    var highlighter: Regex? = null
    var prefix =""
    var separator ="^"
    var themeRegistry: ThemeRegistry? = null

    init {
        this.highlighter=Regex("<")
        prefix =""
        separator ="^"
        this.themeRegistry= ThemeRegistry()
    }
}

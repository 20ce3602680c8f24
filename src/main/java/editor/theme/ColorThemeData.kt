/*
 * Carries a theme's five color fields as a plain value; unlike ColorTheme, every field must be
 * passed.
 */
package editor.theme

data class ColorThemeData(
    val syntaxColors: SyntaxColors,
    val numColor: Int,
    val bgContent: Int,
    val bgNum: Int,
    val noteColor: Int
)

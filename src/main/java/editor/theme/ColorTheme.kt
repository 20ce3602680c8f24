/*
 * Defines the editor's fixed color themes, each pairing a SyntaxColors palette with colors for
 * line numbers, the content and number backgrounds, and notes.
 */
package editor.theme

/**
 * syntaxColors defaults to SyntaxColors(), so a constant that omits it takes every syntax color
 * from that class's defaults; the other four colors must always be given.
 */
enum class ColorTheme (
    val syntaxColors: SyntaxColors = SyntaxColors(),
    val numColor: Int,
    val bgContent: Int,
    val bgNum: Int,
    val noteColor: Int
) {
    SOLARIZED_LIGHT(
        numColor = 0x93A1A1,
        bgContent = 0xFDF6E3,
        bgNum = 0xEEE8D5,
        noteColor = 0x657B83
    ),
    /**
     * Only MONOKAI overrides syntaxColors, and it uses one value for both bgContent and bgNum.
     */
    MONOKAI(
        syntaxColors = SyntaxColors(
            plain = 0xF8F8F0,
            keyword = 0xFA2772,
            string = 0xE6DB74,
            literal = 0x66D9EE,
            type = 0xA7E22E,
            declaration = 0xFA2772,
            tag = 0xF92672,
            attrName = 0xA6E22E,
            attrValue = 0xE6DB74,
            comment = 0x76715E,
            punctuation = 0xC1C1C1
        ),
        bgContent = 0x272822,
        bgNum = 0x272822,
        noteColor = 0xCFD0C2,
        numColor = 0x48483E
    ),
    DEFAULT(
        numColor = 0x99A8B7,
        bgContent = 0xE9EDF4,
        bgNum = 0xF2F2F6,
        noteColor = 0x4C5D6E
    )
}

/*
 * Holds one color per token kind used in highlighting; every field has a default, so
 * SyntaxColors() alone gives a full palette that callers override field by field.
 */
package editor.theme

data class SyntaxColors(
    val type: Int = 0x859900,
    val keyword: Int = 0x268bd2,
    val literal: Int = 0x269186,
    val comment: Int = 0x93A1A1,
    val string: Int = 0x269186,
    val punctuation: Int = 0x586e75,
    val plain: Int = 0x586e75,
    val tag: Int = 0x859900,
    val declaration: Int = 0x268bd2,
    val attrName: Int = 0x268bd2,
    val attrValue: Int = 0x269186
)

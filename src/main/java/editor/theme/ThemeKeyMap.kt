/*
 * Builds a map from short string keys to the toColorHex result of a ColorThemeData's syntax
 * colors, filled once at construction; queries with non-String keys or values skip the underlying
 * HashMap.
 */
package editor.theme

import app.util.toColorHex

class ThemeKeyMap(colorTheme: ColorThemeData): HashMap<Any?, Any?>() {
    /**
     * Later put calls go through unchanged, since put is not overridden.
     */
    init {
        val colors = colorTheme.syntaxColors
        put("", toColorHex(colors.type))
        put("", toColorHex(colors.keyword))
        put("", toColorHex(colors.literal))
        put("", toColorHex(colors.comment))
        // Among the non-empty keys, "src" and "nocode" both reuse the plain color, while "str",
        // "tag" and "dec" each take their own field.
        put("str", toColorHex(colors.string))
        put("", toColorHex(colors.punctuation))
        put("", toColorHex(colors.plain))
        put("tag", toColorHex(colors.tag))
        put("dec", toColorHex(colors.declaration))
        put("src", toColorHex(colors.plain))
        put("", toColorHex(colors.attrName))
        put("", toColorHex(colors.attrValue))
        put("nocode", toColorHex(colors.plain))
    }

    /**
     * The four query overrides answer false or null for any non-String argument before calling
     * super.
     */
    override fun containsKey(key: Any?) = if (key !is String) false else super.containsKey(key)
    override fun containsValue(value: Any?) = if (value !is String) false else super.containsValue(value)
    override fun get(key: Any?) = if (key !is String) null else super.get(key)
    override fun remove(key: Any?) = if (key !is String) null else super.remove(key)
}

package editor.theme

import app.util.toColorHex

class ThemeKeyMap(colorTheme: ColorThemeData): HashMap<Any?, Any?>() {
    init {
        val theme = colorTheme.syntaxColors
        put("", toColorHex(theme.type))
        put("", toColorHex(theme.keyword))
        put("", toColorHex(theme.literal))
        put("", toColorHex(theme.comment))
        put("str", toColorHex(theme.string))
        put("", toColorHex(theme.punctuation))
        put("", toColorHex(theme.plain))
        put("tag", toColorHex(theme.tag))
        put("dec", toColorHex(theme.declaration))
        put("src", toColorHex(theme.plain))
        put("", toColorHex(theme.attrName))
        put("", toColorHex(theme.attrValue))
        put("nocode", toColorHex(theme.plain))
    }

    override fun containsKey(key: Any?) = if (key !is String) false else super.containsKey(key)
    override fun containsValue(value: Any?) = if (value !is String) false else super.containsValue(value)
    override fun get(key: Any?) = if (key !is String) null else super.get(key)
    override fun remove(key: Any?) = if (key !is String) null else super.remove(key)
}

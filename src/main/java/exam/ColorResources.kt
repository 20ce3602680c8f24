/*
 * Maps a color name to drawable and color resource ids looked up in util.ColorResources tables.
 * Any name missing from a table, null included, falls back to "strong_blue".
 */
package exam

import android.content.Context
import androidx.core.content.ContextCompat

class ColorResources(val color: String?) {
    fun getButtonResource(): Int {
        val colorName = if (color in util.ColorResources.buttonDrawables) color else "strong_blue"
        // The !! relies on the table holding a "strong_blue" entry.
        return util.ColorResources.buttonDrawables[colorName]!!
    }

    fun getDarkButtonResource(): Int {
        val colorName = if (color in util.ColorResources.darkButtonDrawables) color else "strong_blue"
        return util.ColorResources.darkButtonDrawables[colorName]!!
    }

    fun getColorResource(): Int {
        // The fallback for unknown names is left to util.ColorResources.getColorResource.
        return util.ColorResources.getColorResource(color)
    }

    fun getCircleResource(): Int {
        val colorName = if (color in util.ColorResources.circleDrawables) color else "strong_blue"
        return util.ColorResources.circleDrawables[colorName]!!
    }

    fun getDarkColorResource(): Int {
        val colorName = if (color in util.ColorResources.darkColors) color else "strong_blue"
        return util.ColorResources.darkColors[colorName]!!
    }

    fun getColor(context: Context): Int {
        // ContextCompat resolves the id to a packed ARGB int for the context's theme.
        return ContextCompat.getColor(context, util.ColorResources.getColorResource(color))
    }
}

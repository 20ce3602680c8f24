/*
 * Maps a color name through the ColorMaps tables to light, dark and shades10 resources, and
 * resolves each one with a Context. Names missing from a table use that table's "strong_blue"
 * entry.
 */
package com.elvevo.core.data.model

import android.content.Context
import app.auth.ColorMaps
import app.auth.getColor

class ColorPack(val color: String?) {

    fun getColor(context: Context) = getColor(
        context, colorResource
    )

    fun getDarkColor(context: Context) = getColor(
        context, darkColorResource
    )

    fun getTransparentColor(context: Context) = getColor(
        context, transparentColorResource
    )

    // Unknown colors fall back to "strong_blue"
    val colorResource: Int
        get() = ColorMaps.lightColors[if (ColorMaps.lightColors[color] == null) "strong_blue" else color]!!
    /**
     * Each getter checks only its own table, so a name found in lightColors but missing from
     * darkColors still falls back here. The !! throws if the table has no "strong_blue" entry.
     */
    val darkColorResource: Int
        get() = ColorMaps.darkColors[if (ColorMaps.darkColors[color] == null) "strong_blue" else color]!!
    val transparentColorResource: Int
        get() = ColorMaps.shades10[if (ColorMaps.shades10[color] == null) "strong_blue" else color]!!
}

/*
 * Maps color key strings to Android color resource ids in three tables: a light palette, a dark
 * palette and a 10 shade variant. colorPacks is an ordered list of ColorPack entries built from
 * the same keys. One key picks the same logical color in each table, so switching tables switches
 * the variant without changing the key.
 */
package app.auth

import com.ixsalio.android.guiaunamvg.R
import com.elvevo.core.data.model.ColorPack
import java.util.TreeMap

object ColorMaps {
    /**
     * The anonymous TreeMap subclass fills itself once in its init block. A TreeMap iterates keys
     * in alphabetical order, not in the order of the put calls, and get returns null for an
     * unknown key.
     */
    val lightColors: Map<String, Int> = object : TreeMap<String, Int>() {
        init {
            put("grey1", R.color.grey1)
            put("grey2", R.color.grey2)
            put("grey3", R.color.grey3)
            put("grey4", R.color.grey4)
            put("grey5", R.color.grey5)
            put("red", R.color.red)
            put("orange", R.color.orange)
            put("yellow", R.color.yellow)

            put("green", R.color.green)
            put("fosfo", R.color.fosfo)

            put("cyan", R.color.cyan)

            put("blue", R.color.blue)
            put("strong_blue", R.color.strong_blue)

            put("purple", R.color.purple)
            put("lavender", R.color.lavender)
            put("pink", R.color.pink)
        }
    }

    val darkColors: Map<String, Int> = object : TreeMap<String, Int>() {
        init {
            // The five grey keys point at the same resources as in lightColors. Only the eleven
            // other keys switch to dark_ resources.
            put("grey1", R.color.grey1)
            put("grey2", R.color.grey2)
            put("grey3", R.color.grey3)
            put("grey4", R.color.grey4)
            put("grey5", R.color.grey5)
            put("red", R.color.dark_red)
            put("orange", R.color.dark_orange)
            put("yellow", R.color.dark_yellow)
            put("green", R.color.dark_green)
            put("fosfo", R.color.dark_fosfo)
            put("cyan", R.color.dark_cyan)
            put("blue", R.color.dark_blue)
            put("strong_blue", R.color.dark_strong_blue)
            put("purple", R.color.dark_purple)
            put("lavender", R.color.dark_lavender)
            put("pink", R.color.dark_pink)
        }
    }

    /**
     * Holds only the eleven non-grey keys, so looking up a grey key here gives null.
     */
    val shades10: Map<String, Int> = object : TreeMap<String, Int>() {
        init {
            put("red", R.color.red_10)
            put("orange", R.color.orange_10)
            put("yellow", R.color.yellow_10)
            put("green", R.color.green_10)
            put("fosfo", R.color.fosfo_10)
            put("cyan", R.color.cyan_10)
            put("blue", R.color.blue_10)
            put("strong_blue", R.color.strong_blue_10)
            put("purple", R.color.purple_10)
            put("lavender", R.color.lavender_10)
            put("pink", R.color.pink_10)
        }
    }

    val unset: ColorMaps? = null

    /**
     * Keeps the order written below, not alphabetical order. Each of its eleven keys appears in
     * all three maps above.
     */
    val colorPacks = arrayListOf(
        ColorPack(
            "strong_blue"
        ),
        ColorPack(
            "orange"
        ),
        ColorPack(
            "cyan"
        ),
        ColorPack(
            "pink"
        ),
        ColorPack(
            "purple"
        ),
        ColorPack(
            "green"
        ),
        ColorPack(
            "blue"
        ),
        ColorPack(
            "yellow",
        ),
        ColorPack(
            "fosfo",
        ),
        ColorPack(
            "lavender"
        ),
        ColorPack(
            "red",
        ),
    )
}

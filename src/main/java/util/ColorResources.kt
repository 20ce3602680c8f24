/*
 * Maps one set of color names to Android color and drawable resource ids, in light and dark
 * variants, and tints images. There are five maps. Four share the same sixteen names, five greys
 * and eleven hues. darkButtonDrawables holds only the eleven hues, so a grey name looked up there
 * gives null. getColorResource resolves a name against colors alone, with a fallback. tintImage
 * takes such a resource id and turns it into an actual color for the given context.
 */
package util

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.ixsalio.android.guiaunamvg.R

object ColorResources {

    /**
     * Dark color ids. The grey names point at the same ids as in colors, so only the eleven hue
     * names map to dark_ resources.
     */
    val darkColors = object : HashMap<String, Int>() {
        init {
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
     * Light color ids, and the only map getColorResource reads.
     */
    val colors = object : HashMap<String, Int>() {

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

    /**
     * Circle drawable ids under the same sixteen names. A name that is not listed gives null from
     * a plain get.
     */
    val circleDrawables = object : HashMap<String, Int>() {

        init {
            put("grey1", R.drawable.circle_grey1)
            put("grey2", R.drawable.circle_grey2)
            put("grey3", R.drawable.circle_grey3)
            put("grey4", R.drawable.circle_grey4)
            put("grey5", R.drawable.circle_grey5)
            put("red", R.drawable.circle_red)
            put("orange", R.drawable.circle_orange)
            put("yellow", R.drawable.circle_yellow)
            put("green", R.drawable.circle_green)
            put("fosfo", R.drawable.circle_fosfo)
            put("cyan", R.drawable.circle_cyan)
            put("blue", R.drawable.circle_blue)
            put("strong_blue", R.drawable.circle_strong_blue)
            put("purple", R.drawable.circle_purple)
            put("lavender", R.drawable.circle_lavender)
            put("pink", R.drawable.circle_pink)
        }
    }

    /**
     * Button drawable ids under the same sixteen names, with no fallback for an unknown name.
     */
    val buttonDrawables = object : HashMap<String, Int>() {

        init {
            put("grey1", R.drawable.button_grey1)
            put("grey2", R.drawable.button_grey2)
            put("grey3", R.drawable.button_grey3)
            put("grey4", R.drawable.button_grey4)
            put("grey5", R.drawable.button_grey5)
            put("red", R.drawable.button_red)
            put("orange", R.drawable.button_orange)
            put("yellow", R.drawable.button_yellow)
            put("green", R.drawable.button_green)
            put("fosfo", R.drawable.button_fosfo)
            put("cyan", R.drawable.button_cyan)
            put("blue", R.drawable.button_blue)
            put("strong_blue", R.drawable.button_strong_blue)
            put("purple", R.drawable.button_purple)
            put("lavender", R.drawable.button_lavender)
            put("pink", R.drawable.button_pink)
        }
    }

    /**
     * Has no grey entries, so a grey name gives null here, even though it resolves in the other
     * four maps.
     */
    val darkButtonDrawables = object : HashMap<String, Int>() {
        init {
            put("red", R.drawable.button_dark_red)
            put("orange", R.drawable.button_dark_orange)
            put("yellow", R.drawable.button_dark_yellow)
            put("green", R.drawable.button_dark_green)
            put("fosfo", R.drawable.button_dark_fosfo)
            put("cyan", R.drawable.button_dark_cyan)
            put("blue", R.drawable.button_dark_blue)
            put("strong_blue", R.drawable.button_dark_strong_blue)
            put("purple", R.drawable.button_dark_purple)
            put("lavender", R.drawable.button_dark_lavender)
            put("pink", R.drawable.button_dark_pink)
        }
    }

    // Unknown or null names fall back to "strong_blue".
    fun getColorResource(name: String?): Int {
        // The first lookup only checks whether the name is present, and the second reads the id
        // under the chosen key. The !! holds because "strong_blue" is put into colors at init. For
        // example, "teal" is absent, so R.color.strong_blue is returned.
        return colors[if (colors[name] == null) "strong_blue" else name]!!
    }

    /**
     * colorRes is a resource id, such as a result of getColorResource. ContextCompat resolves it
     * to an ARGB color for the context, and setColorFilter applies that color in SRC_ATOP mode.
     */
    fun tintImage(context: Context, imageView: ImageView, colorRes: Int) {
        imageView.setColorFilter(ContextCompat.getColor(context, colorRes))
    }
}

package app.layout

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TextLayoutTest {

    @Test
    fun spacesBinaryOperatorsAndRaisesSuperscripts() {
        // Boxes are for a one-point font, whose em is PIXELS_PER_POINT, and TeX puts 4 mu (4/18 em)
        // around a binary operator.
        val medium = 4f / 18f * TextLayout.PIXELS_PER_POINT
        val sum = TextLayout.preload("a+b") as LayoutBuilder
        assertEquals(5, sum.boxes.size)
        assertEquals(medium, sum.boxes[1].width, 1e-6f)
        assertEquals(medium, sum.boxes[3].width, 1e-6f)
        assertTrue(sum.boxes[2].width > 0f)
        assertEquals(sum.boxes.map { it.width }.sum(), sum.width, 1e-6f)

        // A leading + has no left operand, so it is set as an ordinary symbol without spaces.
        val signed = TextLayout.preload("+b") as LayoutBuilder
        assertEquals(0f, signed.boxes[1].width, 1e-6f)

        val square = TextLayout.preload("x^{2}") as LayoutBuilder
        val script = square.boxes.single() as LayoutBuilder
        val base = script.boxes[0]
        val exponent = script.boxes[1]
        assertTrue(exponent.shift < 0f)
        assertTrue(square.height > base.height)
        assertEquals(base.width + exponent.width, square.width, 1e-6f)
    }
}

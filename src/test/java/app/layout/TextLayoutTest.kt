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
        // At 18 px per em one math unit is 1 px, and TeX puts 4 mu around a binary operator.
        val sum = TextLayout.preload("a+b") as LayoutBuilder
        assertEquals(5, sum.boxes.size)
        assertEquals(4f, sum.boxes[1].width, 1e-4f)
        assertEquals(4f, sum.boxes[3].width, 1e-4f)
        assertTrue(sum.boxes[2].width > 0f)
        assertEquals(sum.boxes.map { it.width }.sum(), sum.width, 1e-4f)

        // A leading + has no left operand, so it is set as an ordinary symbol without spaces.
        val signed = TextLayout.preload("+b") as LayoutBuilder
        assertEquals(0f, signed.boxes[1].width, 1e-4f)

        val square = TextLayout.preload("x^{2}") as LayoutBuilder
        val script = square.boxes.single() as LayoutBuilder
        val base = script.boxes[0]
        val exponent = script.boxes[1]
        assertTrue(exponent.shift < 0f)
        assertTrue(square.height > base.height)
        assertEquals(base.width + exponent.width, square.width, 1e-4f)
    }
}

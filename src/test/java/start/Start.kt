package start

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the app as a phone's launcher opens it, with the stand-ins and their
 * seed data. Prints the texts of the screen that opens and saves a picture of it in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        val screen = Screens.launch()
        println("Screen: " + screen.javaClass.simpleName)
        Screens.texts(screen).forEach { println("  " + it) }
        Screens.picture(screen, File("target/start.png"))
        println("Picture: target/start.png")
    }
}

import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import testsupport.AppDriver

/**
 * The start (README): runs MainActivity under Robolectric against the stand-in servers and plays
 * the steps given in -Dsteps (comma separated), printing the screen's text and saving a PNG after
 * each step into target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val driver = AppDriver()
        driver.follow = true
        driver.settings()
        driver.start()
        val shots = File("target/start")
        println("[0] start: ${driver.texts().joinToString(" | ")}")
        driver.screenshot(File(shots, "step-00.png"))
        driver.run(System.getProperty("steps", "").split(",").map { it.trim() }.filter { it.isNotEmpty() }, shots)
    }
}

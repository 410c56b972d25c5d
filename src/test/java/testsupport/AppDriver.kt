package testsupport

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.hardware.input.InputManager
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.ViewGroup
import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.example.jellyclient2025.MainActivity
import data.AppDatabase
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInputDevice
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import settings.dataStore

// The host's part of a run: settings that point at the stand-ins, keys and text, screen text, PNGs
class AppDriver {
    companion object {
        const val REMOTE = 7
    }

    var controller: ActivityController<MainActivity>? = null
    // With follow (the start), the activities that the app started, each with its start; the one in front is last
    var follow = false
    private val started = mutableListOf<Pair<ActivityController<out Activity>, ShadowActivity.IntentForResult>>()
    private val front: ActivityController<out Activity>? get() = started.lastOrNull()?.first ?: controller
    val activity: ComponentActivity get() = front!!.get() as ComponentActivity

    // Stored settings before the start: the stand-ins' addresses, plus any given values
    fun settings(clear: Boolean = true, extra: (androidx.datastore.preferences.core.MutablePreferences) -> Unit = {}) = runBlocking {
        RuntimeEnvironment.getApplication().dataStore.edit {
            if (clear) it.clear()
            it[AppDatabase.SERVER_URL] = Servers.jellyfinUrl
            it[AppDatabase.BACKEND_URL] = Servers.backendUrl
            extra(it)
        }
    }

    fun start(): AppDriver {
        // a TV has no touch screen: its windows are never in touch mode
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Compose keeps the main thread's UI dispatcher (with the Choreographer of the first app
        // start in this JVM) in a thread local; each start gets the current one, as in a new process
        (AndroidUiDispatcher::class.java.getMethod("access\$getCurrentThread\$cp").invoke(null) as ThreadLocal<*>).remove()
        // The process-wide one, which applies state changes made outside a frame, waits for a
        // dispatch that the end of the last run dropped from the looper: it is let go again
        (AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher).let { main ->
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { ReflectionHelpers.setField(main, it, false) }
            main.dispatch(EmptyCoroutineContext, Runnable {})
        }
        val next = Robolectric.buildActivity(MainActivity::class.java).setup()
        // its window takes the focus after its first frame (a loaded host may not have drawn it in the setup)
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        controller = next.windowFocusChanged(true)
        waitFor(2000) { texts().isNotEmpty() }
        return this
    }

    fun restart(): AppDriver {
        (started.reversed().map { it.first } + listOfNotNull(controller)).forEach { it.pause().stop().destroy() }
        started.clear()
        return start()
    }

    // Runs the main looper for ms of app time while the servers answer in real time; with realTime, as long in real
    // time too, in which the app's coroutine delays (the player screen's time label, say) and the player's loading run
    fun idle(ms: Long = 0, realTime: Boolean = false) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + ms
        var left = ms
        do {
            looper.idleFor(50, TimeUnit.MILLISECONDS)
            // the host's windows draw nothing, and Compose lays out (lazy lists compose their items)
            // as it draws: a layout pass of each window stands in
            listOfNotNull(root(), dialog()?.window?.decorView?.let(::find)).forEach { it.view.requestLayout() }
            if (follow) follow()
            Thread.sleep(10)
            left -= 50
            if (realTime) Thread.sleep(maxOf(0, end - left - System.currentTimeMillis()))
        } while (left > 0)
    }

    fun waitFor(ms: Long, condition: () -> Boolean): Boolean {
        var left = ms
        while (left > 0) {
            if (condition()) return true
            idle(100)
            left -= 100
        }
        return condition()
    }

    // As the system does: an activity of the app that it starts comes in front, built from that intent; when it
    // finishes, its result goes back to the one that started it. An intent for outside the app is only printed.
    private fun follow() {
        val top = front!!
        shadowOf(top.get()).nextStartedActivityForResult?.let { start ->
            val target = start.intent.component?.takeIf { it.packageName == top.get().packageName }
                ?: return println("[Intent] ${start.intent.action} ${start.intent.data ?: ""}")
            top.pause().stop()
            // the player's spinner and clock draw frame after frame, and each free-running frame moves the
            // clock on, so no idle would end: frames wait for the host's clock instead
            ShadowChoreographer.setPaused(true)
            val next = Robolectric.buildActivity(Class.forName(target.className).asSubclass(Activity::class.java), start.intent).setup()
            // its window takes the focus after its first frame
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            started += next.windowFocusChanged(true) to start
        }
        if (started.isNotEmpty() && top.get().isFinishing) {
            val (done, start) = started.removeAt(started.lastIndex)
            done.pause()
            val back = front!!.restart()
            if (start.requestCode >= 0) shadowOf(back.get()).receiveResult(start.intent, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent)
            back.resume().windowFocusChanged(true)
            done.stop().destroy()
        }
        ShadowToast.shownToastCount().takeIf { it > toasts }?.let { toasts = it; println("[Meldung] ${ShadowToast.getTextOfLatestToast()}") }
    }
    private var toasts = 0

    // Keys come from a remote control's D-pad, as on a TV
    fun key(code: Int) {
        remote()
        // a TV starts out of touch mode and gives the window's content view focus
        if (activity.currentFocus == null && activity.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.requestFocus() == true) idle(200)
        val now = SystemClock.uptimeMillis()
        val dialog = dialog()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(now, now, action, code, 0, 0, REMOTE, 0, 0, InputDevice.SOURCE_DPAD)
            if (dialog != null) dialog.dispatchKeyEvent(event) else activity.dispatchKeyEvent(event)
        }
        idle(200)
    }

    private fun remote() {
        if (InputDevice.getDevice(REMOTE) == null) {
            val remote = ShadowInputDevice.makeInputDeviceNamed("remote")
            ReflectionHelpers.setField(remote, "mId", REMOTE)
            ReflectionHelpers.setField(remote, "mSources", InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD)
            shadowOf(activity.getSystemService(InputManager::class.java)).addInputDevice(remote)
        }
    }

    // Types into the focused text field on the remote's keyboard
    fun type(text: String) {
        for (event in KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) {
            activity.dispatchKeyEvent(event)
        }
        idle(200)
    }

    private fun root(): ViewRootForTest? {
        val content = front?.get()?.findViewById<ViewGroup>(android.R.id.content) ?: return null
        return (content.getChildAt(0) as? ComposeView)?.getChildAt(0) as? ViewRootForTest
    }

    // a dialog shows in a window of its own
    private fun dialog(): android.app.Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun find(view: android.view.View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }

    fun nodes(): List<SemanticsNode> = listOfNotNull(root(), dialog()?.window?.decorView?.let(::find))
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }

    // The screen's visible text, in layout order; the focused element's text stands in >< marks
    fun texts(): List<String> = nodes().flatMap { node ->
        val texts = (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text?.takeIf { it.isNotEmpty() })
        if (node.config.getOrNull(SemanticsProperties.Focused) == true) texts.map { ">$it<" } else texts
    }

    // Logs anna in and waits for the home screen's start-up load
    fun login() {
        // the login screen gives its first field the focus once it shows
        waitFor(10000) { focused() != null }
        run(listOf("down", "type:anna", "down", "type:geheim1", "down", "down", "enter"), null) {}
        val home = (activity as MainActivity).home
        val end = System.currentTimeMillis() + 60000
        while ((!home.ready.value || home.loading.value) && System.currentTimeMillis() < end) idle(100)
    }

    // The focused element's text
    fun focused(): String? = texts().firstOrNull { it.startsWith(">") }?.removePrefix(">")?.removeSuffix("<")

    // Moves the focus with a key until the element with this text has it
    fun focus(text: String, code: Int = KeyEvent.KEYCODE_DPAD_RIGHT): Boolean {
        repeat(12) { if (focused() == text) return true; key(code) }
        return focused() == text
    }

    // Opens a screen with its button on the home screen (focused, then pressed with the remote)
    fun openFromHome(label: String) {
        // the hero of the start goes on Back, and the header shows with the focus
        if ((activity as MainActivity).home.media.value!!.heroVisible.value) key(KeyEvent.KEYCODE_BACK)
        waitFor(2000) { label in texts() && focused() != null }
        val button = nodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
            ?.let { generateSequence(it) { node -> node.parent }.firstOrNull { node -> SemanticsActions.RequestFocus in node.config } }
            ?: throw AssertionError("no button $label on the home screen: ${texts()}")
        button.config[SemanticsActions.RequestFocus].action!!.invoke()
        idle(200)
        key(KeyEvent.KEYCODE_DPAD_CENTER)
        idle(500)
    }

    fun route(): String? = (activity as MainActivity).navController.currentBackStackEntry?.let { entry ->
        entry.destination.route?.replace(Regex("\\{(\\w+)\\}")) { entry.arguments?.getString(it.groupValues[1]) ?: "" }
    }

    // The descriptions of the images shown
    fun images(): List<String> = nodes().flatMap { it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList() }

    fun screenshot(file: File) {
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // Runs steps such as "down", "enter", "back", "type:anna", "wait:2000", "restart"
    fun run(steps: List<String>, shots: File?, print: (String) -> Unit = ::println) {
        steps.forEachIndexed { index, step ->
            val (name, arg) = step.split(":", limit = 2).let { it[0] to it.getOrNull(1) }
            when (name) {
                "up" -> key(KeyEvent.KEYCODE_DPAD_UP)
                "down" -> key(KeyEvent.KEYCODE_DPAD_DOWN)
                "left" -> key(KeyEvent.KEYCODE_DPAD_LEFT)
                "right" -> key(KeyEvent.KEYCODE_DPAD_RIGHT)
                "enter" -> key(KeyEvent.KEYCODE_DPAD_CENTER)
                "back" -> key(KeyEvent.KEYCODE_BACK)
                "playpause" -> key(KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
                "type" -> type(arg ?: "")
                "wait" -> idle(arg?.toLong() ?: 1000, realTime = true)
                "restart" -> restart()
                else -> error("unknown step $step")
            }
            print("[${index + 1}] $step: ${texts().joinToString(" | ")}")
            shots?.let { screenshot(File(it, "step-%02d.png".format(index + 1))) }
        }
    }
}

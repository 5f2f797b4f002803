package ade.tv.main

import ade.tv.main.ui.MainActivity
import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.platform.app.InstrumentationRegistry
import com.sydarix.pfu.tvessentials.widget.KeyboardView
import com.sydarix.tvaplus.R
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.PrintStream
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper.shadowMainLooper

/**
 * The start (README, `./start.sh [--screenshot PATH] KEY…`), not a test (surefire's class names leave it out):
 * [main] starts the back-end stand-in (stubs/server), points config.baseUrl and catalog.baseUrl at it and runs [run]
 * under Robolectric, which starts the app as Android does (the manifest's App, then the launcher activity) on a TV
 * screen, waits for the splash to lead to the main menu and plays the keys on the window as a remote sends them,
 * printing after each the navigation destination and the screen's visible text (`>` marks the focused view).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    companion object {
        private val keyCodes = mapOf(
            "UP" to KeyEvent.KEYCODE_DPAD_UP, "DOWN" to KeyEvent.KEYCODE_DPAD_DOWN, "LEFT" to KeyEvent.KEYCODE_DPAD_LEFT,
            "RIGHT" to KeyEvent.KEYCODE_DPAD_RIGHT, "OK" to KeyEvent.KEYCODE_DPAD_CENTER, "BACK" to KeyEvent.KEYCODE_BACK,
        )

        @JvmStatic
        fun main(args: Array<String>) {
            val keys = args.toMutableList()
            var screenshot = "target/screen.png"
            keys.indexOf("--screenshot").takeIf { it >= 0 && it + 1 < keys.size }?.let { screenshot = keys.removeAt(it + 1); keys.removeAt(it) }
            keys.firstOrNull { it !in keyCodes && it != "WAIT" && !it.startsWith("TEXT:") }?.let {
                System.err.println("Unknown key: $it\nKeys: ${keyCodes.keys.joinToString(" ")} WAIT TEXT:word  (option: --screenshot PATH)")
                exitProcess(2)
            }
            val log = File("target/server.log")
            val server = ProcessBuilder("node", "stubs/server/server.js").redirectErrorStream(true).redirectOutput(log).start()
            Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
            val deadline = System.currentTimeMillis() + 30_000
            var ready: String? = null
            while (ready == null) {
                check(server.isAlive && System.currentTimeMillis() < deadline) { "the stand-in did not start:\n${log.readText()}" }
                Thread.sleep(50)
                ready = log.readLines().firstOrNull { it.startsWith("READY ") }
            }
            val urls = ready.split(" ").mapNotNull { it.split("=", limit = 2).takeIf { p -> p.size == 2 } }.associate { (k, v) -> k to v }
            System.setProperty("config.baseUrl", urls.getValue("config.baseUrl"))
            System.setProperty("catalog.baseUrl", urls.getValue("catalog.baseUrl"))
            println("back-end stand-in: ${urls.getValue("config.baseUrl")}")
            System.setProperty("start.keys", keys.joinToString("\n"))
            System.setProperty("start.screenshot", screenshot)
            // The app's own output (logs, library traces) goes to stderr; stdout carries the run's report alone.
            System.setOut(System.err)
            val result = JUnitCore().run(Start::class.java)
            result.failures.forEach { System.err.println(it.trace) }
            server.destroy()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }

    private val looper = shadowMainLooper()
    private val report = PrintStream(FileOutputStream(FileDescriptor.out), true, "UTF-8")

    @Test
    fun run() {
        // A TV's window is out of touch mode from the start.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(false)
        // Android grants the manifest's install-time (normal) permissions when the app is installed; its others are
        // asked at run time (BLUETOOTH_CONNECT) or end below this API level (BLUETOOTH).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER)
        val activity = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.navHostFragmentMain) as NavHostFragment
        val deadline = System.currentTimeMillis() + 60_000
        while (host.navController.currentDestination?.id != R.id.mainFragment) {
            check(System.currentTimeMillis() < deadline) { "the splash did not lead to the main menu:\n${screen().joinToString("\n")}" }
            pass(50)
        }
        settle()
        show("start", host)
        for (key in System.getProperty("start.keys").split("\n").filter { it.isNotEmpty() }) {
            when {
                key == "WAIT" -> looper.idleFor(Duration.ofSeconds(1))
                key.startsWith("TEXT:") -> type(key.removePrefix("TEXT:"))
                else -> press(keyCodes.getValue(key))
            }
            settle()
            show(key, host)
        }
        val path = File(System.getProperty("start.screenshot")).absoluteFile
        path.parentFile.mkdirs()
        val bitmap = screenshot()
        path.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        report.println("\nscreenshot: $path (${bitmap.width}x${bitmap.height})")
    }

    /** The shown windows drawn one over the other, as the window manager composes them (a dialog's dimmed background too). */
    private fun screenshot(): Bitmap {
        val roots = windows()
        val bitmap = Bitmap.createBitmap(roots[0].width, roots[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (root in roots) {
            val params = root.layoutParams as WindowManager.LayoutParams
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawColor(Color.argb(params.dimAmount, 0f, 0f, 0f))
            val at = IntArray(2).also { root.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        return bitmap
    }

    /** [ms] of real time, and as much of the app's, its main looper run. */
    private fun pass(ms: Long) {
        Thread.sleep(ms)
        looper.idleFor(Duration.ofMillis(ms))
    }

    /** Until the screen stays the same with no request or background work running (at most 15 s). */
    private fun settle() {
        val deadline = System.currentTimeMillis() + 15_000
        var last = screen()
        var quiet = 0
        while (quiet < 8 && System.currentTimeMillis() < deadline) {
            pass(50)
            val now = screen()
            quiet = if (now == last && !busy()) quiet + 1 else 0
            last = now
        }
    }

    /**
     * An HTTP call in flight (OkHttp names its thread by the call's URL; an open web socket's reader, which keeps that
     * thread while the socket stays open, is none), or a coroutine or Glide worker running.
     */
    private fun busy() = Thread.getAllStackTraces().any { (thread, stack) ->
        thread.name.startsWith("OkHttp http") && stack.none { it.className == "okhttp3.internal.ws.RealWebSocket" && it.methodName == "loopReader" } ||
            thread.state == Thread.State.RUNNABLE && (thread.name.startsWith("DefaultDispatcher-worker") || thread.name.startsWith("glide-"))
    }

    /** The shown windows, the activity's first and those on top of it after. */
    private fun windows() = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown }

    /** The window that takes keys: the top one that can take focus. */
    private fun keyWindow() = windows().last { (it.layoutParams as WindowManager.LayoutParams).flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE == 0 }

    /** A remote's key, down and up, sent to the key window's view root, which moves focus when no view takes an arrow. */
    private fun press(code: Int) {
        val time = SystemClock.uptimeMillis()
        send(KeyEvent(time, time, KeyEvent.ACTION_DOWN, code, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_FROM_SYSTEM, InputDevice.SOURCE_DPAD))
        send(KeyEvent(time, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, code, 0, 0, KeyCharacterMap.VIRTUAL_KEYBOARD, 0, KeyEvent.FLAG_FROM_SYSTEM, InputDevice.SOURCE_DPAD))
    }

    private fun send(event: KeyEvent) {
        val window = keyWindow()
        // The window manager gives the window focus to the top window.
        windows().filter { it !== window && it.hasWindowFocus() }.forEach { it.viewRootImpl.windowFocusChanged(false) }
        if (!window.hasWindowFocus()) window.viewRootImpl.windowFocusChanged(true)
        looper.idle()
        window.viewRootImpl.dispatchInputEvent(event)
        looper.idle()
    }

    /** [word] through the screen's on-screen keyboard when it has the focus (arrows to each key, then OK), else typed key by key. */
    private fun type(word: String) {
        val keyboard = keyWindow().findFocus() as? KeyboardView
            ?: return KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(word.toCharArray()).forEach(::send)
        for (c in word) {
            val key = keyboard.keys.firstOrNull {
                it.label.equals("$c", ignoreCase = true) || c == ' ' && it is KeyboardView.SpecialKey && it.code == KeyEvent.KEYCODE_SPACE
            } ?: error("no key '$c' on the screen's keyboard")
            for (step in 1..40) {
                val span = keyboard.focusedSpan
                if (keyboard.spanKeyIdMapping[span] == key.id) break
                press(when {
                    key.position.y < span.y -> KeyEvent.KEYCODE_DPAD_UP
                    key.position.y > span.y -> KeyEvent.KEYCODE_DPAD_DOWN
                    key.position.x < span.x -> KeyEvent.KEYCODE_DPAD_LEFT
                    else -> KeyEvent.KEYCODE_DPAD_RIGHT
                })
            }
            press(KeyEvent.KEYCODE_DPAD_CENTER)
        }
    }

    private fun show(key: String, host: NavHostFragment) {
        val destination = host.navController.currentDestination?.let { host.resources.getResourceEntryName(it.id) }
        report.println("\n[$key] $destination")
        report.println(screen().joinToString("\n"))
    }

    /** Each shown window's visible texts in layout order, `>` before those of the focused view of the window that takes keys; a window on top under its own heading. */
    private fun screen(): List<String> {
        val keys = keyWindow()
        return windows().flatMapIndexed { i, window -> (if (i > 0) listOf("  -- on top --") else emptyList()) + texts(window, window === keys) }
    }

    private fun texts(root: View, keys: Boolean): List<String> {
        val out = mutableListOf<String>()
        val focus = if (keys) root.findFocus() else null
        fun visit(v: View) {
            if (v.visibility != View.VISIBLE || v.alpha == 0f || !v.getGlobalVisibleRect(Rect())) return
            val mark = if (focus != null && generateSequence(v) { it.parent as? View }.any { it === focus }) "> " else "  "
            val start = out.size
            val text = when (v) {
                is TextView -> v.text?.takeIf { it.isNotBlank() } ?: v.hint?.takeIf { it.isNotBlank() }
                is ImageView -> v.contentDescription?.takeIf { it.isNotBlank() }?.let { "[$it]" }
                else -> null
            }
            text?.let { out += mark + it.toString().trim().replace(Regex("\\s+"), " ") }
            if (v is ViewGroup) for (i in 0 until v.childCount) visit(v.getChildAt(i))
            if (v === focus && out.size == start) out += "> [${name(v)}]"
        }
        visit(root)
        return out
    }

    /** A focused view with no text: its id's name (the on-screen keyboard: with its focused key). */
    private fun name(v: View): String {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val key = (v as? KeyboardView)?.let { k -> k.keys.firstOrNull { it.id == k.spanKeyIdMapping[k.focusedSpan] }?.label }
        return listOfNotNull(id ?: v.javaClass.simpleName, key?.let { "key $it" }).joinToString(": ")
    }
}

package com.cyrovio.droid

import android.app.Activity
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast
import server.StubServer
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess

/**
 * The start command (see README): starts the backend stand-in on loopback, then runs [LaunchProbe], which
 * launches the manifest's application and launcher activity under Robolectric, prints the texts on screen and
 * saves a PNG of the window to target/launch.png.
 *
 * The arguments (or the property launch.steps, separated by spaces) are steps that play the user's part, each followed by the texts on screen and a numbered PNG
 * (target/launch-1.png, ...); the toasts shown during a step are printed after it, and a permission the app asks
 * for is granted:
 * - `click=TEXT`: clicks the element showing TEXT (its text or content description: the whole text, else the first
 *   that contains it; a dialog's or popup's before the window below); `click=TEXT=N` clicks the N-th element showing
 *   it (from 1); a disabled one refuses the step, and the run goes on;
 * - `hold=TEXT[=N]`: long-presses it; `press=TEXT=SECONDS`: a finger on it for that long, then lifted;
 * - `tap=X=Y`: touches the point X,Y of the screen, in the pixels of the saved PNG;
 * - `type=N=TEXT`: types TEXT into the N-th input field on screen (from 1); `{sms:PHONE}` in TEXT stands for the
 *   last code that the stand-in sent to PHONE (area code and number, e.g. 008613800000000), as read off the phone;
 * - `recharge=PHONE=AMOUNT`: the finance staff credits AMOUNT yuan to the wallet of the user with PHONE (area code
 *   and number), as after a recharge asked for in the service chat (the app itself has no recharge call);
 * - `away=SECONDS`: the home key, that long away (the clock moved on), and back; `offline=SECONDS`: the stand-in
 *   drops the signed-in user's IM connection and refuses it for that long (the step lasts that long);
 * - `photo=NAME`: puts a generated PNG in the phone's gallery (MediaStore); a system pick is answered with it;
 * - `back`: the back key; `wait=SECONDS`: lets the app work that long; `restart`: opens the app again from its
 *   launcher icon in the same process, so what it stored (a sign-in) stays.
 */
object LaunchMain {
    private val START_CLASSES = listOf("com.cyrovio.TSApplication", "com.cyrovio.MainActivity")
    @JvmStatic
    fun main(args: Array<String>) {
        // the system's handler, which the app's CrashHandler hands on to: an exception no code catches (one thrown
        // while a screen draws) is printed
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> println("Uncaught exception in ${thread.name}:"); e.printStackTrace(System.out) }
        val server = StubServer.start()
        // the live rooms play baccarat rounds by themselves: 15 s of bets, the draw 3 s later, 5 s between rounds
        server.live().game().autoRounds(15_000, 3_000, 5_000)
        println("Backend stand-in at ${server.apiBaseUrl()} (IM socket on 127.0.0.1:${server.imPort()})")
        val missing = START_CLASSES.filter { runCatching { Class.forName(it, false, javaClass.classLoader) }.isFailure }
        if (missing.isNotEmpty()) {
            println("The app can't start yet: ${missing.joinToString()} not in the build.")
            val reasons = File("tools/excluded-sources.txt").readLines()
            for (name in missing) {
                val path = name.replace('.', '/') + ".kt"
                println(reasons.firstOrNull { it.startsWith(path) }?.replace("\t#", ": lacks") ?: path)
            }
            server.stop()
            exitProcess(2)
        }
        System.setProperty("launch.api_base_url", server.apiBaseUrl())
        // the probe runs in Robolectric's class loader, so it reads the codes through a JDK type
        System.getProperties()["launch.sms"] = java.util.function.Function<String, String?> { server.lastSmsCode(it) }
        System.getProperties()["launch.recharge"] = java.util.function.BiConsumer<String, String> { phone, amount ->
            val user = server.store().userByPhone(phone) ?: error("The stand-in has no user with $phone")
            server.payments().recharge(user.uid, "cny", amount)
        }
        System.getProperties()["launch.offline"] = java.util.function.BiConsumer<String, Long> { uid, seconds -> server.im().offline(uid, seconds) }
        val steps = args.toList().ifEmpty { System.getProperty("launch.steps").orEmpty().split(' ') }
        System.setProperty("launch.steps", steps.joinToString("\u0001"))
        val result = JUnitCore.runClasses(LaunchProbe::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RequestsShadowActivity::class])
class LaunchProbe {
    /** The activities the user has opened, the top one last. */
    private val stack = ArrayList<ActivityController<out Activity>>()

    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        System.getProperty("launch.api_base_url")?.let {
            AppConfigStore.getInstance().prefs.edit().putString("api_base_url", it).commit()
            // the application has started already: its roots as TSApplication derives them from the setting
            com.cyrovio.base.config.AppConfig.baseAPI = "$it/v1/"
            com.cyrovio.base.config.AppConfig.baseWebAPI = "$it/web/"
        }
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        show("launch")
        val steps = System.getProperty("launch.steps").orEmpty().split('\u0001').filter { it.isNotBlank() }
        steps.forEachIndexed { i, step ->
            println("Step ${i + 1}: $step")
            val toasts = shownToasts().size
            // a refused step (a disabled control) is told, and the run goes on
            try { run(step) } catch (e: RefusedException) { println("Step ${i + 1} refused: ${e.message}"); settle(500) }
            shownToasts().drop(toasts).forEach { println("Toast: ${toastText(it)}") }
            show("launch-${i + 1}")
        }
    }

    private fun run(step: String) {
        val parts = step.split('=', limit = 3)
        check(stack.isNotEmpty() || parts[0] in listOf("restart", "wait", "recharge", "offline", "photo")) { "The app's last screen has finished: restart opens it again" }
        when (parts[0]) {
            "click" -> check(click(parts[1], parts.getOrNull(2)?.toInt() ?: 1, long = false)) { "Nothing on screen shows \"${parts[1]}\"" }
            "hold" -> check(click(parts[1], parts.getOrNull(2)?.toInt() ?: 1, long = true)) { "Nothing on screen shows \"${parts[1]}\" that can be held" }
            "press" -> press(parts[1], (parts[2].toDouble() * 1000).toLong())
            "tap" -> tap(parts[1].toInt(), parts[2].toInt())
            "swipe" -> parts[2].split('=').let { swipe(parts[1].toInt(), it[0].toInt(), it[1].toInt()) }
            "type" -> type(parts[1].toInt(), smsCodes(parts[2]))
            "back" -> top().let { if (it is ComponentActivity) it.onBackPressedDispatcher.onBackPressed() else it.onBackPressed() }
            "recharge" -> {
                @Suppress("UNCHECKED_CAST")
                (System.getProperties()["launch.recharge"] as java.util.function.BiConsumer<String, String>).accept(parts[1], parts[2])
            }
            "wait" -> settle((parts[1].toDouble() * 1000).toLong())
            "away" -> away((parts[1].toDouble() * 1000).toLong())
            "photo" -> photo(parts[1])
            "offline" -> {
                @Suppress("UNCHECKED_CAST")
                (System.getProperties()["launch.offline"] as java.util.function.BiConsumer<String, Long>).accept(AppConfig.getUid(), parts[1].toLong())
                settle(parts[1].toLong() * 1000)
            }
            "restart" -> RuntimeEnvironment.getApplication().let { open(it.packageManager.getLaunchIntentForPackage(it.packageName)!!) }
            else -> error("Unknown step \"$step\": click=TEXT[=N], hold=TEXT[=N], press=TEXT=SECONDS, tap=X=Y, type=N=TEXT, recharge=PHONE=AMOUNT, back, wait=SECONDS, away=SECONDS, offline=SECONDS, photo=NAME, restart")
        }
        settle(1500)
    }

    private fun smsCodes(text: String) = Regex("\\{sms:([^}]*)\\}").replace(text) {
        @Suppress("UNCHECKED_CAST")
        val codes = System.getProperties()["launch.sms"] as java.util.function.Function<String, String?>
        codes.apply(it.groupValues[1]) ?: error("The stand-in sent no code to ${it.groupValues[1]}")
    }

    private fun open(intent: Intent, requestCode: Int = -1) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // the screen below is paused, the new one comes up, then the one below is stopped
        val below = stack.lastOrNull()?.takeIf { it !in stopped }
        below?.pause()
        // the one that asked for a result: the top screen still open (a screen that finishes may hand on to the one below)
        val starter = stack.lastOrNull { !it.get().isFinishing }
        val controller = bounded(1000) { Robolectric.buildActivity(cls, intent).setup() }
        if (requestCode >= 0 && starter != null) starters[controller.get()] = starter.get() to intent
        below?.stop()?.also { stopped.add(it) }
        stack.add(controller)
        // a new task clears the old one's screens (as a sign-out's return to the login screen does)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) stack.dropLast(1).forEach { it.get().finish() }
        settle(500)
    }

    /** The started activities that hand a result back: the activity that started each, and its intent. */
    private val starters = HashMap<Activity, Pair<Activity, Intent>>()
    private val stopped = HashSet<ActivityController<out Activity>>()
    /** How many permission requests of each activity were answered. */
    private val answered = HashMap<Activity, Int>()

    /**
     * The home key, [millis] away and the return: the screen on top is paused and stopped (those below it are
     * already), the clocks move on, and it is started and resumed again.
     */
    private fun away(millis: Long) {
        val top = stack.last()
        top.pause().stop()
        // that long in real time: the app measures its time away by the wall clock, which no looper moves
        settle(1000 + millis)
        top.restart().resume()
    }

    /** Lets the app's threads and the main looper run for [millis], following activities started and finished. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            bounded(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
            // Compose lays out new content when its window draws, which no frame does here
            if (stack.isNotEmpty()) windows().flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
            while (true) {
                val started = stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivityForResult } ?: break
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                if (started.intent.component != null) open(started.intent, started.requestCode) else pick(started.intent)
            }
            for (controller in stack) for (request in (shadowOf(controller.get()) as RequestsShadowActivity).requests.drop(answered[controller.get()] ?: 0)) {
                // the user taps Allow, on each request in turn
                answered.merge(controller.get(), 1, Int::plus)
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
                println("Permission granted: ${request.requestedPermissions.joinToString()}")
                // handed back as the system does, so that the activity may ask again
                val answer = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
                shadowOf(controller.get()).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer)
            }
            val gone = stack.filter { it.get().isFinishing || it.get().isDestroyed }
            if (gone.isNotEmpty()) {
                gone.filter { !it.get().isDestroyed && it !in stopped }.forEach { it.pause() }
                stack.removeAll(gone)
                // the screen below comes back: started, handed the results, resumed
                stack.lastOrNull()?.takeIf { stopped.remove(it) }?.restart()
                for (finished in gone.map { it.get() }) {
                    val (starter, intent) = starters.remove(finished) ?: continue
                    if (!starter.isDestroyed) shadowOf(starter).receiveResult(intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent)
                }
                stack.lastOrNull()?.takeIf { !it.get().isFinishing }?.resume()
                gone.filter { !it.get().isDestroyed }.forEach { if (stopped.remove(it)) it.destroy() else it.stop().destroy() }
            }
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    /**
     * Runs [work] on the main looper for no more than [millis] of its clock: each frame moves the clock on and
     * asks for the next frame at once, so a running animation (an open menu's) would never let the looper idle;
     * past that time the frames wait for the clock (the next [settle]).
     */
    private fun <T> bounded(millis: Long, work: () -> T): T {
        val handler = android.os.Handler(Looper.getMainLooper())
        val pause = Runnable { ShadowChoreographer.setPaused(true) }
        handler.postAtTime(pause, SystemClock.uptimeMillis() + millis)
        try {
            return work()
        } finally {
            handler.removeCallbacks(pause)
            ShadowChoreographer.setPaused(false)
        }
    }

    private fun top(): Activity = stack.last().get()

    /** The windows on screen, bottom first: the top activity's, then its dialogs and popups. */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(global.getMethod("getInstance").invoke(null)) as List<View>).filter { it.isAttachedToWindow }
        val decor = top().window.decorView
        // a dialog shown from onCreate is added before the activity's own window
        return listOf(decor) + views.filter { it !== decor && activityOf(it) === top() }
    }

    private fun activityOf(view: View): Activity? {
        var context = view.context
        while (context is android.content.ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }

    /** Where [window] stands on the screen (the PNG), as the window manager places it by its gravity and offsets. */
    private fun origin(window: View): Point {
        val root = top().window.decorView
        if (window === root) return Point(0, 0)
        val params = window.layoutParams as? WindowManager.LayoutParams ?: WindowManager.LayoutParams()
        val gravity = Gravity.getAbsoluteGravity(params.gravity, View.LAYOUT_DIRECTION_LTR)
        fun place(pull: Int, start: Int, end: Int, room: Int, size: Int, offset: Int) = when (pull) {
            start -> offset
            end -> room - size - offset
            else -> (room - size) / 2 + offset
        }
        return Point(
            place(gravity and Gravity.HORIZONTAL_GRAVITY_MASK, Gravity.LEFT, Gravity.RIGHT, root.width, window.width, params.x),
            place(gravity and Gravity.VERTICAL_GRAVITY_MASK, Gravity.TOP, Gravity.BOTTOM, root.height, window.height, params.y))
    }

    private fun show(name: String) {
        if (stack.isEmpty()) return println("Screen: none (the app's last screen has finished)")
        println("Screen: ${top().javaClass.name}")
        windows().forEach { printTexts(it) }
        val root = top().window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows()) {
            canvas.save()
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (window !== root && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) canvas.drawARGB(0x66, 0, 0, 0)
            val at = origin(window)
            canvas.translate(at.x.toFloat(), at.y.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        File("target/$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/$name.png")
    }

    private fun semanticsRoots() = windows().flatMap { allViews(it) }.filterIsInstance<ViewRootForTest>()
        .map { it.semanticsOwner.unmergedRootSemanticsNode }

    private fun allViews(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

    private fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { allNodes(it) }

    private fun textOf(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text }

    /** An element on screen: a Compose node or a View, in its window. */
    private class Found(val window: View, val node: SemanticsNode?, val view: View?)

    private fun labels(found: Found): List<String> = if (found.node != null)
        listOfNotNull(textOf(found.node)) + found.node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    else listOfNotNull((found.view as? TextView)?.text?.toString(), found.view!!.contentDescription?.toString())

    /** The elements showing [text] (their text or content description), the whole text first, the top window's first. */
    private fun find(text: String): List<Found> {
        val all = windows().reversed().flatMap { window ->
            val views = allViews(window)
            views.filterIsInstance<ViewRootForTest>().flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }
                .map { Found(window, it, null) } + views.filter { it !is ViewGroup || it.contentDescription != null }.map { Found(window, null, it) }
        }
        val whole = all.filter { text in labels(it) }
        return whole + all.filter { it !in whole && labels(it).any { label -> text in label } }
    }

    /** Clicks (or, [long], long-presses) the [nth] element showing [text]; a disabled control is refused. */
    private fun click(text: String, nth: Int, long: Boolean): Boolean {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        val shown = find(text).drop(nth - 1)
        // the element itself or a parent (a button's label), else a control beside its label (a check box)
        for (besides in listOf(false, true)) for (found in shown) {
            var level: SemanticsNode? = found.node
            while (level != null) {
                val node = found.node!!
                val near = if (besides) level.children.sortedBy { Math.abs(it.boundsInRoot.center.y - node.boundsInRoot.center.y) } else emptyList()
                val target = (listOf(level) + near).firstOrNull { it.config.getOrNull(action) != null }
                if (target != null) {
                    if (target.config.contains(SemanticsProperties.Disabled)) throw RefusedException("\"$text\" is disabled")
                    target.config[action].action?.let { it(); return true }
                }
                level = level.parent
            }
            var view = found.view
            // a row of a list (a dialog's items) is clicked through its list
            val list = view?.parent as? android.widget.AdapterView<*>
            if (list != null && !long && !besides) list.getPositionForView(view).let { return list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
            while (view != null && !(if (long) view.isLongClickable else view.isClickable)) view = view.parent as? View
            if (view != null && !besides) {
                if (!view.isEnabled) throw RefusedException("\"$text\" is disabled")
                // a switch or check box toggles itself on a click, with no click listener of its own
                return if (long) view.performLongClick() else view.performClick() || view is android.widget.CompoundButton
            }
        }
        return false
    }

    /** Touches the window at [x],[y] of the screen (the saved PNG's pixels): the top window that holds the point. */
    private fun tap(x: Int, y: Int) {
        val window = windows().reversed().first { val at = origin(it); x >= at.x && y >= at.y && x < at.x + it.width && y < at.y + it.height }
        val at = origin(window)
        touch(window, (x - at.x).toFloat(), (y - at.y).toFloat(), 0)
    }

    /** Drags a finger at [x] from [fromY] to [toY] of the screen (a list scrolls on by the distance). */
    private fun swipe(x: Int, fromY: Int, toY: Int) {
        val window = windows().reversed().first { val at = origin(it); x >= at.x && fromY >= at.y && x < at.x + it.width && fromY < at.y + it.height }
        val at = origin(window)
        val down = SystemClock.uptimeMillis()
        fun event(action: Int, y: Int, time: Long) =
            window.dispatchTouchEvent(MotionEvent.obtain(down, time, action, (x - at.x).toFloat(), (y - at.y).toFloat(), 0))
        event(MotionEvent.ACTION_DOWN, fromY, down)
        for (i in 1..10) { settle(20); event(MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 10, SystemClock.uptimeMillis()) }
        // held still before the lift, so the list stops where the finger did
        settle(300)
        event(MotionEvent.ACTION_UP, toY, SystemClock.uptimeMillis())
    }

    /** Puts a finger on the element showing [text] for [millis] and lifts it. */
    private fun press(text: String, millis: Long) {
        val found = find(text).firstOrNull() ?: error("Nothing on screen shows \"$text\"")
        val center = found.node?.boundsInWindow?.center?.let { PointF(it.x, it.y) } ?: IntArray(2).let {
            found.view!!.getLocationInWindow(it)
            PointF(it[0] + found.view.width / 2f, it[1] + found.view.height / 2f)
        }
        touch(found.window, center.x, center.y, millis)
    }

    private fun touch(window: View, x: Float, y: Float, millis: Long) {
        val down = SystemClock.uptimeMillis()
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        settle(millis.coerceAtLeast(50))
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0))
    }

    /** Puts a picture (a PNG showing [name]) in the phone's gallery (MediaStore), as a photo taken or saved. */
    private fun photo(name: String) {
        val app = RuntimeEnvironment.getApplication()
        val dir = app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES)!!
        val file = File(dir, "$name.png")
        val bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(android.graphics.Color.rgb(0x30, 0x80, 0xC0))
            drawText(name, 200f, 190f, android.graphics.Paint().apply { color = android.graphics.Color.WHITE; textSize = 120f; textAlign = android.graphics.Paint.Align.CENTER })
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DATA, file.absolutePath)
            put(MediaStore.MediaColumns.DISPLAY_NAME, file.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.WIDTH, 400)
            put(MediaStore.MediaColumns.HEIGHT, 300)
            put(MediaStore.MediaColumns.SIZE, file.length())
        })
        println("Photo: ${file.name} in the gallery")
    }

    /** A system pick (ACTION_PICK, GET_CONTENT, OPEN_DOCUMENT, or a chooser of one) is answered with the newest picture. */
    private fun pick(intent: Intent) {
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return
        val asked = if (intent.action == Intent.ACTION_CHOOSER) intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent else intent
        if (asked.action !in listOf(Intent.ACTION_PICK, Intent.ACTION_GET_CONTENT, Intent.ACTION_OPEN_DOCUMENT)) {
            return println("Not opened (no app here for it): $intent")
        }
        val uri = RuntimeEnvironment.getApplication().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME), null, null, null)!!.use {
            if (!it.moveToFirst()) return println("Nothing to pick: the gallery is empty (photo=NAME puts one there)")
            println("Picked ${it.getString(1)} from the gallery")
            ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
        }
        shadowOf(top()).receiveResult(intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** The phone's picture store: the rows put in by [photo] or by the app (a saved picture), newest first, and their files. */
    class Gallery : android.content.ContentProvider() {
        private val rows = ArrayList<ContentValues>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            val id = rows.size + 1L
            val now = System.currentTimeMillis() / 1000
            // a picture the app saves gets its file in the pictures folder, as the media store gives it
            val file = File(values?.getAsString(MediaStore.MediaColumns.DATA) ?: File(context!!.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "saved_$id.jpg").path)
            // its content is read straight from the file (a picker reads it as an image, a file, or a thumbnail)
            for (collection in listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Files.getContentUri("external"))) {
                shadowOf(context!!.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(collection, id)) { file.inputStream() }
            }
            rows.add(ContentValues(values).apply {
                put(MediaStore.MediaColumns.DATA, file.path)
                put(MediaStore.MediaColumns._ID, id)
                put(MediaStore.MediaColumns.DATE_ADDED, now)
                put(MediaStore.MediaColumns.DATE_MODIFIED, now)
                put(MediaStore.Files.FileColumns.MEDIA_TYPE, MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
                put(MediaStore.MediaColumns.BUCKET_ID, 1L)
                put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Pictures")
                put(MediaStore.MediaColumns.ORIENTATION, 0)
                put(MediaStore.MediaColumns.DURATION, 0L)
            })
            val item = ContentUris.withAppendedId(uri, id)
            context!!.contentResolver.notifyChange(item, null)
            return item
        }

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): android.database.Cursor {
            if (Regex("offset\\s+[1-9]", RegexOption.IGNORE_CASE).containsMatchIn(sort.orEmpty())) return android.database.MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))
            val columns = projection ?: rows.firstOrNull()?.keySet()?.toTypedArray() ?: arrayOf(MediaStore.MediaColumns._ID)
            val cursor = android.database.MatrixCursor(columns)
            val id = uri.lastPathSegment?.toLongOrNull()
            for (row in rows.reversed()) {
                if (id != null && row.getAsLong(MediaStore.MediaColumns._ID) != id) continue
                // a count asked for as a column: how many rows
                cursor.addRow(columns.map { if (it.startsWith("count(", true)) rows.size else row.get(it) })
            }
            return cursor
        }

        /** A page past the first (a picker's next page, by its offset) is empty: the gallery holds few pictures. */
        override fun query(uri: Uri, projection: Array<out String>?, queryArgs: android.os.Bundle?, signal: android.os.CancellationSignal?): android.database.Cursor {
            val paging = listOf(android.content.ContentResolver.QUERY_ARG_SQL_LIMIT, android.content.ContentResolver.QUERY_ARG_SQL_SORT_ORDER)
                .mapNotNull { queryArgs?.getString(it) }.joinToString(" ")
            val offset = (queryArgs?.getInt(android.content.ContentResolver.QUERY_ARG_OFFSET) ?: 0) +
                (Regex("offset\\s+(\\d+)", RegexOption.IGNORE_CASE).find(paging)?.groupValues?.get(1)?.toInt() ?: 0)
            return if (offset > 0) android.database.MatrixCursor(projection ?: arrayOf(MediaStore.MediaColumns._ID))
            else super.query(uri, projection, queryArgs, signal)!!
        }

        override fun openFile(uri: Uri, mode: String): android.os.ParcelFileDescriptor? {
            val row = rows.firstOrNull { it.getAsLong(MediaStore.MediaColumns._ID) == uri.lastPathSegment?.toLongOrNull() } ?: return null
            return android.os.ParcelFileDescriptor.open(File(row.getAsString(MediaStore.MediaColumns.DATA)), android.os.ParcelFileDescriptor.parseMode(mode))
        }

        override fun getType(uri: Uri): String? = "image/png"
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** The toasts shown since the run began. */
    private fun shownToasts(): List<Toast> {
        val shown = ShadowApplication::class.java.getDeclaredMethod("getShownToasts").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return shown.invoke(shadowOf(RuntimeEnvironment.getApplication())) as List<Toast>
    }

    /** A toast's text, or the texts of its own view. */
    private fun toastText(toast: Toast): String {
        val shadow = shadowOf(toast)
        val text = ShadowToast::class.java.getDeclaredField("text").apply { isAccessible = true }.get(shadow) as String?
        val view = ShadowToast::class.java.getDeclaredField("view").apply { isAccessible = true }.get(shadow) as View?
        return text ?: view?.let { allViews(it).filterIsInstance<TextView>().joinToString(" ") { it.text } }.orEmpty()
    }

    private fun type(n: Int, text: String) {
        val fields = semanticsRoots().flatMap { allNodes(it) }.filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        if (n <= fields.size) {
            fields[n - 1].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
            return
        }
        val edits = windows().flatMap { allViews(it) }.filterIsInstance<EditText>()
        check(n - fields.size <= edits.size) { "There are only ${fields.size + edits.size} input fields on screen" }
        edits[n - fields.size - 1].setText(text)
    }

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  $it") }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [$it]") }
        node.children.forEach { printTexts(it) }
    }

    private fun printTexts(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) println("  " + if (view is EditText) "[${view.text}]" else view.text)
        if (view is ViewRootForTest) printTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/** Keeps every permission request of an activity (a fragment's and the activity's own), not the last one only. */
@Implements(Activity::class)
class RequestsShadowActivity : ShadowActivity() {
    val requests = ArrayList<PermissionsRequest>()

    @Implementation
    override fun requestPermissions(permissions: Array<String>, requestCode: Int) {
        super.requestPermissions(permissions, requestCode)
        lastRequestedPermission.takeIf { it !== requests.lastOrNull() }?.let { requests.add(it) }
    }

    @Implementation
    override fun requestPermissions(permissions: Array<String>, requestCode: Int, deviceId: Int) {
        super.requestPermissions(permissions, requestCode, deviceId)
        lastRequestedPermission.takeIf { it !== requests.lastOrNull() }?.let { requests.add(it) }
    }
}

/** A step that the screen refuses (a disabled control). */
class RefusedException(message: String) : IllegalStateException(message)

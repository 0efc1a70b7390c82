package com.cyrovio.droid

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.cyrovio.base.config.AppConfigStore
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.system.exitProcess

/**
 * The start command (see README): starts the backend stand-in on loopback, then runs [LaunchProbe], which
 * launches the manifest's application and launcher activity under Robolectric, prints the texts on screen and
 * saves a PNG of the window to target/launch.png.
 *
 * The arguments (or the property launch.steps, separated by spaces) are steps that play the user's part, each followed by the texts on screen and a numbered PNG
 * (target/launch-1.png, ...):
 * - `click=TEXT`: clicks the element showing TEXT (the whole text, else the first that contains it); `click=TEXT=N`
 *   clicks the N-th element showing it (from 1);
 * - `type=N=TEXT`: types TEXT into the N-th input field on screen (from 1); `{sms:PHONE}` in TEXT stands for the
 *   last code that the stand-in sent to PHONE (area code and number, e.g. 008613800000000), as read off the phone;
 * - `recharge=PHONE=AMOUNT`: the finance staff credits AMOUNT yuan to the wallet of the user with PHONE (area code
 *   and number), as after a recharge asked for in the service chat (the app itself has no recharge call);
 * - `back`: the back key; `wait=SECONDS`: lets the app work that long; `restart`: opens the app again from its
 *   launcher icon in the same process, so what it stored (a sign-in) stays.
 */
object LaunchMain {
    private val START_CLASSES = listOf("com.cyrovio.TSApplication", "com.cyrovio.MainActivity")
    @JvmStatic
    fun main(args: Array<String>) {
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
        val steps = args.toList().ifEmpty { System.getProperty("launch.steps").orEmpty().split(' ') }
        System.setProperty("launch.steps", steps.joinToString("\u0001"))
        val result = JUnitCore.runClasses(LaunchProbe::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
        show("launch")
        val steps = System.getProperty("launch.steps").orEmpty().split('\u0001').filter { it.isNotBlank() }
        steps.forEachIndexed { i, step ->
            println("Step ${i + 1}: $step")
            run(step)
            show("launch-${i + 1}")
        }
    }

    private fun run(step: String) {
        val parts = step.split('=', limit = 3)
        when (parts[0]) {
            "click" -> check(click(parts[1], parts.getOrNull(2)?.toInt() ?: 1)) { "Nothing on screen shows \"${parts[1]}\"" }
            "type" -> type(parts[1].toInt(), smsCodes(parts[2]))
            "back" -> top().let { if (it is ComponentActivity) it.onBackPressedDispatcher.onBackPressed() else it.onBackPressed() }
            "recharge" -> {
                @Suppress("UNCHECKED_CAST")
                (System.getProperties()["launch.recharge"] as java.util.function.BiConsumer<String, String>).accept(parts[1], parts[2])
            }
            "wait" -> settle((parts[1].toDouble() * 1000).toLong())
            "restart" -> RuntimeEnvironment.getApplication().let { open(it.packageManager.getLaunchIntentForPackage(it.packageName)!!) }
            else -> error("Unknown step \"$step\": click=TEXT[=N], type=N=TEXT, recharge=PHONE=AMOUNT, back, wait=SECONDS, restart")
        }
        settle(1500)
    }

    private fun smsCodes(text: String) = Regex("\\{sms:([^}]*)\\}").replace(text) {
        @Suppress("UNCHECKED_CAST")
        val codes = System.getProperties()["launch.sms"] as java.util.function.Function<String, String?>
        codes.apply(it.groupValues[1]) ?: error("The stand-in sent no code to ${it.groupValues[1]}")
    }

    private fun open(intent: android.content.Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        settle(500)
    }

    /** Lets the app's threads and the main looper run for [millis], following activities started and finished. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            while (true) {
                val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: break
                if (started.component != null) open(started)
            }
            stack.removeAll { controller ->
                (controller.get().isFinishing || controller.get().isDestroyed).also { gone ->
                    if (gone && !controller.get().isDestroyed) controller.pause().stop().destroy()
                }
            }
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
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

    private fun show(name: String) {
        println("Screen: ${top().javaClass.name}")
        windows().forEach { printTexts(it) }
        val root = top().window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (window in windows()) {
            canvas.save()
            if (window !== root) {
                canvas.drawARGB(0x66, 0, 0, 0)
                val gravity = (window.layoutParams as? WindowManager.LayoutParams)?.gravity ?: Gravity.CENTER
                val top = if (gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM) root.height - window.height
                else (root.height - window.height) / 2
                canvas.translate(((root.width - window.width) / 2).toFloat(), top.toFloat())
            }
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

    private fun click(text: String, nth: Int): Boolean {
        val nodes = semanticsRoots().flatMap { allNodes(it) }
        val shown = (nodes.filter { textOf(it) == text } + nodes.filter { textOf(it)?.contains(text) == true }).drop(nth - 1)
        // the element itself or a parent (a button's label), else a control beside its label (a check box)
        for (besides in listOf(false, true)) for (node in shown) {
            var level: SemanticsNode? = node
            while (level != null) {
                val near = if (besides) level.children.sortedBy { Math.abs(it.boundsInRoot.center.y - node.boundsInRoot.center.y) } else emptyList()
                val target = (listOf(level) + near).firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null }
                target?.config?.get(SemanticsActions.OnClick)?.action?.let { it(); return true }
                level = level.parent
            }
        }
        val views = windows().flatMap { allViews(it) }.filterIsInstance<TextView>()
        var view: View? = views.firstOrNull { it.text.toString() == text } ?: views.firstOrNull { it.text.contains(text) }
        while (view != null && !view.isClickable) view = view.parent as? View
        return view?.performClick() == true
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
        if (view is TextView && view.text.isNotEmpty()) println("  " + if (view is EditText) "[${view.text}]" else view.text)
        if (view is ViewRootForTest) printTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

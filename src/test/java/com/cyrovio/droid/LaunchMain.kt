package com.cyrovio.droid

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.cyrovio.base.config.AppConfigStore
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import server.StubServer
import java.io.File
import kotlin.system.exitProcess

/**
 * The start command (see README): starts the backend stand-in on loopback, then runs
 * [LaunchProbe], which launches the manifest's application and launcher activity under Robolectric, prints the
 * texts on screen and saves a PNG of the window to target/launch.png.
 */
object LaunchMain {
    private val START_CLASSES = listOf("com.cyrovio.TSApplication", "com.cyrovio.MainActivity")

    @JvmStatic
    fun main(args: Array<String>) {
        val server = StubServer.start()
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
        val result = JUnitCore.runClasses(LaunchProbe::class.java)
        result.failures.forEach { println(it.trace) }
        server.stop()
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchProbe {
    @Test
    fun launch() {
        val context = RuntimeEnvironment.getApplication()
        System.getProperty("launch.api_base_url")?.let {
            AppConfigStore.getInstance().prefs.edit().putString("api_base_url", it).commit()
        }
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<android.app.Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.name}")
        printTexts(root)
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/launch.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/launch.png")
    }

    private fun printTexts(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { println("  $it") }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { println("  [$it]") }
        node.children.forEach { printTexts(it) }
    }

    private fun printTexts(view: View) {
        if (view is TextView && view.text.isNotEmpty()) println("  " + view.text)
        if (view is ViewRootForTest) printTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

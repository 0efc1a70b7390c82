package com.cyrovio.uikit.setting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.shadows.ShadowLooper

/** Reads and taps what a Compose screen shows, through its merged semantics, as a user would. */
object ScreenProbe {
    fun nodes(activity: Activity): List<SemanticsNode> {
        // State written outside composition (replies) is announced here: Compose's own announcer is
        // started once per process, on the first test's main thread. Then a few frames, so that
        // changed state is composed and laid out.
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        return roots(activity.window.decorView).flatMap { all(it.semanticsOwner.rootSemanticsNode) }
    }

    /**
     * Applies state written outside a composition and asks for the layout pass: under the test host,
     * a list's rows that come after its first frame are composed only then.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    fun relayout(activity: Activity) {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Runs what the main looper still holds (a scheduled Compose frame), so that the next test does
     * not start with a frame that was scheduled but dropped with this test's looper.
     */
    fun settle() {
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
    }

    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { text(it) }

    /** Taps the clickable node that shows [label]. */
    fun click(activity: Activity, label: String) {
        val node = nodes(activity).first { label in text(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Taps the switch (toggleable node) in the row titled [label]. */
    fun toggle(activity: Activity, label: String) {
        val nodes = nodes(activity)
        val i = nodes.indexOfFirst { label in text(it) }
        val node = nodes.drop(i).first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** The colour the first text showing [label] is drawn in. */
    fun textColor(activity: Activity, label: String): androidx.compose.ui.graphics.Color {
        val node = nodes(activity).first { label in text(it) && it.config.getOrNull(SemanticsActions.GetTextLayoutResult) != null }
        val layouts = mutableListOf<androidx.compose.ui.text.TextLayoutResult>()
        node.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)
        return layouts[0].layoutInput.style.color
    }

    /** What a node shows: its texts and its content descriptions. */
    fun text(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
}

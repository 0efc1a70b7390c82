/*
 * Composes GroupPlaceholderContent with 5 and then 6, stacked in a Column. It checks that the only
 * text exposed through semantics is "删除并退出" ("delete and exit"). It then draws the window into a
 * bitmap to check that the label is actually painted. The two texts helpers walk from the view
 * tree down into the Compose semantics tree.
 */
package com.cyrovio.uikit.group

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Native graphics make drawing the view fill the bitmap with real pixels.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application::class)
class GroupPlaceholderContentTest {
    @Test
    fun groupDetailShowsTheDeleteAndExitLabelBetweenSpacings() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                GroupPlaceholderContent(5).invoke(null, currentComposer, 0)
                GroupPlaceholderContent(6).invoke(null, currentComposer, 0)
            }
        }
        // Lets the composition lay out before its texts and size are read.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        // Exactly one text across both placeholders.
        assertEquals(listOf("删除并退出"), texts(root))

        // Sized to the laid-out decor view; a width or height of 0 would make createBitmap throw.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Writes the picture as a PNG for viewing; the target directory must exist, or opening the
        // stream throws.
        File("target/group-placeholder.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Samples every second pixel in both directions and keeps the distinct colours. A
        // background with one flat fill gives 2 and fails, while drawn glyphs add edge shades that
        // push the count above 2.
        val colours = (0 until bitmap.height step 2).flatMap { y -> (0 until bitmap.width step 2).map { bitmap.getPixel(it, y) } }.toSet()
        assertTrue("the label is drawn", colours.size > 2)
    }

    /**
     * Only Compose roots contribute text; other leaf views, plain TextViews included, add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Reads the unmerged tree in pre-order, a node's own Text before its children's, so each text
     * appears once at the node that holds it.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }
}

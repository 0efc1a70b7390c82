/*
 * Launches L8ShowcaseActivity and checks that the texts collected from its screen include the
 * showcase title. On failure, the message lists every text found.
 */
package com.cyrovio.designsystem

import android.app.Application
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The design-system showcase page composes its header and the demo sections of the L8 components. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShowcaseScreenTest {
    /**
     * Settles the screen after each test.
     */
    @After
    fun tearDown() = ScreenProbe.settle()

    @Test
    fun showcaseShowsItsTitle() {
        val activity = Robolectric.buildActivity(L8ShowcaseActivity::class.java).setup().get()
        val texts = ScreenProbe.texts(activity)
        assertTrue(texts.toString(), "Nova Design System Showcase" in texts)
    }
}

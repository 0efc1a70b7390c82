/*
 * Checks the record search page end to end: three texts are sent through SendTextMessage to the
 * server held by ChatTestSupport, then the page is started for the chat. A keyword is typed
 * through the search field's SetText semantics action instead of key events. Results arrive
 * asynchronously, so rows lays out the view tree again and counts the chat's name among the page
 * texts until two rows show. The keyword's case differs from both matching texts, so a match is
 * expected regardless of case.
 */
package com.cyrovio.uikit.chat.search

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.chat.SendTextMessage
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Searching a chat's record: a keyword typed on the page finds the chat's matching messages on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessageRecordSearchTest {
    private lateinit var chat: ChatTestSupport

    @Before
    fun setUp() {
        chat = ChatTestSupport()
    }

    @After
    fun tearDown() = chat.close()

    @Test
    fun keywordFindsTheMatchingMessagesOfTheChat() {
        val anna = chat.register("Anna", "anna_search")
        val ben = chat.register("Ben", "ben_search")
        chat.signIn("anna_search")
        // Two of the three texts contain "lunch" in different cases and "ok" has none, so two
        // matches are expected.
        for (text in listOf("Lunch at noon?", "ok", "lunch is late")) {
            SendTextMessage(mutableStateListOf(), ben, 1, anna, mutableStateOf(TextFieldValue(text)), mutableStateOf(null), mutableStateOf(false)).invoke()
        }
        chat.waitFor("the texts on the server") { chat.server.store().messageCount(anna, ben, 1) == 3 }

        val intent = Intent(RuntimeEnvironment.getApplication(), MessageRecordComposeActivity::class.java)
            .putExtra("channel_id", ben).putExtra("channel_type", 1.toByte())
        val page = Robolectric.buildActivity(MessageRecordComposeActivity::class.java, intent).setup().get()
        // The search field is found as the first node that offers the SetText action.
        val field = ScreenProbe.nodes(page).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("LUNCH"))

        // Polled because the search reply and the recomposition it causes come later than the
        // typing.
        chat.waitFor("the found messages") { rows(page) == 2 }
        assertEquals(2, rows(page))
    }

    /** The result rows (each shows the chat's name), after laying out what recomposed. */
    private fun rows(page: android.app.Activity): Int {
        // Recomposed content is not measured until it is laid out, so texts read without this step
        // could miss rows just added.
        layOut(page.window.decorView)
        // Each result row shows the chat's name, so the count of "Ben" texts gives the number of
        // rows.
        return ScreenProbe.texts(page).count { it == "Ben" }
    }

    @OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun layOut(view: android.view.View) {
        // Only Compose roots can be measured this way; every ViewGroup is walked so nested Compose
        // roots are reached as well.
        if (view is androidx.compose.ui.platform.ViewRootForTest) view.measureAndLayoutForTest()
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) layOut(view.getChildAt(i))
    }
}

/*
 * Runs the screenshot reminder end to end for two users in one process. Anna creates a group with
 * the screenshot setting on and opens its chat. Once the module's watch holds that screen, a
 * picture row is inserted into the nested Pictures provider, and the test waits for a type-20
 * message in Ben's server-side sync. Anna then leaves and signs out. Ben signs in, opens the same
 * group and must see the notice text.
 */
package com.cyrovio.advanced.ui

import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import app.sort.ConstantsHolder
import com.cyrovio.advanced.msg.ScreenshotContent
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.cyrovio.uikit.chat.ChatTestSupport
import com.cyrovio.uikit.setting.ScreenProbe
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import reaction.AdvancedCallbacks
import reaction.AdvancedHolder

/**
 * A screenshot taken while a group chat with the screenshot reminder is open reaches the other
 * member's chat as the "对方截屏了" notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScreenshotNoticeTest {
    private val chat = ChatTestSupport()

    @After
    fun tearDown() {
        ScreenProbe.settle()
        chat.close()
    }

    @Test
    fun aScreenshotInTheChatReachesTheOtherSide() {
        // as TSApplication joins the advanced module: the notice's content and the watch's endpoints
        WKIM.getInstance().msgManager.registerContentMsg(ScreenshotContent::class.java)
        ConstantsHolder.endpoints.setMethod("stop_screen_shot", AdvancedCallbacks(AdvancedHolder.module, 1))
        ConstantsHolder.endpoints.setMethod("start_screen_shot", AdvancedCallbacks(AdvancedHolder.module, 2))
        // "media" is the MediaStore authority, so inserts on EXTERNAL_CONTENT_URI reach this
        // provider.
        Robolectric.setupContentProvider(Pictures::class.java, "media")
        val anna = chat.register("Anna", "anna_shot")
        val ben = chat.register("Ben", "ben_shot")
        val groups = chat.server.store().groups()
        val groupNo = groups.create(anna, "截屏群", listOf(ben), ArrayList()).get("group_no").asString
        // Setting "screenshot" to 1 turns the reminder on for the group.
        groups.setting(anna, groupNo, JsonObject().apply { addProperty("screenshot", 1) }, ArrayList())

        chat.signIn("anna_shot")
        val app = RuntimeEnvironment.getApplication()
        ChatDetailActivity.openChat(2, app, groupNo)
        var screen = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        // The watch is attached once screenshotOwner's reference holds this very activity. The
        // picture is inserted only after that.
        chat.waitFor("the watch") { AdvancedHolder.module.screenshotOwner?.get() === screen.get() }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DATA, "/storage/emulated/0/Pictures/Screenshots/Screenshot_20261216.png")
        })
        // Ben's messages are read from the server store directly, so this check does not depend on
        // any client being signed in as Ben.
        chat.waitFor("the notice on the server") { notices(ben, groupNo).isNotEmpty() }
        assertEquals("Anna", notices(ben, groupNo)[0].get("from_name").asString)
        // Anna's screen is destroyed and her session ended before Ben signs in within the same
        // process.
        screen.pause().stop().destroy()
        ScreenProbe.settle()
        chat.signOut()

        chat.signIn("ben_shot")
        ChatDetailActivity.openChat(2, app, groupNo)
        screen = Robolectric.buildActivity(ChatDetailActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        chat.waitFor("the notice in Ben's chat") { ScreenProbe.relayout(screen.get()); "对方截屏了" in ScreenProbe.texts(screen.get()) }
        screen.pause().stop().destroy()
    }

    /**
     * Syncs up to 100 of the group's messages for the user and keeps the payloads whose type is
     * 20.
     */
    private fun notices(uid: String, groupNo: String) =
        chat.server.store().syncChannel(uid, groupNo, 2, 0, 0, 100, 1).getAsJsonArray("messages")
            .map { it.asJsonObject.getAsJsonObject("payload") }.filter { it.get("type").asInt == 20 }

    /** The phone's picture store: an inserted picture (dated at its insert) is told to the observers, as the system does. */
    class Pictures : ContentProvider() {
        /**
         * Rows are kept in insertion order, and a row's id is its 1-based position.
         */
        private val rows = ArrayList<ContentValues>()

        override fun onCreate() = true

        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // Stores a copy of the values with DATE_ADDED in seconds, the unit MediaStore uses.
            rows.add(ContentValues(values).apply { put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000) })
            // The id is the list size after the add, so the first insert gets 1.
            val item = ContentUris.withAppendedId(uri, rows.size.toLong())
            // Notifying on the item URI is what reaches the observers registered on the images
            // collection.
            context!!.contentResolver.notifyChange(item, null)
            return item
        }

        /**
         * Ignores the URI, selection and sort, and returns only the newest row in the requested
         * columns, or an empty cursor when nothing has been inserted.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
            val cursor = MatrixCursor(projection)
            rows.lastOrNull()?.let { row -> cursor.addRow(projection!!.map { row.get(it) }) }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}

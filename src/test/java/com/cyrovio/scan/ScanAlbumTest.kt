package com.cyrovio.scan

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Looper
import androidx.lifecycle.r1
import app.chat.menu.ChatMenuHandler
import app.image.SelectedMedia
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.uikit.user.SignedInUser
import com.cyrovio.uikit.user.UserDetailComposeActivity
import com.google.android.material.internal.i_2
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.FrameMetadata
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * Scanning from the album (and, for a user's card, from a camera frame): the scan screen's picker result (r1 kind 21) decodes the picture's QR
 * code off the UI thread, the scan model asks the backend stand-in what the code points to, and
 * the "wk_scan" handler TSApplication registers routes the answer by its type (a group's code opens
 * the group's chat for its member).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanAlbumTest {
    private lateinit var me: SignedInUser

    @Before
    fun setUp() {
        me = SignedInUser("Scanner", "scanner_1")
        ConstantsHolder.endpoints.setMethod("create_qrcode", i_2(28))
        ConstantsHolder.endpoints.setCategoryMethod("", "wk_scan", 0, ChatMenuHandler(29))
        ConstantsHolder.endpoints.setMethod("chat_show_chat_view", ChatMenuHandler(25))
    }

    @After
    fun tearDown() {
        AppConfig.saveUserInfo(null)
        me.server.stop()
    }

    // One test: the Retrofit services and the IM SDK are process-wide, as in the app, so one
    // signed-in user and one server serve the three pictures.
    @Test
    fun albumPicturesAreRoutedByWhatTheirCodeHolds() {
        // Another user's card: the backend says what the code is, and their card opens.
        val other = me.server.store().registerByUsername("Olga", "olga_card", "secret123", "d2")
        val otherUid = other.get("uid").asString
        val cardUrl = me.server.apiBaseUrl() + "/v1/qrcode/" + me.server.store().userQrCode(otherUid)
        val card = pickFromAlbum(picture(cardUrl))
        assertEquals(UserDetailComposeActivity::class.java.name, card.component?.className)
        assertEquals(otherUid, card.getStringExtra("uid"))
        assertEquals(other.get("vercode").asString, card.getStringExtra("vercode"))
        // The same card read by the camera.
        val seen = fromCamera(picture(cardUrl))
        assertEquals(UserDetailComposeActivity::class.java.name, seen.component?.className)
        assertEquals(otherUid, seen.getStringExtra("uid"))

        // A group's code: a member of the group is taken to its chat.
        val store = me.server.store()
        val groupNo = synchronized(store) { store.groups().create(otherUid, "", listOf(me.uid), ArrayList()).get("group_no").asString }
        val groupUrl = synchronized(store) { store.groups().qrcode(me.uid, groupNo, me.server.apiBaseUrl()).get("qrcode").asString }
        WKIM.getInstance().init(RuntimeEnvironment.getApplication(), me.uid, AppConfig.getToken())
        WKIM.getInstance().channelMembersManager.save(listOf(WKChannelMember().apply { channelID = groupNo; channelType = 2; memberUID = me.uid }))
        val chat = pickFromAlbum(picture(groupUrl))
        assertEquals("com.cyrovio.uikit.chat.ChatDetailActivity", chat.component?.className)
        assertEquals(groupNo, chat.getStringExtra("cid"))

        // Plain text goes to the other-result screen.
        val text = pickFromAlbum(picture("hello 扫码"))
        assertEquals(WKScanOtherResultActivity::class.java.name, text.component?.className)
        assertEquals("hello 扫码", text.getStringExtra("result"))

        // A picture without a code opens nothing and leaves the scan screen open.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        val activity = Robolectric.buildActivity(WKScanActivity::class.java).create().get()
        r1(activity, 21).onResult2(arrayListOf(SelectedMedia().apply { path = save(blank) }))
        val end = System.currentTimeMillis() + 3_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(null, nextScreen(activity))
        assertTrue(!activity.isFinishing)
    }

    /** With the camera allowed, the scan screen opens on the camera (CameraX configured by the manifest). */
    @Test
    fun scanScreenOpensOnTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(WKScanActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!activity.isFinishing)
    }

    /**
     * The next screen started, past the camera permission request the scan screen makes when it
     * opens (the camera stays off here: the user picks from the album instead).
     */
    private fun nextScreen(activity: WKScanActivity): Intent? {
        while (true) {
            val next = shadowOf(activity).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next?.action != "android.content.pm.action.REQUEST_PERMISSIONS") return next
        }
    }

    private fun picture(text: String): Bitmap =
        ConstantsHolder.instance.dispatch(text, "create_qrcode") as Bitmap

    private fun save(bitmap: Bitmap): String {
        val file = File.createTempFile("album", ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** The scan screen open, the picture chosen in the album; returns the screen the result opened. */
    private fun pickFromAlbum(bitmap: Bitmap): Intent {
        val activity = Robolectric.buildActivity(WKScanActivity::class.java).create().get()
        r1(activity, 21).onResult2(arrayListOf(SelectedMedia().apply { path = save(bitmap) }))
        return openedFrom(activity)
    }

    /**
     * The scan screen open, the camera on the picture: the frame's luminance, as the camera hands it
     * on, goes through the analyzer the screen makes, and the screen's result callback handles what
     * it reads; returns the screen that opened.
     */
    private fun fromCamera(bitmap: Bitmap): Intent {
        val w = bitmap.width
        val h = bitmap.height
        val frame = ByteArray(w * h * 3 / 2) { i ->
            if (i >= w * h) 128.toByte() else bitmap.getPixel(i % w, i / w).let { (Color.red(it) * 299 + Color.green(it) * 587 + Color.blue(it) * 114) / 1000 }.toByte()
        }
        val activity = Robolectric.buildActivity(WKScanActivity::class.java).create().get()
        val read = activity.createAnalyzer()!!.analyze(frame, w, h)
        activity.onScanResultCallback(AnalyzeResult(frame, ImageFormat.NV21, FrameMetadata(w, h, 0), read!!))
        return openedFrom(activity)
    }

    /** The screen the scan screen's result opened, waited for up to 30 s. */
    private fun openedFrom(activity: WKScanActivity): Intent {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = nextScreen(activity)
            if (next != null) return next
            assertTrue("nothing opened", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}

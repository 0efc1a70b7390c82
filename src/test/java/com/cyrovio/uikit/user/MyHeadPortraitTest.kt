/*
 * Drives the avatar page's pick path: permission grant, menu tap, the selection library's result
 * listener, the crop activity's result, and then polling until the upload finishes. Neither picker
 * nor crop screen runs. The test waits for the library's onResultCallListener to be set, calls it
 * with a LocalMedia for a PNG it wrote, and answers the crop request through receiveResult. The
 * page's imageSource state is the progress signal, 1 after the crop result and 0 once the upload
 * is done. The outcome is checked on the server's stored bytes, on myAvatarKey, and on a view
 * tagged with myAvatarUrl().
 */
package com.cyrovio.uikit.user

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.cyrovio.base.act.WKCropImageActivity
import com.cyrovio.uikit.setting.ScreenProbe
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowDialog
import server.StubServer
import java.io.File

/** My avatar: "更换头像" asks for the camera permission, picks a picture in the app's picker, crops it, it goes to the server, and the screen shows the server's copy. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyHeadPortraitTest {
    /**
     * Both lateinit fields are filled in setUp from a fresh SignedInUser.
     */
    private lateinit var server: StubServer
    private lateinit var uid: String

    @Before
    fun setUp() {
        SignedInUser().also {
            server = it.server
            uid = it.uid
        }
    }

    @After
    fun tearDown() {
        ScreenProbe.settle()
        server.stop()
    }

    @Test
    fun pickedPictureIsUploadedAndShownAgainFromTheServer() {
        // The camera permission is granted in advance, so the flow gets past the page's permission
        // step.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MyHeadPortraitComposeActivity::class.java).setup().get()
        // The key is read before any change, so the last check can see that it moved.
        val keyBefore = myAvatarKey.value
        // the picker ignores an open within 600 ms of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        ScreenProbe.click(activity, "更多")
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 0, 0)
        val pickDeadline = System.currentTimeMillis() + 10_000
        // The listener being set shows the picker was opened; the loop idles the main looper until
        // then and fails after 10 s.
        while (SelectorProviders.getInstance().selectorConfig.onResultCallListener == null) {
            check(System.currentTimeMillis() < pickDeadline) { "no picker" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val picture = File(activity.cacheDir, "picked.png")
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The listener is called directly with one picked item, with its path and MIME type set,
        // as if the picker returned it.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(LocalMedia().apply { path = picture.path; mimeType = "image/png" }))
        // Started activities are drained in order until the crop request; the sequence ends at
        // null, so first throws if none of them is the crop activity.
        val crop = generateSequence { shadowOf(activity).nextStartedActivityForResult }
            .first { it.intent.component?.className == WKCropImageActivity::class.java.name }
        assertEquals(picture.path, crop.intent.getStringExtra("path"))
        // The crop result hands back the same path, so the uploaded bytes are exactly the PNG
        // written above.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("path", picture.path))
        // Right after the crop result imageSource reads 1, before any upload reply.
        assertEquals(1, activity.imageSource.intValue)

        val deadline = System.currentTimeMillis() + 30_000
        while (activity.imageSource.intValue != 0) {
            check(System.currentTimeMillis() < deadline) { "no upload reply" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The server's first stored element is cast to a ByteArray and compared byte for byte with
        // the written file.
        assertArrayEquals(picture.readBytes(), server.store().avatar(uid)[0] as ByteArray)
        assertTrue(myAvatarKey.value != keyBefore)
        // The screen asks for the server's avatar under the new key.
        ScreenProbe.nodes(activity)
        // findViewWithTag looks for a view whose tag equals the avatar URL; null means the screen
        // is not showing the server's copy.
        val image = activity.window.decorView.findViewWithTag<android.view.View>(myAvatarUrl())
        assertTrue("the avatar view shows ${myAvatarUrl()}", image != null)
    }
}

package com.cyrovio.uikit.user

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import com.cyrovio.base.act.WKCropImageActivity
import com.cyrovio.uikit.setting.ScreenProbe
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.StubServer
import java.io.File

/** My avatar from the album: the picked picture goes through the crop screen, and the cropped file is uploaded. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyAvatarCropTest {
    private lateinit var server: StubServer
    private lateinit var uid: String

    @Before
    fun setUp() {
        SignedInUser("Cropper", "cropper_1").also {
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
    fun croppedPictureBecomesTheAvatar() {
        val activity = Robolectric.buildActivity(MyHeadPortraitComposeActivity::class.java).setup().get()
        val picked = File(activity.cacheDir, "picked.png")
        picked.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.cropLauncher.launch(Intent(activity, WKCropImageActivity::class.java).putExtra("path", picked.path))
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(WKCropImageActivity::class.java.name, crop.intent.component?.className)

        val cropped = File(activity.cacheDir, "cropped.png")
        cropped.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra("path", cropped.path))
        assertEquals(1, activity.imageSource.intValue)

        val deadline = System.currentTimeMillis() + 30_000
        while (activity.imageSource.intValue != 0) {
            check(System.currentTimeMillis() < deadline) { "no upload reply" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertArrayEquals(cropped.readBytes(), server.store().avatar(uid)[0] as ByteArray)
    }
}

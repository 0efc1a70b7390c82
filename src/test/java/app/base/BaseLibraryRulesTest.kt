package app.base

import android.util.Base64
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.h1_2
import androidx.camera.core.impl.i1_2
import androidx.core.util.Consumer
import app.camera.CameraInitializer
import app.consumer.ConsumerDispatcher
import app.image.LoaderFactory
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.xiaomi.push.m0_2
import decoder.maxicode.MaxiCodeReader
import java.io.InputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import request.RequestResult
import request.RequestWorker

/**
 * Rules of the copied library parts: the image data-URL loader, the camera quirk settings, the
 * font request replies and the MaxiCode reader's error path.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseLibraryRulesTest {

    @Test
    fun aBase64ImageDataUrlIsLoadedAndOtherUrlsAreRefused() {
        val loader = LoaderFactory(1).a(null)
        val png = byteArrayOf(1, 2, 3, 4)
        val url = "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP)
        assertTrue(loader.handles(url))
        // Case-sensitive: the scheme must be written as "data:image".
        assertFalse(loader.handles("DATA:image/png;base64,AQID"))

        var data: Any? = null
        var failure: Exception? = null
        val callback = object : DataFetcher.DataCallback<Any?> {
            override fun onDataReady(d: Any?) { data = d }
            override fun onLoadFailed(e: Exception) { failure = e }
        }
        loader.buildLoadData(url, 10, 10, Options())!!.fetcher.loadData(Priority.NORMAL, callback)
        assertArrayEquals(png, (data as InputStream).readBytes())

        loader.buildLoadData("data:image/png,plain", 10, 10, Options())!!.fetcher.loadData(Priority.NORMAL, callback)
        assertEquals("Not a base64 image data URL.", failure!!.message)
    }

    class ForcedQuirk : Quirk

    @Test
    fun theCameraQuirksFollowTheRegistrysSettings() {
        // Loaded when the class is first used, from the settings the registry starts with: none.
        assertFalse(CameraInitializer.configProvider.contains(ForcedQuirk::class.java))
        i1_2.c.a.b(h1_2(true, setOf(ForcedQuirk::class.java), emptySet<Any>()))
        assertTrue(CameraInitializer.configProvider.contains(ForcedQuirk::class.java))
        // A quirk forced both on and off stays off.
        i1_2.c.a.b(h1_2(true, setOf(ForcedQuirk::class.java), setOf(ForcedQuirk::class.java)))
        assertFalse(CameraInitializer.configProvider.contains(ForcedQuirk::class.java))
    }

    @Test
    fun aFontResultReachesEachWaitingConsumerOnceAndAMissingOneIsAFailure() {
        val got = ArrayList<Int>()
        synchronized(RequestWorker.lock) {
            RequestWorker.pendingReplies["font-a"] = arrayListOf(Consumer { got.add(it.result) }, Consumer { got.add(it.result + 10) })
        }
        ConsumerDispatcher("font-a", 2).accept(RequestResult(0))
        ConsumerDispatcher("font-a", 2).accept(RequestResult(1))
        assertEquals(listOf(0, 10), got)
        assertFalse(RequestWorker.pendingReplies.containsKey("font-a"))

        val delivered = m0_2(12)
        var reported: RequestResult? = null
        delivered.fontCallback = { reported = it }
        ConsumerDispatcher(delivered, 1).accept(null)
        assertEquals(-3, reported!!.result)

        try {
            ConsumerDispatcher().accept("x")
            fail("no listener")
        } catch (e: NullPointerException) {
            assertEquals("Listener is not set.", e.message)
        }
    }

    @Test
    fun aBlankImageHoldsNoMaxiCode() {
        val pixels = IntArray(120 * 120) { 0xFFFFFFFF.toInt() }
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(120, 120, pixels)))
        try {
            MaxiCodeReader().a(com.google.zxing.a_2(image), null)
            fail("nothing to read")
        } catch (e: NotFoundException) {
            // The bounding box of set pixels is empty.
        }
    }
}

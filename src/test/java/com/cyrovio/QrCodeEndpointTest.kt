/*
 * Binds two i_2 instances to the create_qrcode and parse_qrcode names and drives them only through
 * ConstantsHolder.instance.dispatch. Text goes in and a Bitmap comes out, and parsing that Bitmap
 * gives the same text back.
 */
package com.cyrovio

import android.app.Application
import android.graphics.Bitmap
import app.sort.ConstantsHolder
import com.google.android.material.internal.i_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The QR endpoints TSApplication registers: a user's QR text becomes a code and is read back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrCodeEndpointTest {
    @Test
    fun createdCodeIsReadBackAndABlankPictureHasNone() {
        ConstantsHolder.endpoints.setMethod("create_qrcode", i_2(28))
        ConstantsHolder.endpoints.setMethod("parse_qrcode", i_2(29))

        val code = ConstantsHolder.instance.dispatch("https://api.messenger.example/qrcode/u1", "create_qrcode") as Bitmap
        assertEquals("https://api.messenger.example/qrcode/u1", ConstantsHolder.instance.dispatch(code, "parse_qrcode"))

        // A plain white 200 by 200 ARGB bitmap holds no code, so parsing it returns null. NATIVE
        // graphics mode lets these bitmaps carry real pixels.
        val blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        blank.eraseColor(android.graphics.Color.WHITE)
        assertNull(ConstantsHolder.instance.dispatch(blank, "parse_qrcode"))
        // Empty text yields no bitmap, so creating a code from it also returns null.
        assertNull(ConstantsHolder.instance.dispatch("", "create_qrcode"))
    }
}

package com.cyrovio

import com.cyrovio.base.msg.WKFileContent
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.msgmodel.WKCardContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's own message kinds, registered with the IM SDK as the application starts: a received
 * file or contact card payload is read as its content, with its fields and its list label.
 */
@RunWith(RobolectricTestRunner::class)
class StartMessageContentsTest {
    @Test
    fun fileAndCardPayloadsAreReadAsTheirContents() {
        val msgs = WKIM.getInstance().msgManager
        val file = msgs.getMsgContentModel("""{"type":8,"url":"file/a.pdf","name":"a.pdf","size":42}""") as WKFileContent
        assertEquals("a.pdf", file.name)
        assertEquals(42L, file.size)
        assertEquals("[文件]", file.displayContent)
        val card = msgs.getMsgContentModel("""{"type":7,"uid":"u9","name":"Olga","vercode":"v1"}""") as WKCardContent
        assertEquals("u9", card.uid)
        assertEquals("v1", card.vercode)
    }
}

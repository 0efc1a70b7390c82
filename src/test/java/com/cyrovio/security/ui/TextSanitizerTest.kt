/*
 * Calls TextSanitizer once per case and captures what it hands its callback: code mode keeps
 * digits up to the limit, text mode drops only line breaks.
 */
package com.cyrovio.security.ui

import org.junit.Assert.assertEquals
import org.junit.Test

class TextSanitizerTest {
    @Test
    fun codeInputKeepsDigitsUpToTheLimit() {
        var value = ""
        TextSanitizer(true, { value = it }, 4)("12a3 4-56")
        assertEquals("1234", value)
    }

    @Test
    fun textInputDropsLineBreaksOnly() {
        var value = ""
        TextSanitizer(false, { value = it }, 20)("my\nname 1")
        assertEquals("myname 1", value)
    }
}

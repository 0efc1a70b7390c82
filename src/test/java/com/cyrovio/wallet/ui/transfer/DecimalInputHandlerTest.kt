/*
 * Checks how DecimalInputHandler rewrites a state on input. With 0 it drops the letter and the
 * space and keeps digits and the point, and with 1 it stores the text unchanged.
 */
package com.cyrovio.wallet.ui.transfer

import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test

class DecimalInputHandlerTest {
    @Test
    fun amountFieldKeepsDigitsAndPoints() {
        val amount = mutableStateOf("")
        DecimalInputHandler(amount, 0)("12a.5 ")
        assertEquals("12.5", amount.value)
    }

    @Test
    fun otherFieldsKeepTheTextAsGiven() {
        val remark = mutableStateOf("")
        DecimalInputHandler(remark, 1)("for 2 coffees")
        assertEquals("for 2 coffees", remark.value)
    }
}

package com.cyrovio.wallet.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.TradeRecord

/**
 * The trade detail's ID row action (kind 0): copies the trade's id and says so, as the detail
 * page's copy icons do.
 */
class TradeIdClickAction(
    private val clipboard: ClipboardManager,
    private val kind: Int,
    private val record: TradeRecord,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        clipboard.setText(AnnotatedString(record.id))
        Toast.makeText(context, context.getString(R.string.copy_success), Toast.LENGTH_SHORT).show()
    }
}

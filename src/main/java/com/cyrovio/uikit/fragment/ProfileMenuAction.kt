/*
 * Runs one of four profile menu actions, chosen by action. Each action reads the shared state's
 * value as a different thing: text to copy, a state for the sex choice sheet, an ID for opening
 * user info, or a bitmap to save.
 */
package com.cyrovio.uikit.fragment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.cyrovio.base.entity.BottomSheetItem
import com.cyrovio.droid.R
import com.cyrovio.security.ui.SecurityCallback
import com.cyrovio.uikit.user.SetFemaleSexClick
import com.cyrovio.uikit.user.SetMaleSexClick
import com.cyrovio.uikit.user.StateUpdater
import com.cyrovio.uikit.user.UserInfoComposables
import core.AppContextHolder
import app.chat.util.BottomSheetDialogs
import app.chat.util.UiUtils2

internal class ProfileMenuAction(
    private val context: Context,
    private val content: MutableState<*>,
    private val action: Int
) : () -> Unit {
    override operator fun invoke() {
        if (action == 0) { // copy
            // Empty or null text copies nothing and shows no toast.
            if (!TextUtils.isEmpty(this.content.value as String?)) {
                (this.context.getSystemService("clipboard") as? ClipboardManager)?.setPrimaryClip(
                    ClipData.newPlainText(
                        "Label",
                        this.content.value as String?
                    )
                )
                val texter = this.context.getString(R.string.copyed)
                // The message string comes from this action's context, but the toast itself uses
                // the application context from AppContextHolder. It is shown with a 400-pixel
                // vertical offset.
                val toast = Toast.makeText(AppContextHolder.instance.getContext(), texter, 0)
                toast.setGravity(48, 0, 400)
                toast.show()
            }
        } else if (action == 1) { // sex
            // Both sheet choices receive the same StateUpdater, which is built over content.
            val stateUpdater = StateUpdater(content, 0)
            BottomSheetDialogs.show(
                context,
                "性别",
                listOf(
                    BottomSheetItem(
                        "男",
                        0,
                        SetMaleSexClick(stateUpdater)
                    ),
                    BottomSheetItem(
                        "女",
                        0,
                        SetFemaleSexClick(stateUpdater)
                    )
                )
            )
        } else if (action == 2) {
            // Opens user info with type 1 and the state's text, which may be null.
            UserInfoComposables.open(
                this.context,
                1,
                this.content.value as String?
            )
        } else {
            // This last branch needs a non-null bitmap and a context that is an Activity. With no
            // bitmap, nothing happens.
            val bitmap = this.content.value as Bitmap?
            if (bitmap != null) {
                UiUtils2.saveBitmap(
                    this.context as Activity,
                    bitmap,
                    true,
                    SecurityCallback(7)
                )
            }
        }
    }
}

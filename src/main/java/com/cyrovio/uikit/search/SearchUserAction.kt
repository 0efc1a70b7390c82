/*
 * Wraps one of two click behaviours as a no-argument function. The constructor used sets kind, and
 * invoke dispatches on it. With a string key, it copies the key to the clipboard and shows a short
 * toast near the top. With a SearchUserEntity, it opens that user's detail screen by its uid.
 */
package com.cyrovio.uikit.search

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder
import userdetail.UserDetailLauncher

class SearchUserAction private constructor(
    val kind: Int,
    val context: Context,
    val payload: Any
) : () -> Unit {
    /**
     * The key constructor sets kind 0 and the entity constructor sets kind 1, so each cast in
     * invoke matches its payload.
     */
    constructor(key: String, context: Context) : this(0, context, key)
    constructor(context: Context, entity: SearchUserEntity) : this(1, context, entity)
    override fun invoke() {
        when (kind) {
            0 -> {
                val string = payload as String
                string.takeIf { it.isNotEmpty() }?.let { key ->
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    // If the clipboard service is missing, nothing is copied, but the toast below
                    // is still shown.
                    clipboard?.setPrimaryClip(ClipData.newPlainText("UserID", key))
                    val application = AppContextHolder.getContext()
                    Toast.makeText(application, "已复制", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.TOP, 0, 400)
                        show()
                    }
                }
            }

            else -> {
                val entity = payload as SearchUserEntity
                UserDetailLauncher.openUserDetailWithUid(context, entity.data.uid)
            }
        }
    }
}

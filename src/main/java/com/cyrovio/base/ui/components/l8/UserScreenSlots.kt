/*
 * Three composable lambdas in compiled form fill slots of the user screens, each taking its
 * composer and changed flags as untyped arguments, drawing through renderIn and returning Unit.
 * ContentLambda fills a top-bar action slot with the more button, AvatarScreenContent fills the
 * body with the square avatar, and RemarkSaveAction fills an action slot with the save button. All
 * their inputs arrive as constructor fields, so the host builds a new instance to pass new values
 * such as contentChanged or refreshKey. Nothing here keeps state between calls.
 */
package com.cyrovio.base.ui.components.l8

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.net.api.ErrorCallback
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.WKIM
import users.UserRepository

/**
 * Top-bar actions of the user screens, picked by [kind]. Kind 3 is the avatar screen's more button,
 * which calls [onClick].
 */
class ContentLambda(
    @JvmField val onClick: () -> Unit,
    @JvmField val colors: ThemeColors,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    /**
     * The composer is handed on to renderIn; changed is never read, so this lambda never skips by
     * itself.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        renderIn(composer) {
            IconButton(onClick = onClick, modifier = Modifier.testTag("avatar_more")) {
                Icon(Icons.Filled.MoreVert, contentDescription = null, tint = colors.textPrimary)
            }
        }
        // The declared function type returns Any?, so Unit is returned explicitly.
        return Unit
    }
}

/**
 * Body of the avatar screen: the avatar of [uid] drawn square over the screen's width.
 * [refreshKey] changes after a new avatar is set, which makes a new view that loads it again.
 */
class AvatarScreenContent(
    @JvmField val colors: ThemeColors,
    @JvmField val refreshKey: Int,
    @JvmField val uid: String,
    @JvmField val context: Context,
    @JvmField val appName: String?,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * padding is the content padding the host passes in; any value that is not a PaddingValues
     * falls back to zero padding.
     */
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        renderIn(composer) {
            Box(
                Modifier.fillMaxSize().padding(padding as? PaddingValues ?: PaddingValues()),
                contentAlignment = Alignment.Center,
            ) {
                // When refreshKey changes, for example from 0 to 1, the group under the key is
                // replaced, so AndroidView builds a new AvatarView through its factory instead of
                // keeping the old one.
                key(refreshKey) {
                    // AndroidView runs factory only when it creates the view, so uid and appName
                    // are read once per key value; later recompositions with the same key leave
                    // the view as it is.
                    AndroidView(
                        factory = { ctx ->
                            AvatarView(ctx).apply {
                                c(360.0f, 0.0f)
                                e(uid, 1.toByte())
                                // appName becomes the view's accessibility description; a null
                                // value sets none.
                                contentDescription = appName
                            }
                        },
                        modifier = Modifier.fillMaxWidth().aspectRatio(1f).testTag("avatar_image"),
                    )
                }
            }
        }
        return Unit
    }
}

/**
 * The save button of the set-remark screen: enabled once the remark differs from the one shown
 * first; saving sends it to the server, stores it on the user's channel and goes back.
 */
class RemarkSaveAction(
    @JvmField val contentChanged: Boolean,
    @JvmField val uid: String,
    @JvmField val onBack: () -> Unit,
    @JvmField val remark: MutableState<TextFieldValue>,
    @JvmField val colors: ThemeColors,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * scope is the slot's receiver and is not used.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        renderIn(composer) {
            // The context is read during composition because the click callback below is not
            // composable and cannot read it itself.
            val ctx = LocalContext.current
            TextButton(
                onClick = {
                    val value = remark.value.text.trim()
                    UserRepository.updateRemark(uid, value, ErrorCallback { code, msg ->
                        if (code == 200) {
                            // The local channel is updated only after the server answered 200,
                            // with the same trimmed value, before the screen goes back.
                            WKIM.getInstance().channelManager.updateRemark(uid, 1.toByte(), value)
                            onBack()
                        } else {
                            // On any other code the screen stays open with the remark as typed, so
                            // the user can press save again.
                            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show()
                        }
                    })
                },
                enabled = contentChanged,
                modifier = Modifier.testTag("remark_save"),
            ) { Text("保存", color = if (contentChanged) colors.primary else colors.textHint) }
        }
        return Unit
    }
}


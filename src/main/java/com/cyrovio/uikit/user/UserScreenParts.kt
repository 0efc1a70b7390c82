package com.cyrovio.uikit.user

import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.TextField
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.ThemeColors
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.uikit.enity.UserInfo
import api.UserApi
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Loads the details of [uid] as seen in the group [channelID] (empty outside a group). Returns null
 * when the server answers with an error.
 */
suspend fun loadUserInfo(uid: String, channelID: String): UserInfo? = suspendCoroutine { cont ->
    UserApi.getUserDetail(uid, channelID) { code: Int, _: String?, user: UserInfo? ->
        cont.resume(if (code == 200) user else null)
    }
}

/**
 * Loads the signed-in user's QR card: the server's QR text (GET user/qrcode, UserQrLoadCallback)
 * is drawn through the "create_qrcode" endpoint, saved as a PNG in the cache, and its path put into
 * [qrFilePath]. A refused request (shown by UserQrLoadCallback) leaves the state as it was.
 */
suspend fun qrLoad(qrFilePath: MutableState<String?>) {
    val uid = AppConfig.getUid()
    if (uid.isEmpty()) return
    val qrBitmap = androidx.compose.runtime.mutableStateOf<Bitmap?>(null)
    UserQrLoadCallback.load(qrBitmap)
    val bitmap = androidx.compose.runtime.snapshotFlow { qrBitmap.value }.filterNotNull().first()
    val context = app.AppContextHolder.instance.appContext() ?: return
    val file = File(context.cacheDir, "qr_$uid.png")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    qrFilePath.value = file.absolutePath
}

/**
 * Body of the user card ([showUserCard]'s content): the compiled card list [UserInfoItemContent] inside the page's
 * padding; a user with no person channel yet gets a new one, and no remark leaves the nickname out.
 */
class UserDetailScreen(
    @JvmField val context: Context,
    @JvmField val channel: WKChannel?,
    @JvmField val uid: String,
    @JvmField val displayName: String,
    @JvmField val remark: String?,
    @JvmField val shortNo: String,
    @JvmField val sourceDesc: String,
    @JvmField val channelID: String,
    @JvmField val vercode: String,
    @JvmField val colors: ThemeColors,
    @JvmField val onBack: () -> Unit,
    @JvmField val onBlacklist: Boolean,
    @JvmField val follow: Boolean,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        val list = UserInfoItemContent(context, channel ?: WKChannel(uid, 1.toByte()), uid, displayName, remark ?: "", shortNo,
            sourceDesc, channelID, vercode, colors, onBack, onBlacklist, follow)
        @Suppress("UNCHECKED_CAST")
        (@androidx.compose.runtime.Composable {
            Box(Modifier.padding(padding as? PaddingValues ?: PaddingValues()).testTag("user_card")) { Slot(list) }
        } as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}

/**
 * Top-bar actions of the user screens, picked by [kind]. Kind 4 is the my-QR screen's save button:
 * it saves the drawn QR code to the album.
 */
class UserComposeLambda(
    @JvmField val context: Context,
    @JvmField val kind: Int,
    @JvmField val qrFilePath: MutableState<String?>,
    @JvmField val colors: ThemeColors,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (@androidx.compose.runtime.Composable {
            TextButton(onClick = { saveQr() }, enabled = qrFilePath.value != null, modifier = Modifier.testTag("qr_save")) {
                Text("保存", color = colors.textPrimary)
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }

    /** Saves the drawn code to the album through the profile's save action (its Bitmap kind). */
    private fun saveQr() {
        val path = qrFilePath.value ?: return
        com.cyrovio.uikit.fragment.ProfileMenuAction(context, mutableStateOf(BitmapFactory.decodeFile(path)), 3)()
    }
}

/** The my-QR card: name, short number and the QR image read from its file once drawn. */
@androidx.compose.runtime.Composable
internal fun QrCard(colors: ThemeColors, luckyId: String, displayName: String?, qrFilePath: MutableState<String?>) {
    Column(Modifier.fillMaxWidth().padding(24.dp).background(colors.surface).padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(displayName ?: "", color = colors.textPrimary, fontSize = 18.sp, modifier = Modifier.testTag("qr_name"))
        if (luckyId.isNotEmpty()) Text("聊吧号: $luckyId", color = colors.textSecondary, fontSize = 13.sp)
        Spacer(Modifier.height(16.dp))
        val path = qrFilePath.value
        val bitmap = remember(path) { path?.let { BitmapFactory.decodeFile(it) } }
        if (bitmap != null) {
            Image(bitmap.asImageBitmap(), contentDescription = null, modifier = Modifier.size(240.dp).testTag("qr_image"))
        }
        Spacer(Modifier.height(16.dp))
        Text("扫一扫上面的二维码，加我为好友", color = colors.textSecondary, fontSize = 13.sp)
    }
}

/**
 * The single-line input of the set-remark screen, focused by [focusRequester]. [variant] 2 is the
 * remark field.
 */
class SheetContent(
    @JvmField val focusRequester: FocusRequester,
    @JvmField val variant: Int,
    @JvmField val colors: ThemeColors,
    @JvmField val text: MutableState<TextFieldValue>,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(padding: Any?, composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (@androidx.compose.runtime.Composable {
            Column(Modifier.fillMaxWidth().padding(padding as? PaddingValues ?: PaddingValues()).padding(16.dp)) {
                TextField(
                    value = text.value,
                    onValueChange = { text.value = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).testTag("remark_input"),
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    textStyle = androidx.compose.ui.text.TextStyle(color = colors.textPrimary),
                )
            }
        } as (Composer, Int) -> Unit)(composer as Composer, 1)
        return Unit
    }
}

/**
 * The my-QR screen of [UserQrComposeActivity]: the signed-in user's name and short number over the
 * QR code drawn for them, with a save button in the top bar.
 */
@androidx.compose.runtime.Composable
fun UserQrScreen(onBack: () -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val colors = app.theme.AppTheme.colors
    val displayName = remember { AppConfig.getDisplayName() }
    val luckyId = remember { AppConfig.getLuckyId() ?: "" }
    val qrFilePath = remember { mutableStateOf<String?>(null) }
    androidx.compose.runtime.LaunchedEffect(Unit) { qrLoad(qrFilePath) }
    com.cyrovio.base.ui.components.l8.BetPanelComponents.TopBarScaffold(
        title = "我的二维码",
        onBack = onBack,
        actions = UserComposeLambda(context, 4, qrFilePath, colors),
        backgroundColor = colors.background,
        content = UserInfoComposable(colors, luckyId, displayName, qrFilePath, 9),
    )
}

/**
 * The screen of [UpdateUserInfoComposeActivity]: [updateType] 2 sets the short number, any other
 * type the name. Saving is offered for a non-empty value other than [oldStr].
 */
@androidx.compose.runtime.Composable
fun UpdateUserInfoScreen(updateType: Int, oldStr: String, onBack: () -> Unit) {
    val context = androidx.compose.ui.platform.LocalContext.current
    val colors = app.theme.AppTheme.colors
    val keyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController.current
    val focusRequester = remember { FocusRequester() }
    val inputValue = remember { mutableStateOf(TextFieldValue(oldStr, androidx.compose.ui.text.TextRange(oldStr.length))) }
    val contentChanged = inputValue.value.text.isNotEmpty() && inputValue.value.text != oldStr
    androidx.compose.runtime.LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }
    com.cyrovio.base.ui.components.l8.BetPanelComponents.TopBarScaffold(
        title = if (updateType == 2) "设置聊吧号" else "修改名字",
        onBack = onBack,
        actions = com.cyrovio.base.ui.components.l8.DialogContentLambda(contentChanged, context, updateType, onBack, inputValue, colors, 2),
        backgroundColor = colors.background,
        content = SheetContent(focusRequester, updateType, colors, inputValue),
    )
}

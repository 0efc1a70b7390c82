/*
 * Opens the group text editor and draws it. The launcher packs the group and entry mode into the
 * intent, and the screen reads both back from its host activity. It then loads the current name or
 * nickname off the main thread into a text state and caps input at maxLength. Save is enabled only
 * for non-blank text within the cap; it goes to SaveNameAction together with that state and the
 * close callback.
 */
@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.imsdk.WKIM
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Opens the group text editor for [groupNo]: [entryMode] 1 the group's name, else the user's nickname in it. */
fun openGroupTextEdit(context: Context, entryMode: Int, groupNo: String) {
    val intent = Intent(context, GroupTextEditComposeActivity::class.java)
        .putExtra("groupNo", groupNo)
        .putExtra("entryMode", entryMode)
    // Starting an activity from a non-activity context without a new-task flag makes startActivity
    // throw, so application or service contexts get the flag.
    if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** The same as [openGroupTextEdit] (the group detail's name row calls it by this name). */
fun startTextEdit(context: Context, entryMode: Int, groupNo: String) = openGroupTextEdit(context, entryMode, groupNo)

/** GroupTextEditContent's compiled-form call (max length, flags, composer, title, back). */
fun GroupTextEditScreen(maxLength: Int, changed: Int, composer: Composer?, title: String, onBack: () -> Unit) =
    renderIn(composer) { GroupTextEditScreen(title, maxLength, onBack) }

/**
 * The editor of the host activity's group ("groupNo", "entryMode"): the current text (the group's
 * name, or the user's nickname in it), at most [maxLength] characters; "保存" sends it
 * (SaveNameAction) and closes the screen once the server took it.
 */
@Composable
fun GroupTextEditScreen(title: String, maxLength: Int, onBack: () -> Unit) {
    val colors = AppTheme.current()
    // A host that isn't an Activity falls back to an empty group and mode 1, the same default the
    // activity uses.
    val activity = LocalContext.current as? Activity
    val groupNo = activity?.intent?.getStringExtra("groupNo") ?: ""
    val entryMode = activity?.intent?.getIntExtra("entryMode", 1) ?: 1
    val value = remember { mutableStateOf(TextFieldValue("")) }
    // Reruns if either key changes. The SDK reads run on the IO dispatcher, and the result is
    // written back to the state on the composition's own dispatcher.
    LaunchedEffect(groupNo, entryMode) {
        val current = withContext(Dispatchers.IO) {
            if (entryMode == 1) {
                WKIM.getInstance().channelManager.getChannel(groupNo, 2.toByte())?.channelName
            } else {
                WKIM.getInstance().channelMembersManager.getMember(groupNo, 2.toByte(), AppConfig.getUid())
                    ?.let { m -> m.memberRemark.takeUnless { it.isNullOrEmpty() } ?: m.memberName }
            }
        } ?: ""
        // The range puts the cursor after the last character. Anything typed before the load
        // finishes is replaced.
        value.value = TextFieldValue(current, TextRange(current.length))
    }
    val text = value.value.text
    // For a name (maxLength 20), "   " and a 21-character text both fail. Because of the input
    // filter below, over-long text can only exist when the loaded value already exceeds the cap.
    val valid = text.isNotBlank() && text.length <= maxLength
    Column(Modifier.fillMaxSize().background(colors.background).statusBarsPadding()) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack, null,
                Modifier.size(32.dp).clickable(onClick = onBack),
                tint = colors.textPrimary,
            )
            Text(title, Modifier.weight(1f).padding(start = 8.dp), color = colors.textPrimary, fontSize = 17.sp)
            // The action is rebuilt when validity, group, mode or callback change. The text state
            // is one stable object, so it needs no key.
            val save = remember(valid, groupNo, entryMode, onBack) { SaveNameAction(valid, groupNo, entryMode, onBack, value) }
            Text(
                "保存",
                Modifier.clickable(enabled = valid) { save.invoke() }.padding(8.dp),
                color = if (valid) colors.accent else colors.textTertiary,
                fontSize = 15.sp,
            )
        }
        OutlinedTextField(
            value = value.value,
            onValueChange = { if (it.text.length <= maxLength || it.text.length <= value.value.text.length) value.value = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            singleLine = true,
        )
    }
}

package com.cyrovio.uikit.user

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import app.theme.AppTheme
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.PageScaffold

/**
 * The personal-info page as the compiled my-info content draws it (L8RoadListContent's list body):
 * the card list [UserListContent] (avatar, name, short number, QR card, sex; then the hint) over
 * the signed-in user's name, short number and sex. They are read again from the server on each
 * [refreshKey] (the activity's resume count), so a change made on a page opened from here shows on
 * return. The short number opens its editor only while the server allows one change.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MyInfoCardScreen(refreshKey: Int, onBack: () -> Unit) {
    val context = LocalContext.current
    val cs = AppTheme.current()
    val uid = remember { AppConfig.getUid() }
    val shortNoEditable = remember(refreshKey) {
        AppConfig.getAppModule().shortno_edit_off == 0 && AppConfig.getUserInfo().short_status != 1
    }
    val name = remember { mutableStateOf<Any?>(AppConfig.getName() ?: "") }
    val shortNo = remember { mutableStateOf<Any?>(AppConfig.getUserInfo().short_no ?: "") }
    val sex = remember { mutableStateOf<Any?>(-1) }

    LaunchedEffect(refreshKey) {
        name.value = AppConfig.getName() ?: ""
        loadMyInfo(uid, name as MutableState<String>, sex as MutableState<Int>, shortNo as MutableState<String>)
    }

    PageScaffold(title = "个人信息", onBack = onBack, backgroundColor = cs.background) { padding ->
        // Rebuilt with the theme, the context or the refresh key, as L8RoadListContent remembers it.
        val content = remember(cs, context, refreshKey, shortNoEditable) {
            UserListContent(refreshKey, context, name, shortNo, sex, uid, cs, shortNoEditable)
        }
        LazyColumn(Modifier.fillMaxSize().padding(padding).testTag("my_info"), content = content)
    }
}

/*
 * Shows the blocked users as a scrolling list, and tapping a row opens that user's profile page.
 * The list lives in the blackList state holder. loadBlackList sends the blacklist request through
 * AccountModel with a BlackListCallback. The composable reads blackList.value, so any new list
 * assigned to it redraws the screen. Loading runs from onCreate and again from onResume, so the
 * request repeats each time the page comes back to the foreground.
 */
package com.cyrovio.security.ui

import account.presenter.AccountModel
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.r1
import api.BlackListCallback
import api.UserApi
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.base.ui.components.l8.L8Scaffold
import com.cyrovio.base.utils.RouteUtils
import com.cyrovio.droid.R
import com.cyrovio.security.entity.UserInfo
import style.AppColors
import style.AppElevation
import style.AppSpacing
import style.Dimens
import theme.LocalThemeColors

/**
 * 黑名单页
 */
class BlackListComposeActivity : L8ComposeActivity() {

    // 黑名单列表
    @JvmField
    val blackList = mutableStateOf(listOf<UserInfo>())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 页面创建后加载黑名单
        loadBlackList()
        setL8Content {
            val ctx = LocalContext.current
            val colors = LocalThemeColors.current
            // Reading the state here subscribes the content to it, so assigning a new list to
            // blackList rebuilds the rows. An empty list leaves only the title bar.
            val items = blackList.value
            L8Scaffold(stringResource(id = R.string.personal_black_list_title), ::finish) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Rows are keyed by uid, so Compose keeps each row's state with its user when
                    // the list changes. LazyColumn needs distinct keys, so two entries with the
                    // same uid would fail.
                    items(
                        items = items,
                        key = { item -> item.uid }
                    ) { item ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // 打开该用户的资料页
                                    RouteUtils.route(ctx, "personal_my_info") {
                                        // The profile route gets this row's uid, with is_blacklist
                                        // set to 1.
                                        putString("uid", item.uid)
                                        putInt("is_blacklist", 1)
                                    }
                                }
                                .padding(horizontal = Dimens.pagePadding, vertical = Dimens.itemVerticalPadding),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // 使用原生 AvatarView 显示头像（Compose 内嵌 AndroidView）
                            AndroidView(
                                factory = { context ->
                                    AvatarView(context).apply {
                                        // The factory only runs when the view is created. The
                                        // update block repeats showAvatar on recomposition, so a
                                        // view that now shows a different item also gets that
                                        // item's avatar.
                                        showAvatar(item.uid, 1) // 1: PersonChannel
                                    }
                                },
                                update = { it.showAvatar(item.uid, 1) },
                                modifier = Modifier.size(AppSpacing.avatarSize)
                            )

                            // This gap and the avatar width are the same values added to
                            // pagePadding for the divider's start indent. Changing either one here
                            // needs the same change there.
                            Spacer(modifier = Modifier.size(Dimens.avatarTextGap))

                            // A non-empty remark is shown in place of the name, so an empty remark
                            // with the name "Sam" shows "Sam". A single line ellipsizes long text.
                            Text(
                                text = if (!TextUtils.isEmpty(item.remark)) item.remark else item.name,
                                color = colors.textPrimary,
                                fontSize = AppColors.bodyTextSize,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }

                        // 分割线：左缩进与昵称对齐
                        HorizontalDivider(
                            modifier = Modifier.padding(start = Dimens.pagePadding + AppSpacing.avatarSize + Dimens.avatarTextGap),
                            thickness = AppElevation.dividerThickness,
                            color = colors.divider,
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // 返回页面时刷新黑名单
        loadBlackList()
    }

    /**
     * 加载黑名单列表
     */
    fun loadBlackList() {
        // Each call makes a new AccountModel and a fresh service from WKBaseModel.createService,
        // and nothing is cached between calls. So onCreate and every onResume each send their own
        // request.
        val accountModel = AccountModel()
        val callback = r1(this, 22)
        accountModel.request(WKBaseModel.createService(UserApi::class.java).getBlacklists(), BlackListCallback(callback))
    }
}

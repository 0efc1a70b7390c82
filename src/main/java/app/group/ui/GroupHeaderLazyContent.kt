/*
 * Fills a lazy list in a fixed order: a member banner, headerLambda, an optional grid with
 * memberLambda, a toggles section, adminLambda, a security item and footerLambda. Each dynamic
 * slot wraps one of the lambda objects in a composable lambda under a fixed key. The static slots
 * reuse shared lambdas from GroupMemberScreens. The four toggle states are passed straight into
 * the toggles section, and showExtra both reaches the banner and controls the optional items.
 */
package app.group.ui

import android.content.Context
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.a_2 as ComposableLambdaImpl
import account.presenter.MemberPickerFactory
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.live.ui.ComposeSlotLambda
import com.cyrovio.security.ui.SecurityItemContent
import com.cyrovio.uikit.setting.SettingsSectionLambda

class GroupHeaderLazyContent(
    val context: Context,
    val launcher: ManagedActivityResultLauncher<*, *>,
    val firstToggleState: MutableState<*>,
    val secondToggleState: MutableState<*>,
    val thirdToggleState: MutableState<*>,
    val fourthToggleState: MutableState<*>,
    val picker: MemberPickerFactory?,
    val groupNo: String?,
    val members: List<WKChannelMember>,
    val showExtra: Boolean,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        // Each integer passed with a wrapped lambda is that composable's key, fixed per slot, so
        // recomposition matches every item to its earlier state.
        val banner = ComposableLambdaImpl(767272512, MemberBannerItem(members, showExtra, context, groupNo, picker), true)
        p1.item(content = banner as @Composable LazyItemScope.() -> Unit)
        p1.item(content = GroupMemberScreens.headerLambda)
        // With showExtra false the list holds six items: banner, header, toggles, admin, security
        // and footer. With showExtra true the grid and memberLambda items are added, making eight.
        if (showExtra) {
            val grid = ComposableLambdaImpl(27093829, ComposeSlotLambda(launcher, 9, context, groupNo), true)
            p1.item(content = grid as @Composable LazyItemScope.() -> Unit)
            p1.item(content = GroupMemberScreens.memberLambda)
        }
        val toggles =
            SettingsSectionLambda(groupNo as Any, picker as Any, firstToggleState, secondToggleState, thirdToggleState, fourthToggleState, 2)
        p1.item(content = ComposableLambdaImpl(-1016968696, toggles, true) as @Composable LazyItemScope.() -> Unit)
        p1.item(content = GroupMemberScreens.adminLambda)
        // This item requires groupNo to be non-null, because the cast to String throws otherwise.
        p1.item(content = ComposableLambdaImpl(886694982, SecurityItemContent(context, 2, groupNo as String), true) as @Composable LazyItemScope.() -> Unit)
        p1.item(content = GroupMemberScreens.footerLambda)
    }
}

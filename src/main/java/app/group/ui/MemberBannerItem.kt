/*
 * Composable item content that, unless skipped, wraps a BetCellModel over the members and group
 * data in GroupMemberScreens.BoxedContent.
 */
package app.group.ui

import account.presenter.MemberPickerFactory
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.g_2 as ComposableLambdaKt
import com.cyrovio.base.ui.components.l8.BetCellModel
import com.cyrovio.imsdk.entity.WKChannelMember
import pe.ComposeLambda3

class MemberBannerItem(
    val members: List<WKChannelMember>,
    val showExtra: Boolean,
    val context: Context,
    val groupNo: String?,
    val editor: MemberPickerFactory?,
) : ComposeLambda3 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        // Masking with 0x11 and getting 16 means nothing relevant changed, so a skipping composer
        // keeps its earlier output.
        if (((p3 as Int) and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null groupNo becomes an empty string, while editor must be non-null or this line
            // throws.
            val content = ComposableLambdaKt.b(693461699, BetCellModel(members, showExtra, context, groupNo ?: "", editor!!), composer)
            GroupMemberScreens.BoxedContent(content, composer, 6)
        }
        return Unit
    }
}

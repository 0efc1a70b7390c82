/*
 * Draws one friend-request row from an untyped item cast to NewFriendEntity. Both buttons pass on
 * only the context they were given, so the caller's callbacks must already know which request they
 * act on.
 */
package com.cyrovio.uikit.contacts

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.ThemeColors
import com.cyrovio.base.entity.NewFriendEntity
import design.Dimens
import design.FontSizes

/**
 * One friend request: the applicant's name and remark, then 接受 / 拒绝 while it is pending
 * (status 0); a handled request shows 已处理. Both buttons hand the context to their callback.
 */
@Composable
fun NewFriendRequestItem(
    item: Any?,
    context: Context,
    onAccept: (Context) -> Unit,
    onReject: (Context) -> Unit,
    theme: ThemeColors,
) {
    // The cast throws if item is null or is not a NewFriendEntity.
    val request = item as NewFriendEntity
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.itemHorizontalPadding, vertical = Dimens.itemVerticalPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column whatever width the buttons or status label leave, so a
        // long name is cut with an ellipsis instead of pushing the buttons off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = request.apply_name, color = theme.textPrimary, fontSize = FontSizes.listItem, maxLines = 1, overflow = TextOverflow.Ellipsis)
            if (request.remark.isNotEmpty()) {
                Text(text = request.remark, color = theme.textSecondary, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
        }
        // Any status other than 0 counts as handled, so status 1 and status 2 both show 已处理.
        if (request.status == 0) {
            TextButton(onClick = { onAccept(context) }) { Text(text = "接受", color = theme.accent) }
            TextButton(onClick = { onReject(context) }) { Text(text = "拒绝", color = theme.textSecondary) }
        } else {
            Text(text = "已处理", color = theme.textHint)
        }
    }
}

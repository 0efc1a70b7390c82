/*
 * Composable content with three forms chosen by variant, each reading groupRequest as a different
 * type. Variant 0 takes a group ID string and emits six GroupComposables.EmbeddedView entries
 * keyed by fixed view names. Variant 1 wraps a ComposableLambda in GroupComposables.ContentCard.
 * Any other variant passes a fixed hint text and the theme's hintColor to o7_2.b. The constructor
 * that takes a ComposableLambda always sets variant 1 and ignores its int.
 */
package com.cyrovio.uikit.group;

import androidx.compose.material3.o7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import style.AppColors;
import app.theme.ThemeColors;

public final class GroupSettingsContent implements Function2 {
    public final int variant;
    public final Object groupRequest;

    public GroupSettingsContent(androidx.compose.runtime.internal.ComposableLambda content, int unused) {
        this.variant = 1;
        this.groupRequest = content;
    }

    public GroupSettingsContent(Object groupRequest, int variant) {
        this.variant = variant;
        this.groupRequest = groupRequest;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    String groupId = (String) this.groupRequest;
                    // The six views use the same group ID and flags 6, and they are composed in
                    // exactly this order, so reordering these calls reorders them on screen.
                    GroupComposables.EmbeddedView("group_avatar_view", groupId, composer, 6);
                    GroupComposables.EmbeddedView("group_manager_view", groupId, composer, 6);
                    GroupComposables.EmbeddedView("chat_pwd_view", groupId, composer, 6);
                    GroupComposables.EmbeddedView("msg_remind_view", groupId, composer, 6);
                    GroupComposables.EmbeddedView("msg_receipt_view", groupId, composer, 6);
                    GroupComposables.EmbeddedView("chat_setting_msg_privacy", groupId, composer, 6);
                    break;
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                    break;
                }
            case 1:
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.groupRequest;
                ((Integer) changedArg).intValue();
                GroupComposables.ContentCard(content, (Composer) composerArg, androidx.compose.runtime.c_2.b0(7));
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    o7_2.b("请输入群公告", null, ((ThemeColors) this.groupRequest).hintColor, AppColors.textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 6, 0, 131058);
                    break;
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}

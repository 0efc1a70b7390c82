/*
 * Builds the scrolling body of the group detail screen as a Compose lambda. It holds every value
 * the list needs: the channel identity, texts, theme, coroutine scope, exit callback, member list
 * and six MutableState holders. On each composition it remembers one GroupDetailListContent built
 * from all of them. That object is then passed to a lazy list call whose modifier carries
 * Dimens.listTopPadding.
 */
package com.cyrovio.uikit.group;

import android.content.Context;

import androidx.compose.foundation.layout.x1_2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.i_2;

import com.cyrovio.imsdk.entity.WKChannel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import app.theme.ThemeColors;
import theme.Dimens;

public final class GroupListContent implements Function2 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final String channelId;
    public final Context context;
    public final String groupName;
    public final String notice;
    public final String remark;
    public final WKChannel channel;
    public final Function0 onExit;
    public final ThemeColors themeColors;
    public final androidx.compose.runtime.snapshots.SnapshotStateList members;
    public final MutableState muteState;
    public final MutableState topState;
    public final MutableState saveState;
    public final MutableState showNickState;
    public final MutableState nicknameState;
    public final MutableState refreshState;

    /**
     * The states and member list are stored by reference and handed to the content built below, so
     * writes through them reach every holder of the same objects.
     */
    public GroupListContent(Context context, MutableState muteState, MutableState topState, MutableState saveState, MutableState showNickState, MutableState nicknameState, MutableState refreshState, androidx.compose.runtime.snapshots.SnapshotStateList members, WKChannel channel, String channelId, String groupName, String notice, String remark, kotlinx.coroutines.CoroutineScope scope, ThemeColors themeColors, Function0 onExit) {
        this.scope = scope;
        this.channelId = channelId;
        this.context = context;
        this.groupName = groupName;
        this.notice = notice;
        this.remark = remark;
        this.channel = channel;
        this.onExit = onExit;
        this.themeColors = themeColors;
        this.members = members;
        this.muteState = muteState;
        this.topState = topState;
        this.saveState = saveState;
        this.showNickState = showNickState;
        this.nicknameState = nicknameState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        androidx.compose.runtime.Composer skippingComposer;
        // Skip when the composer reports nothing changed
        if ((((Integer) obj2).intValue() & 3) == 2 && (skippingComposer = (androidx.compose.runtime.Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // Starts from x1_2.c and adds Dimens.listTopPadding as the second of four padding
            // values; the other three are zero.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.b_2.w(x1_2.c, 0.0F, Dimens.listTopPadding, 0.0F, 0.0F, 13);
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            // The non-short-circuit | makes every changed call run. The nine compared inputs
            // decide whether the content is rebuilt. The MutableStates and the member list are not
            // among them, so swapping one of those alone keeps the old content.
            boolean changed = composerImpl.changedInstance(this.scope) | composerImpl.changed(this.channelId) | composerImpl.changedInstance(this.context) | composerImpl.changed(this.groupName) | composerImpl.changed(this.notice) | composerImpl.changed(this.remark) | composerImpl.changedInstance(this.channel) | composerImpl.changed(this.onExit) | composerImpl.changedInstance(this.themeColors);
            Object remembered = composerImpl.rememberedValue();
            if (changed || remembered == i_2.a) {
                GroupDetailListContent content = new GroupDetailListContent(this.context, this.muteState, this.topState, this.saveState, this.showNickState, this.nicknameState, this.refreshState, this.members, this.channel, this.channelId, this.groupName, this.notice, this.remark, this.scope, this.themeColors, this.onExit);
                composerImpl.updateRememberedValue(content);
                remembered = content;
            }
            // The remembered object must implement Function1 or this cast fails. The remaining
            // list arguments are null, false or 0.
            androidx.compose.foundation.lazy.b_2.a(modifier, null, null, false, null, null, null, false, (Function1) remembered, composerImpl, 0, 254);
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Opens an edit flow for a group. Variant 0 starts a text editor only when the integer state is
 * non-zero. Any other variant shows an input dialog prefilled with the current nickname and passes
 * the result to GroupRenameCallback with a StringStateSetter over the same state.
 */
package com.cyrovio.uikit.group;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import dialogs.InputDialogs;
import kotlin.jvm.functions.Function0;

public final class NicknameEditAction implements Function0 {
    public final int variant;
    public final Context context;
    public final String channelId;
    public final MutableState state;

    public NicknameEditAction(Context context, String channelId, MutableState state, int variant) {
        this.variant = variant;
        this.context = context;
        this.channelId = channelId;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState state = this.state;
        Context context = this.context;
        String channelId = this.channelId;
        switch (variant) {
            case 0:
                // A state value of 0 makes the call do nothing.
                if (((Number) state.getValue()).intValue() != 0) {
                    GroupComposables.startTextEdit(context, 1, channelId);
                    break;
                }
                break;
            default:
                String nickname = (String) state.getValue();
                // The state must hold a String here. The value 10 is passed to showInput along
                // with the title and prefilled text.
                InputDialogs.showInput(context, "我在本群的昵称", "", nickname, "", 10, new GroupRenameCallback(channelId, new StringStateSetter(state, 2)));
                break;
        }
        return unit;
    }
}

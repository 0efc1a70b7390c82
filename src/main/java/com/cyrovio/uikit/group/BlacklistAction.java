/*
 * Packs three click actions into one Function0, chosen by the kind each constructor sets. Kind 0
 * sends the edited text as the channel's "notice" setting. Kind 1 sends it as a remark through
 * UserRepository. The default kind opens a confirmation bottom sheet. In kinds 0 and 1 the boolean
 * field gates the network call and the state must hold a TextFieldValue; in the default kind it
 * picks the title and is handed on to BlacklistConfirmListener.
 */
package com.cyrovio.uikit.group;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.cyrovio.imsdk.manager.BlacklistConfirmListener;
import com.cyrovio.uikit.user.RemarkUpdateCallback;
import kotlin.jvm.functions.Function0;
import chat.group.ChannelMemberRepository;
import kotlin.Unit;
import app.chat.util.BottomSheetDialogs;
import app.chat.util.PopupHolder;
import users.UserRepository;
import app.task.MapUtils;

public final class BlacklistAction implements Function0 {
    // Selects which of the merged actions runs
    public final int kind;
    /**
     * Kinds 0 and 1 submit only when this is true; the default kind uses it to pick between two
     * titles and forwards it to the confirm listener.
     */
    public final boolean $showBlacklistConfirm;
    /**
     * Holds a MutableState for kinds 0 and 1 and a Context for kind 2. A value of the wrong type throws
     * ClassCastException in invoke.
     */
    public final Object $targetBlocked$delegate;
    public final String $channelId;
    public final Function0 $onConfirmed;

    /**
     * Sets kind 2, so invoke takes the default branch and casts the second field to Context.
     */
    public BlacklistAction(boolean $showBlacklistConfirm, Context context, String $channelId, Function0 $onConfirmed) {
        this.kind = 2;
        this.$showBlacklistConfirm = $showBlacklistConfirm;
        this.$targetBlocked$delegate = context;
        this.$channelId = $channelId;
        this.$onConfirmed = $onConfirmed;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                State state = (MutableState) this.$targetBlocked$delegate;
                if (this.$showBlacklistConfirm) {
                    // The text is read from the state when the action runs, not when it is built,
                    // so the latest edit is sent; ToastOnResultCallback runs $onConfirmed on code
                    // 200 and shows errMsg otherwise.
                    ChannelMemberRepository.INSTANCE.updateSetting(this.$channelId, "notice",
                            ((androidx.compose.ui.text.input.TextFieldValue) state.getValue()).getText(),
                            new ToastOnResultCallback(this.$onConfirmed, 0));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                State state = (MutableState) this.$targetBlocked$delegate;
                if (this.$showBlacklistConfirm) {
                    String text = ((androidx.compose.ui.text.input.TextFieldValue) state.getValue()).getText();
                    // The text is read once here, and that same text and id go both to
                    // updateRemark and to the callback.
                    UserRepository.INSTANCE.updateRemark(this.$channelId, text, new RemarkUpdateCallback(this.$channelId, text, this.$onConfirmed));
                }
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) this.$targetBlocked$delegate;
                // True selects the first string and false the second; the chosen title is also
                // reused inside the message that MapUtils.concat builds.
                String title = this.$showBlacklistConfirm ? "\u79fb\u51fa\u9ed1\u540d\u5355" : "\u52a0\u5165\u9ed1\u540d\u5355";
                BottomSheetDialogs dialogs = PopupHolder.instance;
                // What happens after the sheet is left to BlacklistConfirmListener, which receives
                // the flag, the id and the callback.
                BottomSheetDialogs.show(context, title, MapUtils.concat("\u786e\u5b9a", title, "?"), true, "", "\u786e\u5b9a", 0,
                        new BlacklistConfirmListener(this.$showBlacklistConfirm, this.$channelId, this.$onConfirmed));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 0; it differs from the kind 1 constructor only in the order of its last two
     * parameters.
     */
    public BlacklistAction(boolean $showBlacklistConfirm, String $channelId, MutableState $targetBlocked$delegate, Function0 $onConfirmed) {
        this.kind = 0;
        this.$showBlacklistConfirm = $showBlacklistConfirm;
        this.$channelId = $channelId;
        this.$targetBlocked$delegate = $targetBlocked$delegate;
        this.$onConfirmed = $onConfirmed;
    }

    /**
     * Sets kind 1; here Function0 is third and MutableState comes last.
     */
    public BlacklistAction(boolean $showBlacklistConfirm, String $channelId, Function0 $onConfirmed, MutableState $targetBlocked$delegate) {
        this.kind = 1;
        this.$showBlacklistConfirm = $showBlacklistConfirm;
        this.$channelId = $channelId;
        this.$onConfirmed = $onConfirmed;
        this.$targetBlocked$delegate = $targetBlocked$delegate;
    }
}

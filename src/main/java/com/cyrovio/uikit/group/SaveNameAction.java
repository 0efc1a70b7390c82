/*
 * Click action that saves a channel's edited text when $valid is true, choosing the endpoint by
 * $entryMode. The text is read from the state at click time, so the latest edit is sent.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import chat.group.ChannelMemberRepository;
import kotlin.Unit;

public final class SaveNameAction implements Function0 {
    public final boolean $valid;
    public final String $channelId;
    public final int $entryMode;
    public final Function0 $onSaved;
    public final MutableState $value$delegate;

    public SaveNameAction(boolean $valid, String $channelId, int $entryMode, Function0 $onSaved, MutableState $value$delegate) {
        this.$valid = $valid;
        this.$channelId = $channelId;
        this.$entryMode = $entryMode;
        this.$onSaved = $onSaved;
        this.$value$delegate = $value$delegate;
    }

    @Override
    public final Object invoke() {
        if (this.$valid) {
            String newValue = ((androidx.compose.ui.text.input.TextFieldValue) this.$value$delegate.getValue()).getText();
            // Only entry mode 1 updates the "name" setting and then, through
            // UpdateChannelNameCallback, the local channel name. Any other mode, such as 0 or 2,
            // calls updateName and then only runs $onSaved or shows a toast.
            if (this.$entryMode == 1) {
                ChannelMemberRepository.INSTANCE.updateSetting(this.$channelId, "name", newValue, new UpdateChannelNameCallback(this.$channelId, newValue, this.$onSaved));
            } else {
                ChannelMemberRepository.INSTANCE.updateName(this.$channelId, newValue, new ToastOnResultCallback(this.$onSaved, 1));
            }
        }
        return Unit.INSTANCE;
    }
}

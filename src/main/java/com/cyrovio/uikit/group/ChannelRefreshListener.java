/*
 * Adapts an IRefreshChannel callback to one of two targets chosen by variant. Variant 0 bumps an
 * integer MutableState counter, and any other variant asks a GroupQrComposeActivity to reload its
 * channel.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.MutableState;

import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.interfaces.IRefreshChannel;

public final class ChannelRefreshListener implements IRefreshChannel {
    public final int variant;
    public final Object target;

    public ChannelRefreshListener(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onRefreshChannel(WKChannel wKChannel, boolean z) {
        switch (this.variant) {
            case 0:
                // Only the count changes, e.g. 4 becomes 5; the WKChannel and boolean arguments
                // are never read.
                MutableState counter = (MutableState) this.target;
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                return;
            default:
                GroupQrComposeActivity groupQrComposeActivity = (GroupQrComposeActivity) this.target;
                groupQrComposeActivity.refreshChannel();
                return;
        }
    }
}

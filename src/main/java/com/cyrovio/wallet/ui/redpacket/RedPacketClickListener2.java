/*
 * View click listener whose onClick branches on an integer mode that each constructor fixes: the
 * int constructor takes it from its caller, and the provider, holder and item constructor always
 * uses 1.
 */
package com.cyrovio.wallet.ui.redpacket;

import android.view.View;

import chatitem.UiChatMsgItemEntity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cyrovio.base.act.PlayVideoActivity;
import com.cyrovio.base.msgitem.WKChatBaseProvider;

public final class RedPacketClickListener2 implements android.view.View.OnClickListener {
    public final int mode;

    private final void handleClick(View view) {
    }

    /**
     * Values other than 0, 1 and 2 fall to the default branch.
     */
    public RedPacketClickListener2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // No click action of its own; the branches only touch the activity classes.
        switch (this.mode) {
            case 0: {
                int stable = OpenRedPacketActivity.stable;
                return;
            }
            case 1:
                throw null;
            case 2:
                break;
            default: {
                int stable = PlayVideoActivity.stable;
                break;
            }
        }
    }

    public RedPacketClickListener2(WKChatBaseProvider provider, BaseViewHolder holder, UiChatMsgItemEntity item) {
        this.mode = 1;
    }
}

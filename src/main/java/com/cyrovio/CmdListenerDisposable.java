/*
 * Removes one command listener from the CMDManager when disposed: variant 0 removes
 * "l8app_friend_dot" and any other variant removes "chat_header_pc_online".
 */
package com.cyrovio;

import com.cyrovio.imsdk.manager.CMDManager;

public final class CmdListenerDisposable implements androidx.compose.runtime.h0 {
    public final int variant;
    public final CMDManager manager;

    @Override // androidx.compose.runtime.h0
    public final void dispose() {
        switch (this.variant) {
            case 0:
                this.manager.removeCmdListener("l8app_friend_dot");
                break;
            default:
                this.manager.removeCmdListener("chat_header_pc_online");
                break;
        }
    }

    /**
     * The variant must match the key the listener was added under, or dispose removes a different
     * one.
     */
    public CmdListenerDisposable(CMDManager cMDManager, int variant) {
        this.variant = variant;
        this.manager = cMDManager;
    }
}

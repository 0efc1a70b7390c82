/*
 * Composable content lambda for the red packet detail views; the constructor chosen fixes the mode
 * and what payload holds. Mode 0 keeps the detail activity and builds a remembered callback from
 * it for RedPacketDetailScreen. Mode 1 keeps one claim record and draws a ClaimItem. Mode 2 keeps
 * a caller-supplied Function0 and passes it to RedPacketDetailScreen directly. In every mode,
 * label goes to the drawn composable as its String argument.
 */
package com.cyrovio.wallet.ui.redpacket;

import com.cyrovio.wallet.entity.RedPacketClaimInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class RedPacketDetailContent implements Function2 {
    public final int mode;
    public final String label;
    /**
     * RedPacketDetailActivity in mode 0, RedPacketClaimInfo in mode 1, Function0 in mode 2; invoke
     * casts it to match.
     */
    public final Object payload;

    public RedPacketDetailContent(int variant, String str, Function0 onAction) {
        this.mode = 2;
        this.label = str;
        this.payload = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        String str = this.label;
        switch (mode) {
            case 0:
                RedPacketDetailActivity redPacketDetailActivity = (RedPacketDetailActivity) payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
                int changed = (Integer) changedObj;
                int stable = RedPacketDetailActivity.stable;
                // When the low two changed bits equal 2 and the composer reports skipping, nothing
                // this group depends on has changed. The group is then skipped and its previous
                // output kept.
                if ((changed & 3) == 2) {
                    androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
                boolean changedInstance = composerImpl2.changedInstance(redPacketDetailActivity);
                Object remembered = composerImpl2.rememberedValue();
                // Rebuilt only when the activity differs from the last composition or the slot
                // still holds i_2.a. Other recompositions reuse the same callback object.
                if (changedInstance || remembered == androidx.compose.runtime.i_2.a) {
                    remembered = new RedPacketDetailActivity$onCreate$1$1$1(redPacketDetailActivity);
                    composerImpl2.updateRememberedValue(remembered);
                }
                RedPacketComposables.RedPacketDetailScreen(str, (Function0) ((KFunction) remembered), composerImpl2, 0);
                return unit;
            case 1:
                RedPacketClaimInfo redPacketClaimInfo = (RedPacketClaimInfo) payload;
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composerObj;
                RedPacketComposables.ClaimItem(redPacketClaimInfo, str, composer2, androidx.compose.runtime.c_2.b0(1));
                return unit;
            default:
                Function0 onAction = (Function0) payload;
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composerObj;
                RedPacketComposables.RedPacketDetailScreen(str, onAction, composer3, androidx.compose.runtime.c_2.b0(1));
                return unit;
        }
    }

    public RedPacketDetailContent(RedPacketClaimInfo redPacketClaimInfo, String str, int variant) {
        this.mode = 1;
        this.payload = redPacketClaimInfo;
        this.label = str;
    }

    public RedPacketDetailContent(String str, RedPacketDetailActivity redPacketDetailActivity) {
        this.mode = 0;
        this.label = str;
        this.payload = redPacketDetailActivity;
    }
}

/*
 * Composable content lambda for the send-red-packet activity. Each composition reads the
 * activity's member count, claims list, loading flag and page index, and remembers two callbacks
 * built from the activity. It hands all of them to d_2.d. Because the Compose state values are
 * read here, a change to any of them recomposes this lambda.
 */
package com.cyrovio.wallet.ui.redpacket;



import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class SendRedPacketContent implements Function2 {
    public final SendRedPacketComposeActivity activity;

    public SendRedPacketContent(SendRedPacketComposeActivity sendRedPacketComposeActivity) {
        this.activity = sendRedPacketComposeActivity;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        // When the changed bits equal 2 and the composer is skipping, recomposition is skipped and
        // the previous output kept.
        if ((((Integer) changedObj).intValue() & 3) == 2) {
            int stable = SendRedPacketComposeActivity.stable;
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        SendRedPacketComposeActivity sendRedPacketComposeActivity = this.activity;
        int memberCount = sendRedPacketComposeActivity.memberCount;
        List list = (List) sendRedPacketComposeActivity.claims.getValue();
        boolean booleanValue = ((Boolean) sendRedPacketComposeActivity.loading.getValue()).booleanValue();
        int intValue = sendRedPacketComposeActivity.pageIndex.getIntValue();
        androidx.compose.runtime.Composer composerImpl2 = (androidx.compose.runtime.Composer) composer;
        boolean changedInstance = composerImpl2.changedInstance(sendRedPacketComposeActivity);
        Object remembered = composerImpl2.rememberedValue();
        Object empty = androidx.compose.runtime.i_2.a;
        // Rebuilt only when the activity instance changes or the slot still holds i_2.a; the
        // invoker is then used as a six-argument function.
        if (changedInstance || remembered == empty) {
            remembered = new SendRedPacketInvoker(sendRedPacketComposeActivity);
            composerImpl2.updateRememberedValue(remembered);
        }
        kotlin.jvm.functions.Function6 onSend = (kotlin.jvm.functions.Function6) remembered;
        // The two remember steps read consecutive slots in order. They must keep this order on
        // every composition, or each would receive the other's stored object.
        boolean changedInstance2 = composerImpl2.changedInstance(sendRedPacketComposeActivity);
        Object remembered2 = composerImpl2.rememberedValue();
        if (changedInstance2 || remembered2 == empty) {
            remembered2 = new SendRedPacketComposeActivity$onCreate$1$2$1(sendRedPacketComposeActivity);
            composerImpl2.updateRememberedValue(remembered2);
        }
        com.bumptech.glide.d_2.d(memberCount, list, booleanValue, intValue, onSend, (Function0) ((KFunction) remembered2), composerImpl2, 0);
        return Unit.INSTANCE;
    }
}

/*
 * Composable content lambda that draws a Material3 Button whose click runs a RedPacketSendAction.
 * The action is built from the item list, position, picker, groupNo and confirmFlag, and it is
 * kept in the composer's remembered slot. The label is a GroupConfirmButtonContent with variant 1,
 * and the enabled field gates the button.
 */
package app.group.ui;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import account.presenter.MemberPickerFactory;
import app.theme.ThemeColors;
import com.cyrovio.uikit.group.GroupConfirmButtonContent;
import com.cyrovio.wallet.ui.redpacket.RedPacketSendAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RedPacketSheetContent implements Function2 {

    public final int position;

    public final MemberPickerFactory memberPicker;

    public final String groupNo;

    public final boolean enabled;

    public final SnapshotStateList itemsState;

    public final MutableState confirmFlag;

    public final ThemeColors colors;

    public RedPacketSheetContent(int i, MemberPickerFactory memberPickerFactory, String str, boolean z, SnapshotStateList items, MutableState state, ThemeColors themeColors) {
        this.position = i;
        this.memberPicker = memberPickerFactory;
        this.groupNo = str;
        this.enabled = z;
        this.itemsState = items;
        this.confirmFlag = state;
        this.colors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return Unit.INSTANCE;
        }
        ComposerImpl composerImpl = (ComposerImpl) composer;
        int position = this.position;
        // Only position, memberPicker and groupNo are watched. itemsState and confirmFlag are
        // state objects that the action holds by reference, so their contents can change without a
        // new action being built.
        boolean changed = composerImpl.changed(position)
                | composerImpl.changedInstance(this.memberPicker)
                | composerImpl.changed(this.groupNo);
        Object remembered = composerImpl.rememberedValue();
        // The empty sentinel means this slot has never been written, so the action is created on
        // first composition even when nothing reports a change.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new RedPacketSendAction(this.itemsState, position, this.memberPicker, this.groupNo, this.confirmFlag);
            composerImpl.updateRememberedValue(remembered);
        }
        // rememberComposableLambda keys the label lambda with a fixed integer, so the same lambda
        // instance is reused across recompositions instead of being rebuilt each time.
        ButtonKt.Button((Function0) remembered, null, this.enabled, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ComposableLambdaKt.rememberComposableLambda(-798202584, true, new GroupConfirmButtonContent(this.itemsState, this.enabled, this.colors, 1), composerImpl, 54), composerImpl, 805306368, 506);
        return Unit.INSTANCE;
    }
}

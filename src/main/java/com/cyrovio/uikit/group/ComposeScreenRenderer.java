/*
 * Acts as a two-argument Compose lambda that renders one of several group screens or rows,
 * selected by variant, from two untyped slots, first and second. Variants 0 and 1 host full
 * screens for member deletion and group details. They read first as the group number and second as
 * the activity, and remember a callback built from that activity so recomposition reuses it.
 * Variants 2 to 4 and the default draw a member row, detail text, the member grid and a channel
 * row, casting both slots to the types each composable needs.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.i_2;

import com.cyrovio.base.base.L8ComposeActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class ComposeScreenRenderer implements Function2 {
    public final int variant;
    public final Object first;
    public final Object second;

    /**
     * The flags argument is not stored. The caller must choose a variant whose casts in invoke
     * match the objects given here.
     */
    public ComposeScreenRenderer(Object first, Object second, int flags, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Typed form for the screen variants that pair a group number with an activity. The second
     * argument must be the activity type that the chosen variant casts to.
     */
    public ComposeScreenRenderer(String first, L8ComposeActivity second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // Read once, so every branch that remembers a value compares it against the same i_2.a
        // marker.
        java.lang.Object empty = i_2.a;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (variant) {
            case 0: {
                String groupNo = (String) first;
                DeleteGroupMemberComposeActivity activity = (DeleteGroupMemberComposeActivity) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // Skip when the composer reports nothing changed
                if ((intValue & 3) == 2) {
                    androidx.compose.runtime.Composer skippingComposer = (androidx.compose.runtime.Composer) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The deletion callback is rebuilt only when the activity instance changes or
                // nothing is remembered yet. Keeping it stable gives DeleteGroupMemberScreen the
                // same Function0 on every recomposition with the same activity.
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new DeleteGroupMemberComposeActivity$onCreate$1$1$1(activity);
                    composerImpl.updateRememberedValue(remembered);
                }
                GroupComposables.DeleteGroupMemberScreen(groupNo, (Function0) remembered, composerImpl, 0);
                return unit;
            }
            case 1: {
                String groupNo = (String) first;
                GroupDetailComposeActivity activity = (GroupDetailComposeActivity) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // Skip when the composer reports nothing changed
                if ((intValue & 3) == 2) {
                    androidx.compose.runtime.Composer skippingComposer = (androidx.compose.runtime.Composer) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // Same remember pattern as variant 0, but the stored object is built from the
                // GroupDetailComposeActivity and handed to GroupDetailScreen.
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == empty) {
                    remembered = new GroupDetailComposeActivity$onCreate$1$1$1(activity);
                    composerImpl.updateRememberedValue(remembered);
                }
                GroupComposables.GroupDetailScreen(groupNo, (Function0) remembered, composerImpl, 0);
                return unit;
            }
            case 2: {
                GroupMemberItem item = (GroupMemberItem) first;
                Function0 action = (Function0) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The row and text branches pass a fixed c_2.b0 argument of 1 or 7 and do not
                // check the skip bits in obj2, so they always call their composable.
                GroupComposables.GroupMemberRow(item, action, composer, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
            case 3: {
                String str = (String) first;
                String str2 = (String) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                GroupComposables.DetailText(str, str2, composer, androidx.compose.runtime.c_2.b0(7));
                return unit;
            }
            case 4: {
                List list = (List) first;
                Function1 onItemClick = (Function1) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The first slot must be a List and the second a Function1, or this branch throws
                // ClassCastException.
                GroupComposables.MemberGrid(list, onItemClick, composer, androidx.compose.runtime.c_2.b0(7));
                return unit;
            }
            default: {
                // The default branch covers every variant other than 0 to 4, so an unexpected
                // variant is treated as a channel row.
                GroupEntity entity = (GroupEntity) first;
                Function0 action = (Function0) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                GroupComposables.ChannelRow(entity, action, composer, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
        }
    }
}

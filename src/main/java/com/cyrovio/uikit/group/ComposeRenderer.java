/*
 * Renders a group owner label or role label chosen by variant. The stored int is passed either as
 * the label argument or folded into the last argument of the call.
 */
package com.cyrovio.uikit.group;

import kotlin.jvm.functions.Function2;
import app.group.ui.GroupMemberScreens;

public final class ComposeRenderer implements Function2 {
    public final int variant;
    public final int value;

    public ComposeRenderer(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    /**
     * The middle argument is accepted but not kept, so this behaves like the two-argument
     * constructor.
     */
    public ComposeRenderer(int value, int ignored, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (variant) {
            case 0:
                GroupComposables.GroupOwnerLabel(this.value, composer, androidx.compose.runtime.c_2.b0(1));
                break;
            case 1:
                GroupComposables.GroupOwnerLabel(this.value, composer, androidx.compose.runtime.c_2.b0(1));
                break;
            case 2:
                // Variants 2 and 3 OR value with 1 before passing it to c_2.b0, so value 4 becomes
                // 5. Variants 0 and 1 pass value unchanged as the label argument.
                GroupMemberScreens.RoleLabel(composer, androidx.compose.runtime.c_2.b0(this.value | 1));
                break;
            default:
                GroupMemberScreens.RoleBadge(composer, androidx.compose.runtime.c_2.b0(this.value | 1));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

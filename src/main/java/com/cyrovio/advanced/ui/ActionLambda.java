package com.cyrovio.advanced.ui;

import androidx.compose.runtime.MutableIntState;

/**
 * Kind 0 returns firstVisibleIndex's result. Any other kind steps an angle and returns Unit; for
 * example, 315 becomes 0.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object target;

    public ActionLambda(Object target, int unity) {
        this.kind = unity;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch(kind){
            case 0:
                return ReadMsgMembersScreenKt$ReadMsgMembersScreen$2$1.firstVisibleIndex((androidx.compose.foundation.lazy.r_2) target);
            default:
                // Rotate by 45 degrees, wrapping at a full turn.
                MutableIntState rotation = (MutableIntState)target;
                rotation.setIntValue((rotation.getIntValue() + 45) % 360);
        }
        return kotlin.Unit.INSTANCE;
    }
}

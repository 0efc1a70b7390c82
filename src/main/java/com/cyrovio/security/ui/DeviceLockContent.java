/*
 * Composable content lambda that draws one of two lists of navigation rows, chosen by which
 * constructor built it. The (String, Context) constructor selects case 0: three SecurityScreens
 * rows, separated by dividers, that open screens through SecurityNavAction codes 2, 3 and 4, with
 * the first row showing groupId as its value. The (Context, String) constructor selects the
 * default case: two GroupMemberScreens buttons whose GroupMemberNavAction codes 3 and 4 carry
 * groupId. Each click action is kept in the composer's remembered slots, so it is rebuilt only
 * when its inputs change.
 */
package com.cyrovio.security.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;


import com.cyrovio.uikit.user.GroupMemberNavAction;

import app.group.ui.GroupMemberScreens;

public final class DeviceLockContent implements kotlin.jvm.functions.Function2 {
    /**
     * 0 for the SecurityScreens rows, 1 for the group member rows; it is set only by the
     * constructors.
     */
    public final int caseIndex;

    public final Context context;

    public final String groupId;

    public DeviceLockContent(Context context, String str) {
        this.caseIndex = 1;
        this.context = context;
        this.groupId = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int index = this.caseIndex;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (index) {
            case 0: {
                ComposerImpl skippable;
                // When the changed bits equal 2 and the composer reports it is skipping, nothing
                // is drawn and the group is skipped, so the earlier output stays in place.
                if ((intValue & 3) == 2 && (skippable = (ComposerImpl) composer).getSkipping()) {
                    skippable.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Context context = this.context;
                    // A new SecurityNavAction is created only when the context instance changed or
                    // the remembered slot holds i_2.a, as on first composition; otherwise the
                    // stored one is reused.
                    boolean contextChanged = composerImpl.changedInstance(context);
                    Object deviceLockAction = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.i_2.a;
                    if (contextChanged || deviceLockAction == empty) {
                        deviceLockAction = new SecurityNavAction(context, 2);
                        composerImpl.updateRememberedValue(deviceLockAction);
                    }
                    SecurityScreens.labeledRow(6, 0, composerImpl, "\u8bbe\u5907\u9501", this.groupId, (kotlin.jvm.functions.Function0) deviceLockAction);
                    SecurityScreens.horizontalDivider(composerImpl, 0);
                    // Each row reads its own remembered slot in call order, so adding or
                    // reordering rows shifts which slot each action is read from.
                    boolean blackListChanged = composerImpl.changedInstance(context);
                    Object blackListAction = composerImpl.rememberedValue();
                    if (blackListChanged || blackListAction == empty) {
                        blackListAction = new SecurityNavAction(context, 3);
                        composerImpl.updateRememberedValue(blackListAction);
                    }
                    SecurityScreens.labeledRow(6, 2, composerImpl, "\u9ed1\u540d\u5355", null, (kotlin.jvm.functions.Function0) blackListAction);
                    SecurityScreens.horizontalDivider(composerImpl, 0);
                    boolean destroyChanged = composerImpl.changedInstance(context);
                    Object destroyAction = composerImpl.rememberedValue();
                    if (destroyChanged || destroyAction == empty) {
                        destroyAction = new SecurityNavAction(context, 4);
                        composerImpl.updateRememberedValue(destroyAction);
                    }
                    SecurityScreens.labeledRow(6, 2, composerImpl, "\u6ce8\u9500\u8d26\u53f7", null, (kotlin.jvm.functions.Function0) destroyAction);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ComposerImpl skippable;
                if ((intValue & 3) == 2 && (skippable = (ComposerImpl) composer).getSkipping()) {
                    skippable.skipToGroupEnd();
                } else {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    Context context = this.context;
                    boolean contextChanged = composerImpl.changedInstance(context);
                    String groupId = this.groupId;
                    // The group actions also depend on groupId, so a change in either the context
                    // or the id rebuilds the action; the non-short-circuit | makes both changed
                    // calls run on every pass, whatever the first returns.
                    boolean blackListChanged = contextChanged | composerImpl.changed(groupId);
                    Object blackListAction = composerImpl.rememberedValue();
                    Object empty = androidx.compose.runtime.i_2.a;
                    if (blackListChanged || blackListAction == empty) {
                        blackListAction = new GroupMemberNavAction(context, 3, groupId);
                        composerImpl.updateRememberedValue(blackListAction);
                    }
                    GroupMemberScreens.LabelTextButton("\u9ed1\u540d\u5355", (kotlin.jvm.functions.Function0) blackListAction, composerImpl, 6);
                    GroupMemberScreens.SpacerBar(composerImpl, 0);
                    // Repeats the same context-and-groupId check for the second button's slot, so
                    // each button keeps its own action.
                    boolean removedChanged = composerImpl.changedInstance(context) | composerImpl.changed(groupId);
                    Object removedAction = composerImpl.rememberedValue();
                    if (removedChanged || removedAction == empty) {
                        removedAction = new GroupMemberNavAction(context, 4, groupId);
                        composerImpl.updateRememberedValue(removedAction);
                    }
                    GroupMemberScreens.LabelTextButton("\u79fb\u51fa\u7fa4\u6210\u5458\u8bb0\u5f55", (kotlin.jvm.functions.Function0) removedAction, composerImpl, 6);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * The swapped argument order relative to the other constructor is what selects case 0 here.
     */
    public DeviceLockContent(String str, Context context) {
        this.caseIndex = 0;
        this.groupId = str;
        this.context = context;
    }
}

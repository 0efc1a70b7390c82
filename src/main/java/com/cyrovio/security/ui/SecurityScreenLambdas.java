/*
 * Function2 bodies that Compose calls to draw the security screens; kind picks the case, and
 * object holds the activity or context it needs. Cases 0 to 7 share one pattern: skip when the
 * caller reports no change and the composer may skip, otherwise remember a callback built from the
 * activity and pass it to a SecurityScreens or LockTimeComposables screen. Case 8 draws two
 * password rows from a context. Instances built from a composable lambda take the default branch,
 * which wraps that content.
 */
package com.cyrovio.security.ui;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;


import java.util.List;

import kotlin.jvm.functions.Function2;

import redpacket.ServiceFactory;

/**界面Lambda*/
public final class SecurityScreenLambdas implements Function2 {
    public final int kind;
    public final Object object;

    /**
     * kind must match the object's type: 0 to 7 expect the activity cast in that case and 8 a
     * Context, or the cast in invoke throws.
     */
    public SecurityScreenLambdas(Context context, int kind) {
        this.kind = kind;
        object = context;
    }

    /**
     * This constructor always stores kind 9, so invoke reaches its default branch and casts object
     * back to the lambda.
     */
    public SecurityScreenLambdas(androidx.compose.runtime.internal.ComposableLambda content, int kind) {
        this.kind = 9;
        object = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // rememberedValue is compared with the object in empty, and a match means a new value is
        // built and stored; fx is what every branch returns.
        Object empty = androidx.compose.runtime.i_2.a;
        kotlin.Unit fx = kotlin.r_2.a;
        switch (kind) {
            case 0: {
                BlackListComposeActivity activity = (BlackListComposeActivity)object;
                Composer composer = (Composer)p1;
                // If the low two bits of p2 equal 2 and the composer is skipping, the body is
                // skipped. For example, p2 = 2 skips, while p2 = 3 or 0 draws. Cases 1 to 8 open
                // with the same check.
                if ((((Integer)p2).intValue() & 3) == 2) {
                    Composer o = (Composer)composer;
                    if (o.getSkipping()) {
                        o.skipToGroupEnd();
                        return fx;
                    }
                }
                // The list is read on every run that is not skipped, so the screen gets the
                // activity's current blacklist.
                List list = (List)activity.blackList.getValue();
                Composer o = (Composer)composer;
                // The callback is rebuilt only when the activity instance differs from the one
                // seen last time or the slot matches empty. Otherwise the stored callback is
                // reused, so the screen gets the same object across recompositions.
                boolean changed = o.changedInstance(activity);
                Object n12 = o.rememberedValue();
                if (changed || n12 == empty) {
                    n12 = new BlackListComposeActivity$onCreate$1$1$1(activity);
                    o.updateRememberedValue(n12);
                }
                SecurityScreens.blacklistScreen(list, (kotlin.jvm.functions.Function0)n12, o, 0);
                return fx;
            }
            case 1: {//Chat password
                ChatPwdComposeActivity act = (ChatPwdComposeActivity)object;
                Composer compose = (Composer)p1;
                int i = (Integer)p2;
                if ((i & 3) == 2) {
                    Composer o1 = (Composer)compose;
                    if (o1.getSkipping()) {
                        o1.skipToGroupEnd();
                        return fx;
                    }
                }
                Composer o1 = (Composer)compose;
                // Same pattern as case 0 but with no list: the chat-password screen gets only the
                // callback, keyed on this activity.
                boolean changed = o1.changedInstance(act);
                Object n2 = o1.rememberedValue();
                if (changed || n2 == empty) {
                    n2 = new ChatPwdComposeActivity$onCreate$1$1$1(act);
                    o1.updateRememberedValue(n2);
                }
                SecurityScreens.chatPasswordScreen((kotlin.jvm.functions.Function0)n2, o1, 0);
                return fx;
            }
            case 2: {
                CheckLockScreenPwdComposeActivity checkActivity = (CheckLockScreenPwdComposeActivity)object;
                Composer compose = (Composer)p1;
                int i = (Integer)p2;
                if ((i & 3) == 2) {
                    Composer o2 = (Composer)compose;
                    if (o2.getSkipping()) {
                        o2.skipToGroupEnd();
                        return fx;
                    }
                }
                Composer o2 = (Composer)compose;
                // Keyed on the lock-check activity; its callback is the one passed to
                // loggedOutScreen.
                boolean changed = o2.changedInstance(checkActivity);
                Object n2 = o2.rememberedValue();
                if (changed || n2 == empty) {
                    n2 = new CheckLockScreenPwdComposeActivity$onCreate$2$1$1(checkActivity);
                    o2.updateRememberedValue(n2);
                }
                SecurityScreens.loggedOutScreen((kotlin.jvm.functions.Function0)n2, o2, 0);
                return fx;
            }
            case 3: {
                DestroyAccountComposeActivity destroyComposeActivity = (DestroyAccountComposeActivity)object;
                Composer composer = (Composer)p1;
                int i = (Integer)p2;
                if ((i & 3) == 2) {
                    Composer o2 = (Composer)composer;
                    if (o2.getSkipping()) {
                        o2.skipToGroupEnd();
                        return fx;
                    }
                }
                Composer o2 = (Composer)composer;
                // Keyed on the account-destroy activity; a different instance gets a fresh
                // callback for accountCancelScreen.
                boolean changed = o2.changedInstance(destroyComposeActivity);
                Object n3 = o2.rememberedValue();
                if (changed || n3 == empty) {
                    n3 = new DestroyAccountComposeActivity$onCreate$1$1$1(destroyComposeActivity);
                    o2.updateRememberedValue(n3);
                }
                SecurityScreens.accountCancelScreen((kotlin.jvm.functions.Function0)n3, o2, 0);
                return fx;
            }
            case 4: {
                DisconnectScreenSaverComposeActivity act3 = (DisconnectScreenSaverComposeActivity)object;
                Composer composer = (Composer)p1;
                int i = (Integer)p2;
                if ((i & 3) == 2) {
                    Composer screenSaverComposer = (Composer)composer;
                    if (screenSaverComposer.getSkipping()) {
                        screenSaverComposer.skipToGroupEnd();
                        return fx;
                    }
                }
                Composer screenSaverComposer = (Composer)composer;
                // Keyed on the screen-saver activity; the countdown screen gets the remembered
                // callback.
                boolean changed = screenSaverComposer.changedInstance(act3);
                Object n_ = screenSaverComposer.rememberedValue();
                if (changed || n_ == empty) {
                    n_ = new DisconnectScreenSaverComposeActivity$onCreate$2$1$1(act3);
                    screenSaverComposer.updateRememberedValue(n_);
                }
                SecurityScreens.screenSaverCountdownScreen((kotlin.jvm.functions.Function0)n_, screenSaverComposer, 0);
                return fx;
            }
            case 5: {//Destroy account code
                InputDestroyAccountCodeComposeActivity input = (InputDestroyAccountCodeComposeActivity)object;
                Composer composer = (Composer)p1;
                int i = (Integer)p2;
                if ((i & 3) == 2) {
                    Composer codeComposer = (Composer)composer;
                    if (codeComposer.getSkipping()) {
                        codeComposer.skipToGroupEnd();
                        return fx;
                    }
                }
                Composer codeComposer = (Composer)composer;
                // Keyed on the code-input activity; destroyAccountCodeScreen gets only this
                // callback.
                boolean changed = codeComposer.changedInstance(input);
                Object n_ = codeComposer.rememberedValue();
                if (changed || n_ == empty) {
                    n_ = new InputDestroyAccountCodeComposeActivity$onCreate$1$1$1(input);
                    codeComposer.updateRememberedValue(n_);
                }
                SecurityScreens.destroyAccountCodeScreen((kotlin.jvm.functions.Function0)n_, codeComposer, 0);
                return fx;
            }
            case 6: {
                LockScreenPwdComposeActivity lockScreenPwdComposeActivity = (LockScreenPwdComposeActivity)object;
                Composer composer = (Composer)p1;
                int i = (Integer)p2;
                if ((i & 3) == 2) {
                    Composer lockComposer = (Composer)composer;
                    if (lockComposer.getSkipping()) {
                        lockComposer.skipToGroupEnd();
                        return fx;
                    }
                }
                Composer lockComposer = (Composer)composer;
                // This case draws through LockTimeComposables rather than SecurityScreens, keyed
                // on the lock-password activity.
                boolean changed = lockComposer.changedInstance(lockScreenPwdComposeActivity);
                Object n_ = lockComposer.rememberedValue();
                if (changed || n_ == empty) {
                    n_ = new LockScreenPwdComposeActivity$onCreate$1$1$1(lockScreenPwdComposeActivity);
                    lockComposer.updateRememberedValue(n_);
                }
                LockTimeComposables.LockTimeSetting((kotlin.jvm.functions.Function0)n_, lockComposer, 0);
                return fx;
            }
            case 7: {
                SecurityPrivacyComposeActivity act2 = (SecurityPrivacyComposeActivity)object;
                Composer compose = (Composer)p1;
                if ((((Integer)p2).intValue() & 3) == 2) {
                    Composer privacyComposer = (Composer)compose;
                    if (privacyComposer.getSkipping()) {
                        privacyComposer.skipToGroupEnd();
                        return fx;
                    }
                }
                // resumeCount is read before the callback lookup and passed as the screen's first
                // argument, so a new count reaches the screen on the next run.
                int i = act2.resumeCount.getIntValue();
                Composer privacyComposer = (Composer)compose;
                boolean changed = privacyComposer.changedInstance(act2);
                Object n = privacyComposer.rememberedValue();
                if (changed || n == empty) {
                    n = new SecurityPrivacyComposeActivity$onCreate$1$1$1(act2);
                    privacyComposer.updateRememberedValue(n);
                }
                SecurityScreens.securitySettingsScreen(i, (kotlin.jvm.functions.Function0)n, privacyComposer, 0);
                return fx;
            }
            case 8: {
                Context context = (Context)object;
                Composer composer = (Composer)p1;
                if ((((Integer)p2).intValue() & 3) == 2) {
                    Composer o = (Composer)composer;
                    if (o.getSkipping()) {
                        o.skipToGroupEnd();
                        return fx;
                    }
                }
                Composer o = (Composer)composer;
                Object compose2 = o.rememberedValue();
                // No key here: the ServiceFactory is built once and then reused for as long as
                // this slot holds it.
                if (compose2 == empty) {
                    compose2 = new ServiceFactory(6);
                    o.updateRememberedValue(compose2);
                }
                // Draws the login-password row with the once-built action, then a divider, then
                // the chat-password row.
                SecurityScreens.labeledRow(390, 2, o, "登录密码", null, (kotlin.jvm.functions.Function0)compose2);
                SecurityScreens.horizontalDivider(o, 0);
                // Each rememberedValue call reads the next slot, so these two lookups must stay in
                // this order. Only the second action depends on context and is rebuilt when the
                // context instance changes.
                boolean changed = o.changedInstance(context);
                Object n_ = o.rememberedValue();
                if (changed || n_ == empty) {
                    n_ = new SecurityNavAction(context, 6);
                    o.updateRememberedValue(n_);
                }
                SecurityScreens.labeledRow(6, 2, o, "聊天密码", null, (kotlin.jvm.functions.Function0)n_);
                return fx;
            }
            // Reached by kind 9 and by any kind above 8, with no skip check. object must be a
            // ComposableLambda here, so a Context-built instance with such a kind fails the cast.
            default: {
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda)object;
                Composer compose = (Composer)p1;
                SecurityScreens.wrappedContent((kotlin.jvm.functions.Function2) content, compose, androidx.compose.runtime.c_2.b0(7));
                return fx;
            }
        }
    }
}

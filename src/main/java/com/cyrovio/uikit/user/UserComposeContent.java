/*
 * Provides the Compose content for several user screens, chosen by kind. Kinds 0 to 2 read a
 * MyHeadPortraitComposeActivity, MyInfoComposeActivity or UserQrComposeActivity held in owner and
 * call the matching screen with remembered callbacks built from that activity. Kind 3 passes a
 * ComposableLambda to UserScreensKt.showContentBox, and any other kind calls showMyQrScreen with
 * owner as a ready Function0. invoke casts owner without checks, so the kind must match the
 * owner's type or a ClassCastException follows.
 */
package com.cyrovio.uikit.user;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;


import com.cyrovio.base.base.L8ComposeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UserComposeContent implements Function2 {
    /**
     * Selects the branch in invoke and so the type owner must have: the activity constructor fits
     * kinds 0 to 2, and the function constructor fits kind 3 and above.
     */
    public final int kind;
    public final Object owner;

    public UserComposeContent(L8ComposeActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    public UserComposeContent(kotlin.Function function, int unused, int kind) {
        this.kind = kind;
        this.owner = function;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                MyHeadPortraitComposeActivity act = (MyHeadPortraitComposeActivity) owner;
                Composer composer = (Composer) arg1;
                int flags = (Integer) arg2;
                int headStability = MyHeadPortraitComposeActivity.stability;
                // The body is skipped only when the low two bits of flags are 2 and the composer
                // reports skipping; any other flags run the screen call.
                if ((flags & 3) != 2 || !((Composer) composer).getSkipping()) {
                    // Reading textState and intState during composition ties this content to them,
                    // so a change to either recomposes the avatar screen.
                    String value = (String) act.textState.getValue();
                    int tint = act.intState.getIntValue();
                    Object empty = androidx.compose.runtime.i_2.a;
                    boolean changedAct = ((Composer) composer).changedInstance(act);
                    Object cached = ((Composer) composer).rememberedValue();
                    // Remembered slots are read in call order, so the two remember steps must keep
                    // this order. Each one is rebuilt when the activity instance changed or when
                    // its slot still holds i_2.a.
                    if (changedAct || cached == empty) {
                        cached = new MyHeadPortraitComposeActivity$onCreate$2$1$1(act);
                        ((Composer) composer).updateRememberedValue(cached);
                    }
                    Function0 camera = (Function0) (kotlin.reflect.KFunction) cached;
                    boolean changedAct2 = ((Composer) composer).changedInstance(act);
                    Object cached2 = ((Composer) composer).rememberedValue();
                    if (changedAct2 || cached2 == empty) {
                        cached2 = new MyHeadPortraitComposeActivity$onCreate$2$2$1(act);
                        ((Composer) composer).updateRememberedValue(cached2);
                    }
                    Function0 gallery = (Function0) (kotlin.reflect.KFunction) cached2;
                    UserScreensKt.showAvatarScreen(value, tint, camera, gallery, (Composer) composer, 0);
                    return kotlin.r_2.a;
                }
                ((Composer) composer).skipToGroupEnd();
                return kotlin.r_2.a;
            case 1:
                MyInfoComposeActivity act2 = (MyInfoComposeActivity) owner;
                Composer composer2 = (Composer) arg1;
                int flags2 = (Integer) arg2;
                int infoStability = MyInfoComposeActivity.stability;
                if ((flags2 & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    int tint = act2.intState.getIntValue();
                    Object empty = androidx.compose.runtime.i_2.a;
                    boolean changedAct = ((Composer) composer2).changedInstance(act2);
                    Object cached = ((Composer) composer2).rememberedValue();
                    // The callback built from $onCreate$1$1$1 is reused across recompositions
                    // unless the activity instance changed.
                    if (changedAct || cached == empty) {
                        cached = new MyInfoComposeActivity$onCreate$1$1$1(act2);
                        ((Composer) composer2).updateRememberedValue(cached);
                    }
                    UserInfoComposables.MyInfoScreen(tint, (Function0) (kotlin.reflect.KFunction) cached, (Composer) composer2, 0);
                    return kotlin.r_2.a;
                }
                ((Composer) composer2).skipToGroupEnd();
                return kotlin.r_2.a;
            case 2:
                UserQrComposeActivity act3 = (UserQrComposeActivity) owner;
                Composer composer3 = (Composer) arg1;
                int flags3 = (Integer) arg2;
                int qrStability = UserQrComposeActivity.stability;
                if ((flags3 & 3) != 2 || !((Composer) composer3).getSkipping()) {
                    Object empty = androidx.compose.runtime.i_2.a;
                    boolean changedAct = ((Composer) composer3).changedInstance(act3);
                    Object cached = ((Composer) composer3).rememberedValue();
                    if (changedAct || cached == empty) {
                        cached = new UserQrComposeActivity$onCreate$1$1$1(act3);
                        ((Composer) composer3).updateRememberedValue(cached);
                    }
                    UserScreensKt.showMyQrScreen((Function0) (kotlin.reflect.KFunction) cached, (Composer) composer3, 0);
                    return kotlin.r_2.a;
                }
                ((Composer) composer3).skipToGroupEnd();
                return kotlin.r_2.a;
            case 3:
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) owner;
                Composer composer4 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // Kinds 3 and above have no skip check and always call their screen. They pass
                // c_2.b0 of a constant rather than the incoming flags, which are only cast and
                // dereferenced.
                UserScreensKt.showContentBox((kotlin.jvm.functions.Function2) content, composer4, androidx.compose.runtime.c_2.b0(7));
                return kotlin.r_2.a;
            default:
                Function0 onClose = (Function0) owner;
                Composer composer5 = (Composer) arg1;
                ((Integer) arg2).getClass();
                // owner must be a Function0 here; it is handed to showMyQrScreen as it is.
                UserScreensKt.showMyQrScreen(onClose, composer5, androidx.compose.runtime.c_2.b0(1));
                return kotlin.r_2.a;
        }
    }
}

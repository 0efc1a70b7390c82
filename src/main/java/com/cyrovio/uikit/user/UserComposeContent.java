package com.cyrovio.uikit.user;

import androidx.compose.runtime.j_2;
import androidx.compose.runtime.o_2;
import androidx.compose.runtime.t0_2;

import com.cyrovio.base.base.L8ComposeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * One composable body per kind. 0 shows the avatar screen, 1 the info screen, 2 the QR screen, 3 a
 * content box, and any other kind the QR screen with owner as the close action. owner must have
 * the type that its kind expects, or the cast throws ClassCastException.
 */
public final class UserComposeContent implements Function2 {
    public final int kind;
    public final Object owner;

    public UserComposeContent(L8ComposeActivity activity, int kind) {
        this.kind = kind;
        this.owner = activity;
    }

    /**
     * The middle int is ignored.
     */
    public UserComposeContent(kotlin.a_2 function, int unused, int kind) {
        this.kind = kind;
        this.owner = function;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (kind) {
            case 0:
                MyHeadPortraitComposeActivity act = (MyHeadPortraitComposeActivity) owner;
                j_2 composer = (j_2) arg1;
                int flags = (Integer) arg2;
                int headStability = MyHeadPortraitComposeActivity.stability;
                // The body is skipped through R() only when the low two bits of flags equal 2 and
                // D() returns true. In every other case the screen is emitted.
                if ((flags & 3) != 2 || !((o_2) composer).D()) {
                    String value = (String) act.textState.getValue();
                    int tint = act.intState.getIntValue();
                    t0_2 empty = androidx.compose.runtime.i_2.a;
                    boolean changedAct = ((o_2) composer).i(act);
                    Object cached = ((o_2) composer).N();
                    // A new lambda is built only when i(act) is true or N() returns the empty
                    // marker. Otherwise the earlier instance from N() is reused.
                    if (changedAct || cached == empty) {
                        cached = new MyHeadPortraitComposeActivity$onCreate$2$1$1(act);
                        ((o_2) composer).h0(cached);
                    }
                    Function0 camera = (Function0) (kotlin.reflect.g_2) cached;
                    // The gallery lambda follows the same rebuild rule as the camera lambda.
                    boolean changedAct2 = ((o_2) composer).i(act);
                    Object cached2 = ((o_2) composer).N();
                    if (changedAct2 || cached2 == empty) {
                        cached2 = new MyHeadPortraitComposeActivity$onCreate$2$2$1(act);
                        ((o_2) composer).h0(cached2);
                    }
                    Function0 gallery = (Function0) (kotlin.reflect.g_2) cached2;
                    UserScreensKt.showAvatarScreen(value, tint, camera, gallery, (o_2) composer, 0);
                    return kotlin.r_2.a;
                }
                ((o_2) composer).R();
                return kotlin.r_2.a;
            case 1:
                MyInfoComposeActivity act2 = (MyInfoComposeActivity) owner;
                j_2 composer2 = (j_2) arg1;
                int flags2 = (Integer) arg2;
                int infoStability = MyInfoComposeActivity.stability;
                if ((flags2 & 3) != 2 || !((o_2) composer2).D()) {
                    int tint = act2.intState.getIntValue();
                    t0_2 empty = androidx.compose.runtime.i_2.a;
                    boolean changedAct = ((o_2) composer2).i(act2);
                    Object cached = ((o_2) composer2).N();
                    if (changedAct || cached == empty) {
                        cached = new MyInfoComposeActivity$onCreate$1$1$1(act2);
                        ((o_2) composer2).h0(cached);
                    }
                    UserInfoComposables.MyInfoScreen(tint, (Function0) (kotlin.reflect.g_2) cached, (o_2) composer2, 0);
                    return kotlin.r_2.a;
                }
                ((o_2) composer2).R();
                return kotlin.r_2.a;
            case 2:
                UserQrComposeActivity act3 = (UserQrComposeActivity) owner;
                j_2 composer3 = (j_2) arg1;
                int flags3 = (Integer) arg2;
                int qrStability = UserQrComposeActivity.stability;
                if ((flags3 & 3) != 2 || !((o_2) composer3).D()) {
                    t0_2 empty = androidx.compose.runtime.i_2.a;
                    boolean changedAct = ((o_2) composer3).i(act3);
                    Object cached = ((o_2) composer3).N();
                    if (changedAct || cached == empty) {
                        cached = new UserQrComposeActivity$onCreate$1$1$1(act3);
                        ((o_2) composer3).h0(cached);
                    }
                    UserScreensKt.showMyQrScreen((Function0) (kotlin.reflect.g_2) cached, (o_2) composer3, 0);
                    return kotlin.r_2.a;
                }
                ((o_2) composer3).R();
                return kotlin.r_2.a;
            case 3:
                androidx.compose.runtime.internal.a_2 content = (androidx.compose.runtime.internal.a_2) owner;
                j_2 composer4 = (j_2) arg1;
                ((Integer) arg2).getClass();
                UserScreensKt.showContentBox(content, composer4, androidx.compose.runtime.c_2.b0(7));
                return kotlin.r_2.a;
            // Every kind above 3 lands here and treats owner as the close action.
            default:
                Function0 onClose = (Function0) owner;
                j_2 composer5 = (j_2) arg1;
                ((Integer) arg2).getClass();
                UserScreensKt.showMyQrScreen(onClose, composer5, androidx.compose.runtime.c_2.b0(1));
                return kotlin.r_2.a;
        }
    }
}

/*
 * Renders the member search screen from a Composer and an int. It either skips the group, or reads
 * the activity's loading flag, message list, fromUid, name and avatar key and passes them, with
 * three callbacks, to MemberSearchItemsKt.SearchWithMemberContent. Each callback is remembered in
 * the composition and rebuilt only when the activity instance changes or the stored value is the
 * i_2.a marker, so recompositions reuse the same objects. The three remember steps must run in the
 * same order every time, because each rememberedValue call reads the next slot in turn.
 */
package com.cyrovio.uikit.chat.search.member;

import androidx.compose.runtime.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;


import java.util.List;

import kotlin.r_2;
import kotlin.reflect.KFunction;

import kotlin.jvm.functions.Function1;

public final class MemberSearchLambda implements kotlin.jvm.functions.Function2 {
    public final SearchWithMemberComposeActivity activity;

    public MemberSearchLambda(SearchWithMemberComposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composer, Object value) {
        Composer composerObj = (Composer) composer;
        int v = (int) value;

        // When the low two bits of v equal 2 and the composer reports skipping, the body is
        // skipped and nothing is read from the activity.
        if ((v & 3) == 2 && ((Composer) composerObj).getSkipping()) {
            int stable = SearchWithMemberComposeActivity.INITIAL_VALUE;
            ((Composer) composerObj).skipToGroupEnd();
        } else {
            SearchWithMemberComposeActivity activity = this.activity;

            // loadingState must hold a Boolean; a null there throws NullPointerException on
            // unboxing, and messages must hold a List.
            boolean loading = (boolean) activity.loadingState.getValue();
            List messages = (List) activity.messages.getValue();
            String fromUid = activity.fromUid;
            String name = activity.name;
            String avatar = activity.avatarKey;

            // i_2.a is the marker each remembered value is compared with; a match means the
            // callback is built and stored.
            Object empty = i_2.a;

            Composer composerImpl = (Composer) composerObj;

            // Callback 1
            boolean b = ((Composer) composerObj).changedInstance(activity);
            Object cb1 = composerImpl.rememberedValue();
            // Example: on the first composition cb1 equals the marker, so a new reference is
            // stored; later passes with the same activity get that stored reference back.
            if (b || cb1 == empty) {
                cb1 = new SearchWithMemberComposeActivity$onCreate$1$1$1(activity);
                composerImpl.updateRememberedValue(cb1);
            }
            // The stored object must be both a KFunction and a Function1, or the casts throw
            // ClassCastException.
            Function1 callback1 = (Function1) ((kotlin.reflect.KFunction) cb1);

            // Callback 2
            b = ((Composer) composerObj).changedInstance(activity);
            Object cb2 = composerImpl.rememberedValue();
            if (b || cb2 == empty) {
                // Kind 1 makes MemberSearchAction call loadMessages(false) on the activity when
                // invoked.
                cb2 = new MemberSearchAction(activity, 1);
                composerImpl.updateRememberedValue(cb2);
            }
            kotlin.jvm.functions.Function0 callback2 = (kotlin.jvm.functions.Function0) cb2;

            // Callback 3
            b = ((Composer) composerObj).changedInstance(activity);
            Object cb3 = composerImpl.rememberedValue();
            if (b || cb3 == empty) {
                cb3 = new SearchWithMemberComposeActivity$onCreate$1$3$1(activity);
                composerImpl.updateRememberedValue(cb3);
            }
            // Only the first callback takes an argument; the other two are zero-argument actions.
            kotlin.jvm.functions.Function0 callback3 = (kotlin.jvm.functions.Function0) ((kotlin.reflect.KFunction) cb3);

            // Gọi composable
            MemberSearchItemsKt.SearchWithMemberContent(
                    loading,
                    messages,
                    fromUid,
                    name,
                    avatar,
                    callback1,
                    callback2,
                    callback3,
                    (Composer) composerObj,
                    0);
        }

        return r_2.a;
    }



}

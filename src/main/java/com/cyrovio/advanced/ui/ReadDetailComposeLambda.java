/*
 * Wraps four composable calls as two-argument functions that Compose invokes with a Composer and
 * boxed change flags; kind chooses which captured objects are cast and passed on. Kinds 0 and 1
 * follow Compose's skip rule and remember or build their callbacks inside the current composition.
 * Kind 2 and the default forward directly with a fixed changed value. Kinds 0 and 2 both render
 * ChatBgPreview: kind 0 builds its callback from the captured activity, while kind 2 receives it
 * ready-made.
 */
package com.cyrovio.advanced.ui;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import com.cyrovio.advanced.entity.MsgReadDetailEntity;

import app.theme.ThemeColors;

/**
 * Compose content lambdas; {@code kind} selects the content that {@link #invoke} emits.
 */
public final class ReadDetailComposeLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReadDetailComposeLambda(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerObject, Object flags) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (kind) {
            case 0: {
                PreviewChatBgParams previewChatBgParams = (PreviewChatBgParams) this.first;
                PreviewChatBgComposeActivity previewChatBgComposeActivity = (PreviewChatBgComposeActivity) this.second;
                Composer composer = (Composer) composerObject;
                int changed = ((Integer) flags).intValue();
                int initialMode = PreviewChatBgComposeActivity.initialMode;
                // Low two bits equal to 2 mean the parameters are unchanged. Only then, and only
                // if the composer also reports skipping, is the group skipped at the end of the
                // branch; any other value, such as 0 or 1, always renders.
                if ((changed & 3) != 2 || !((Composer) composer).getSkipping()) {
                    Composer composerImpl = (Composer) composer;
                    boolean activityChanged = composerImpl.changedInstance(previewChatBgComposeActivity);
                    Object callback = composerImpl.rememberedValue();
                    // The callback wrapping the activity is rebuilt when a different activity
                    // instance arrives or when nothing has been remembered yet, i_2.a being the
                    // empty marker. Otherwise the callback from the last composition is reused.
                    if (activityChanged || callback == androidx.compose.runtime.i_2.a) {
                        callback = new PreviewChatBgComposeActivity$onCreate$1$1$1(previewChatBgComposeActivity);
                        composerImpl.updateRememberedValue(callback);
                    }
                    // The stored object is cast to KFunction and then to kotlin.jvm.functions.Function0, so whatever h0
                    // stored must implement both.
                    ChatUiScreensKt.ChatBgPreview(previewChatBgParams, (kotlin.jvm.functions.Function0) (kotlin.reflect.KFunction) callback, composerImpl, 0);
                    return unit;
                }
                ((Composer) composer).skipToGroupEnd();
                return unit;
            }
            case 1: {
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.first;
                ThemeColors colors = (ThemeColors) this.second;
                Composer composer = (Composer) composerObject;
                if ((((Integer) flags).intValue() & 3) == 2 && ((Composer) composer).getSkipping()) {
                    ((Composer) composer).skipToGroupEnd();
                    return unit;
                }
                // Besides onClick, the call receives a composable lambda, made by g_2.b under key
                // 390357472, that wraps CircleLetterUpdater with the captured colors.
                androidx.compose.material3.e_2.m(onClick, null, false, null, null, null, null, null, null, androidx.compose.runtime.internal.g_2.b(390357472, new CircleLetterUpdater(colors), composer), composer, 805306368, 510);
                return unit;
            }
            case 2: {
                PreviewChatBgParams previewChatBgParams = (PreviewChatBgParams) this.first;
                kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                ChatUiScreensKt.ChatBgPreview(previewChatBgParams, callback, composer, c_2.b0(1));
                return unit;
            }
            // Any kind other than 0, 1 or 2 renders a read-member row, so first must be a
            // MsgReadDetailEntity.
            default: {
                MsgReadDetailEntity msgReadDetailEntity = (MsgReadDetailEntity) this.first;
                kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) this.second;
                Composer composer = (Composer) composerObject;
                ((Integer) flags).intValue();
                ChatUiScreensKt.ReadMemberItem(msgReadDetailEntity, onClick, composer, c_2.b0(1));
                return unit;
            }
        }
    }

    /**
     * This constructor behaves like the other one but restricts second to kotlin.jvm.functions.Function0, which kinds 1, 2
     * and the default branch cast it to.
     */
    public ReadDetailComposeLambda(Object first, kotlin.jvm.functions.Function0 second, int marker, int kind) {
        // marker is ignored; only kind, first and second are stored.
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}

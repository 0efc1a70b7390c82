/*
 * Composable content lambda that, when $showBlacklistConfirm is true, emits the component from
 * e_2.m driven by a remembered BlacklistAction, and otherwise emits an empty group. The action is
 * cached in the composer's slot table and is rebuilt only when $targetBlocked, $channelId or
 * $onConfirmed change, so recompositions with the same inputs reuse one instance.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.i_2;

import com.cyrovio.advanced.ui.SearchActionCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.theme.ThemeColors;

public final class BlacklistConfirmContent implements Function2 {
    public final boolean $showBlacklistConfirm;
    public final boolean $targetBlocked;
    public final String $channelId;
    public final Function0 $onConfirmed;
    public final MutableState $targetBlocked$delegate;
    public final ThemeColors $c;

    public BlacklistConfirmContent(boolean $showBlacklistConfirm, boolean $targetBlocked, String $channelId, Function0 $onConfirmed, MutableState $targetBlocked$delegate, ThemeColors $c) {
        this.$showBlacklistConfirm = $showBlacklistConfirm;
        this.$targetBlocked = $targetBlocked;
        this.$channelId = $channelId;
        this.$onConfirmed = $onConfirmed;
        this.$targetBlocked$delegate = $targetBlocked$delegate;
        this.$c = $c;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        // When the low two bits of the changed flags equal 2 and the composer is skipping, the
        // whole body is skipped; for example, flags 2 skip while flags 0 run.
        if ((((Integer) p1).intValue() & 3) != 2 || !((ComposerImpl) $composer).getSkipping()) {
            ComposerImpl composerImpl = (ComposerImpl) $composer;
            if (this.$showBlacklistConfirm) {
                composerImpl.startReplaceGroup(-1535416236);
                // The non-short-circuit | makes every changed call run, so each input is recorded
                // in the slot table even when an earlier one has already changed.
                boolean invalid = composerImpl.changed(this.$targetBlocked) | composerImpl.changed(this.$channelId) | composerImpl.changed(this.$onConfirmed);
                Object it$iv$iv = composerImpl.rememberedValue();
                if (invalid || it$iv$iv == i_2.a) {
                    // The four-argument constructor with the String second sets kind 0 of
                    // BlacklistAction.
                    it$iv$iv = new BlacklistAction(this.$targetBlocked, this.$channelId, this.$targetBlocked$delegate, this.$onConfirmed);
                    composerImpl.updateRememberedValue(it$iv$iv);
                }
                androidx.compose.material3.e_2.m((Function0) it$iv$iv, null, this.$targetBlocked, null, null, null, null, null, null,
                        androidx.compose.runtime.internal.g_2.b(-607334929, new SearchActionCallback(this.$targetBlocked, this.$c, 1), composerImpl),
                        composerImpl, 805306368, 506);
                composerImpl.endReplaceGroup();
            } else {
                // An empty group under its own key keeps this branch's group structure distinct
                // from the shown branch.
                composerImpl.startReplaceGroup(-1538879029);
                composerImpl.endReplaceGroup();
            }
        } else {
            ((ComposerImpl) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a single InfoRow from a title and subtitle as a composable lambda, in one of two modes
 * picked by the constructor. The two-argument constructor gives id 1, which may skip and otherwise
 * calls InfoRow with flags 0. The three-argument constructor gives id 0, which always calls
 * InfoRow with recomputed flags.
 */
package com.cyrovio.uikit.user;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UserPairComposable implements Function2 {
    public final int $id;
    public final String title;
    public final String subtitle;

    public UserPairComposable(String title, String subtitle) {
        this.$id = 1;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * The int argument is ignored; this constructor always selects branch 0.
     */
    public UserPairComposable(String title, String subtitle, int i) {
        this.$id = 0;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        Integer intValue = (Integer) object2;
        int $tag = this.$id;
        switch ($tag) {
            case 0: {
                // Restart the row with updated change flags
                int changed = c_2.b0(1);
                UserDetailUi.InfoRow(title, this.subtitle, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composerImpl;
                // Skip when nothing changed and the composer allows skipping
                if ((intValue.intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    UserDetailUi.InfoRow(title, this.subtitle, composer, 0);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

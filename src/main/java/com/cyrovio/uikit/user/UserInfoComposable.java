/*
 * Renders pieces of the user detail screen as composable lambdas. Each instance keeps a tag0
 * string and an id, and invoke(composer, changed) picks a branch by that id. Ids 0, 1 and 9 skip
 * their body when the changed flags allow it and the composer is skipping. Id 2 and the default
 * branch call UserProfileHeader or UserProfileContent with recomputed flags and never skip. Every
 * branch returns Unit.
 */
package com.cyrovio.uikit.user;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import actions.IndexedAction;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class UserInfoComposable implements Function2 {
    public final int $id;
    public final String tag0;
    public final app.theme.ThemeColors colors;
    public final String name;
    /**
     * colors, name and qrFilePath are set only by the five-argument constructor and stay null
     * otherwise; only branch 9 reads them.
     */
    public final androidx.compose.runtime.MutableState qrFilePath;

    public UserInfoComposable(String str, int i) {
        this.$id = i;
        this.tag0 = str;
        this.colors = null;
        this.name = null;
        this.qrFilePath = null;
    }

    /**
     * Id 9: the my-QR card of the user with short number str and name name, its image read from
     * the path in qrFilePath.
     */
    public UserInfoComposable(app.theme.ThemeColors colors, String str, String name, androidx.compose.runtime.MutableState qrFilePath, int i) {
        this.$id = i;
        this.tag0 = str;
        this.colors = colors;
        this.name = name;
        this.qrFilePath = qrFilePath;
    }

    /**
     * Only i1 selects the branch; i is not stored anywhere.
     */
    public UserInfoComposable(String str, int i, int i1) {
        this.$id = i1;
        this.tag0 = str;
        this.colors = null;
        this.name = null;
        this.qrFilePath = null;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        Integer intValue = (Integer) object2;
        int $tag$2 = this.$id;
        switch ($tag$2) {
            case 0: {
                Composer composerImpl;
                // Skip when nothing changed and the composer allows skipping
                if ((intValue.intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    String str = this.tag0;
                    UserDetailUi.UserProfileHeader(str, composer, 6);
                    UserDetailUi.UserProfileContent(str, composer, 0);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerImpl;
                if ((intValue.intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    Composer composer2 = (Composer) composer;
                    Object remembered = composer2.rememberedValue();
                    // The IndexedAction is built on the first composition and then reused from the
                    // remembered slot, so the row receives the same Function0 instance on every
                    // recomposition.
                    if (remembered == i_2.a) {
                        remembered = new IndexedAction(22);
                        composer2.updateRememberedValue(remembered);
                    }
                    Function0 action = (Function0) remembered;
                    // tag0 is shown as the value of the row labelled 来源.
                    UserDetailUi.ItemRow(390, 0, composer2, "来源", this.tag0, action);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // Restart the header with updated change flags
                int changed = c_2.b0(7);
                UserDetailUi.UserProfileHeader(this.tag0, composer, changed);
                break;
            }
            case 9: {
                if ((intValue.intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    UserDetailUi.QrCard(this.colors, this.tag0, this.name, this.qrFilePath, composer);
                }
                return Unit.INSTANCE;
            }
            // Any id other than 0, 1, 2 and 9 lands here, for example ids 3 to 8.
            default: {
                // Restart the content with updated change flags
                int changed = c_2.b0(1);
                UserDetailUi.UserProfileContent(this.tag0, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

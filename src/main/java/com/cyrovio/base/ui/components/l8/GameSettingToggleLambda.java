/*
 * Turns a Boolean callback into a settings update. invoke copies the stored L8GameRoomSettings
 * with one field replaced by the new value and hands the copy to onChange.
 */
package com.cyrovio.base.ui.components.l8;

import kotlin.Unit;

public final class GameSettingToggleLambda implements kotlin.jvm.functions.Function1 {
    // Selects which setting is toggled.
    public final int kind;
    public final kotlin.jvm.functions.Function1 onChange;
    public final L8GameRoomSettings settings;

    public GameSettingToggleLambda(kotlin.jvm.functions.Function1 onChange, L8GameRoomSettings gameRoomSettings, int i) {
        this.kind = i;
        this.onChange = onChange;
        this.settings = gameRoomSettings;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.jvm.functions.Function1 function1 = this.onChange;
        L8GameRoomSettings gameRoomSettings = this.settings;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        // Each mask clears only the bit of the field being set, so copy$default takes that field
        // from the argument and the rest from settings. Kind 0 uses 30 (binary 11110), clearing
        // bit 1 for muteHost. Kinds 1, 2, 3 and all other values clear bits 2, 4, 8 and 16, for
        // hideBullet, disableEffects, simpleMode and showRoadmap.
        switch (this.kind) {
            case 0:
                function1.invoke(L8GameRoomSettings.copy$default(gameRoomSettings, booleanValue, false, false, false, false, 30));
                break;
            case 1:
                function1.invoke(L8GameRoomSettings.copy$default(gameRoomSettings, false, booleanValue, false, false, false, 29));
                break;
            case 2:
                function1.invoke(L8GameRoomSettings.copy$default(gameRoomSettings, false, false, booleanValue, false, false, 27));
                break;
            case 3:
                function1.invoke(L8GameRoomSettings.copy$default(gameRoomSettings, false, false, false, booleanValue, false, 23));
                break;
            default:
                function1.invoke(L8GameRoomSettings.copy$default(gameRoomSettings, false, false, false, false, booleanValue, 15));
                break;
        }
        return Unit.INSTANCE;
    }
}

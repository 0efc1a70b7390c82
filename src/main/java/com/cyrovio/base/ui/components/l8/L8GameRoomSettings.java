/*
 * Holds five on/off game room preferences as an immutable value. Changes are made by copying
 * through copy$default, which picks each field from the source object or from an argument
 * according to a bit mask. equals and hashCode compare all five fields, so copies with the same
 * values are interchangeable.
 */
package com.cyrovio.base.ui.components.l8;

import util.StringBuilders;

public final class L8GameRoomSettings {
    public final boolean muteHost;
    public final boolean hideBullet;
    public final boolean disableEffects;
    public final boolean simpleMode;
    public final boolean showRoadmap;

    public L8GameRoomSettings(boolean muteHost, boolean hideBullet, boolean disableEffects, boolean simpleMode, boolean showRoadmap) {
        this.muteHost = muteHost;
        this.hideBullet = hideBullet;
        this.disableEffects = disableEffects;
        this.simpleMode = simpleMode;
        this.showRoadmap = showRoadmap;
    }

    /**
     * Copies the settings; every value whose bit is set in mask is taken from settings instead of the argument.
     */
    public static L8GameRoomSettings copy$default(L8GameRoomSettings settings, boolean muteHost, boolean hideBullet, boolean disableEffects, boolean simpleMode, boolean showRoadmap, int mask) {
        // Bit 1 is muteHost, 2 hideBullet, 4 disableEffects, 8 simpleMode and 16 showRoadmap. With
        // mask 27 (binary 11011), only bit 4 is clear, so disableEffects comes from the argument
        // and the other four come from settings. A null settings throws NullPointerException as
        // soon as one of these bits is set.
        boolean newMuteHost = (mask & 1) != 0 ? settings.muteHost : muteHost;
        boolean newHideBullet = (mask & 2) != 0 ? settings.hideBullet : hideBullet;
        boolean newDisableEffects = (mask & 4) != 0 ? settings.disableEffects : disableEffects;
        boolean newSimpleMode = (mask & 8) != 0 ? settings.simpleMode : simpleMode;
        boolean newShowRoadmap = (mask & 0x10) != 0 ? settings.showRoadmap : showRoadmap;
        return new L8GameRoomSettings(newMuteHost, newHideBullet, newDisableEffects, newSimpleMode, newShowRoadmap);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof L8GameRoomSettings)) {
            return false;
        }
        L8GameRoomSettings other = (L8GameRoomSettings) o;
        if (muteHost != other.muteHost) {
            return false;
        }
        if (hideBullet != other.hideBullet) {
            return false;
        }
        if (disableEffects != other.disableEffects) {
            return false;
        }
        if (simpleMode != other.simpleMode) {
            return false;
        }
        return showRoadmap == other.showRoadmap;
    }

    @Override
    public final int hashCode() {
        // Each Boolean contributes 1231 for true or 1237 for false, the values Boolean.hashCode
        // uses, folded left to right with multiplier 31, so objects equal under equals give equal
        // hashes.
        return ((((muteHost ? 1231 : 1237) * 31 + (hideBullet ? 1231 : 1237)) * 31 + (disableEffects ? 1231 : 1237)) * 31
                + (simpleMode ? 1231 : 1237)) * 31 + (showRoadmap ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("L8GameRoomSettings(muteHost=").append(muteHost)
                .append(", hideBullet=").append(hideBullet).append(", disableEffects=").append(disableEffects)
                .append(", simpleMode=").append(simpleMode).append(", showRoadmap="), showRoadmap, ")");
    }
}

/*
 * Immutable value holding a viewer's id, name, VIP flag and avatar color, with equality, hashing
 * and text output over all four fields.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.camera.core.impl.a2_2;
import androidx.compose.ui.graphics.z;
import kotlin.m_2;
import app.task.MapUtils;

public final class L8ViewerItem {
    public final String viewerId;
    public final String viewerName;
    public final boolean vip;
    public final long avatarColor;

    public L8ViewerItem(String id, String name, boolean isVip, long avatarColor) {
        this.viewerId = id;
        this.viewerName = name;
        this.vip = isVip;
        this.avatarColor = avatarColor;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof L8ViewerItem)) {
                return false;
            }
            L8ViewerItem l8ViewerItem = (L8ViewerItem) obj;
            // Strings are compared with equals and the flag with !=, while the color goes through
            // z.c.
            if (!this.viewerId.equals(l8ViewerItem.viewerId) || !this.viewerName.equals(l8ViewerItem.viewerName) || this.vip != l8ViewerItem.vip || !z.c(this.avatarColor, l8ViewerItem.avatarColor)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // The id hash is multiplied by 31 and combined with the name by a2_2.m. The VIP term is
        // added and the sum multiplied by 31, then m_2.a of the color is added.
        int combine = a2_2.m(this.viewerId.hashCode() * 31, 31, this.viewerName);
        // 1231 and 1237 are the hash codes Java's Boolean uses for true and false.
        int i = this.vip ? 1231 : 1237;
        return m_2.a(this.avatarColor) + ((combine + i) * 31);
    }

    public final String toString() {
        String colorText = z.i(this.avatarColor);
        // The output uses the labels id, name and isVip rather than the field names, for example
        // L8ViewerItem(id=7, name=a, isVip=true, avatarColor=...).
        StringBuilder builder = MapUtils.builderOf("L8ViewerItem(id=", this.viewerId, ", name=", this.viewerName, ", isVip=");
        builder.append(this.vip);
        builder.append(", avatarColor=");
        builder.append(colorText);
        builder.append(")");
        return builder.toString();
    }
}

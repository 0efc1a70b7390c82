/*
 * Value-style ConversationAction that carries one count; equality and hash depend only on that
 * count.
 */
package com.cyrovio.uikit.fragment;

import app.task.MapUtils;

public final class FooterItem implements ConversationAction {
    public final int count;

    public FooterItem(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or any object that is not a FooterItem compares unequal.
        if (!(obj instanceof FooterItem)) {
            return false;
        }
        return this.count == ((FooterItem) obj).count;
    }

    @Override
    public final int hashCode() {
        // The hash is the count itself, which keeps it consistent with equals comparing only
        // count.
        return this.count;
    }

    @Override
    public final String toString() {
        return MapUtils.format(this.count, "Footer(count=", ")");
    }
}

/*
 * Stateless marker body: all ForwardBody instances are equal and share one constant hash code, so
 * any of them serves as the same key or comparison value.
 */
package com.cyrovio.uikit.chat;

public final class ForwardBody implements MessageBody {
    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof ForwardBody;
    }
    @Override
    public final int hashCode() { return 1001463812; }
    @Override
    public final String toString() { return "ForwardBody(title=聊天记录)"; }
}

/*
 * Stateless ConversationAction that is exposed as a shared singleton through INSTANCE.
 */
package com.cyrovio.uikit.fragment;

// ─── 对话项类型定义 ──────────────────────────────────────────────────────────

public final class DividerItem implements ConversationAction {
    public static final DividerItem INSTANCE = new DividerItem();
}

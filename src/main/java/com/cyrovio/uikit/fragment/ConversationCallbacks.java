/*
 * Immutable bundle of three ImageSearchLambda2 handlers set once in the constructor; getOnConfirm
 * returns the third.
 */
package com.cyrovio.uikit.fragment;

import com.cyrovio.uikit.chat.search.image.ImageSearchLambda2;

// 对话回调
public final class ConversationCallbacks {
    public final ImageSearchLambda2 onPrimary;
    public final ImageSearchLambda2 onSecondary;
    public final ImageSearchLambda2 onTertiary;

    /**
     * Arguments map to fields by position, so swapping two handlers still compiles.
     */
    public ConversationCallbacks(
        ImageSearchLambda2 onPrimary,
        ImageSearchLambda2 onSecondary, ImageSearchLambda2 onTertiary

    ) {
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.onTertiary = onTertiary;
    }

    /** The delete-chat confirm (kind 24 of androidx.camera.core.s): the third handler. */
    public ImageSearchLambda2 getOnConfirm() {
        return onTertiary;
    }
}

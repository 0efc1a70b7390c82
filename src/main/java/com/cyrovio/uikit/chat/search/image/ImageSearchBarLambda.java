/*
 * Adapts a call with a Composer and an int into a ShowLabel call for the stored keyword, so the
 * label fits where a two-argument function is expected.
 */
package com.cyrovio.uikit.chat.search.image;

import androidx.compose.runtime.Composer;

import kotlin.r_2;

public final class ImageSearchBarLambda implements kotlin.jvm.functions.Function2 {
    public final String keyword;

    public ImageSearchBarLambda(String keyword, int kind) {

        this.keyword = keyword;
    }

    @Override
    public final Object invoke(Object object, Object object1) {
        Composer composer = (Composer) object;
        int v = (int) object1;
        // The incoming int is not passed on; ShowLabel gets the value of c_2.b0(1) instead.
        int changedFlags = androidx.compose.runtime.c_2.b0(1);
        SearchWithImgScreenKt.ShowLabel(this.keyword, composer, changedFlags);
        return r_2.a;
    }
}

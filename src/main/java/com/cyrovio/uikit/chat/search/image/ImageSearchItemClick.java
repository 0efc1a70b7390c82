/*
 * Binds a click on one image result to a one-argument handler. Invoking it passes the stored
 * ImageSearchItem to onClick and returns kotlin.r_2.a. All three switch branches make the same
 * call, so the kind does not change the result.
 */
package com.cyrovio.uikit.chat.search.image;

public final class ImageSearchItemClick implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final ImageSearchItem item;

    public ImageSearchItemClick(kotlin.jvm.functions.Function1 onClick, ImageSearchItem item, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onClick.invoke(this.item);
                break;
            case 1:
                this.onClick.invoke(this.item);
                break;
            default:
                this.onClick.invoke(this.item);
                break;
        }
        return kotlin.r_2.a;
    }

}

package com.cyrovio.uikit.chat.search.image;

/**
 * Every kind runs the same body, so kind changes nothing in behaviour.
 */
public final class ImageSearchItemClick implements pe.a_2 {
    public final int kind;
    public final pe.l_2 onClick;
    public final ImageSearchItem item;

    public ImageSearchItemClick(pe.l_2 onClick, ImageSearchItem item, int kind) {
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
        // Always returns kotlin.r_2.a, whatever onClick returns.
        return kotlin.r_2.a;
    }

}

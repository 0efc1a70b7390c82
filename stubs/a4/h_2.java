// Stands in for a4.h_2, Glide's Options (the options of one load) under its shrunk name: a = the
// library's options it is.
package a4;

import com.bumptech.glide.load.Options;

public final class h_2 {
    public final Options a;

    public h_2(Options a) {
        this.a = a;
    }
}

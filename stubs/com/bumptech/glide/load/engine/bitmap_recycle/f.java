// Stands in for com.bumptech.glide.load.engine.bitmap_recycle.f, Glide's ArrayPool under its
// shrunk name.
package com.bumptech.glide.load.engine.bitmap_recycle;

public interface f extends ArrayPool {
}

// Stands in for com.bumptech.glide.load.engine.bitmap_recycle.a_2, Glide's BitmapPool under its
// shrunk name.
package com.bumptech.glide.load.engine.bitmap_recycle

typealias a_2 = BitmapPool

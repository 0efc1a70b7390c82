// Stands in for com.bumptech.glide.load.engine.a0_2, Glide's Resource under its shrunk name.
package com.bumptech.glide.load.engine

typealias a0_2<Z> = Resource<Z>

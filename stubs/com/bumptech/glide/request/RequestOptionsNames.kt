// Stands in for the shrunk names of Glide's RequestOptions members that MediaSupportHelper chains:
// e = placeholder(resId), j = error(resId), i = override(width, height), d = diskCacheStrategy.
package com.bumptech.glide.request

import com.bumptech.glide.load.engine.DiskCacheStrategy

fun RequestOptions.e(resourceId: Int): RequestOptions = placeholder(resourceId)

fun RequestOptions.j(resourceId: Int): RequestOptions = error(resourceId)

fun RequestOptions.i(width: Int, height: Int): RequestOptions = override(width, height)

fun RequestOptions.d(strategy: DiskCacheStrategy): RequestOptions = diskCacheStrategy(strategy)

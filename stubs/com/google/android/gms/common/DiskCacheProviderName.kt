// Stands in for com.google.android.gms.common.f, a shrunk name given to Glide's
// DecodeJob.DiskCacheProvider. That interface is package-private in Glide and can't be named from
// here, so the name is Any and the decode job (com.bumptech.glide.load.engine.j_2) casts it.
package com.google.android.gms.common

typealias f = Any

// Stands in for Glide's Target (com.bumptech.glide.request.target.Target) under its shrunk name
// p4.e_2.
package p4

typealias e_2<R> = com.bumptech.glide.request.target.Target<R>

// Stands in for d4.f, Glide's GlideExecutor under its shrunk name.
package d4

typealias f = com.bumptech.glide.load.engine.executor.GlideExecutor

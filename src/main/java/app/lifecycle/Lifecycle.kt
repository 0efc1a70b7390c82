package app.lifecycle

/** Glide's request lifecycle and its listener, under the names ChatUtils uses. */
typealias Lifecycle = com.bumptech.glide.manager.Lifecycle

typealias LifecycleListener = com.bumptech.glide.manager.LifecycleListener

// Stands in for com.bumptech.glide.load.engine.n_2, Glide's Engine under its shrunk name (the
// engine is the listener of its jobs and of its resources).
package com.bumptech.glide.load.engine

typealias n_2 = Engine

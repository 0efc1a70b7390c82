// Stands in for Glide's RequestListener under its shrunk name f: the app implements c (resource
// ready) and f (load failed) with the parameters it reads; the listener hands Glide's callbacks on
// to them and lets Glide go on with its own handling (returns false).
package com.bumptech.glide.request

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target

interface f<R> : RequestListener<R> {
    fun c(resource: R, model: Any, target: Target<R>, dataSource: DataSource)

    fun f(e: GlideException?, target: Target<R>)

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        c(resource, model, target, dataSource)
        return false
    }

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        f(e, target)
        return false
    }
}

// Stands in for Glide's PreloadTarget.obtain under its shrunk name p4.c_2: a target that loads the
// request at the image's own size and clears it once loaded (what RequestBuilder.preload() uses).
package p4

import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.target.PreloadTarget
import com.bumptech.glide.request.target.Target

fun c_2(requestManager: RequestManager): PreloadTarget<Any?> =
    PreloadTarget.obtain(requestManager, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)

// Stands in for Glide members under their shrunk names, as the avatar refresh of s.kt (kind 25)
// calls them: RequestManager.o = load(String), RequestBuilder.p = signature(key), RequestBuilder.w =
// its request manager, RequestBuilder.C = into(target, listener, options, executor). The last two
// are private / package-private in RequestBuilder and are reached by reflection.
package androidx.camera.core

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.Key
import com.bumptech.glide.request.BaseRequestOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import java.util.concurrent.Executor

fun RequestManager.o(url: String?): RequestBuilder<*> = load(url)

fun RequestBuilder<*>.p(key: Key): RequestBuilder<*> = signature(key)

val RequestBuilder<*>.w: RequestManager
    get() {
        val field = RequestBuilder::class.java.getDeclaredField("requestManager")
        field.isAccessible = true
        return field.get(this) as RequestManager
    }

fun RequestBuilder<*>.C(target: Target<*>, listener: RequestListener<*>?, options: BaseRequestOptions<*>, executor: Executor): Target<*> {
    val into = RequestBuilder::class.java.getDeclaredMethod(
        "into", Target::class.java, RequestListener::class.java, BaseRequestOptions::class.java, Executor::class.java,
    )
    into.isAccessible = true
    return into.invoke(this, target, listener, options, executor) as Target<*>
}

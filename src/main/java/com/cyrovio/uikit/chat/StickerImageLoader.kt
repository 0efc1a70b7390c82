package com.cyrovio.uikit.chat

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import emoji.EmojiRegistry

/**
 * kind 0 builds a new ImageView from a Context; any other kind treats index as a drawable resource
 * id and loads it into an existing ImageView.
 */
class StickerImageLoader(private val index: Int, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val ctx = p1 as Context
                return ImageView(ctx).also { iv ->
                    val registry = EmojiRegistry.registry
                    // An index outside ownerKeys gives a null drawable, so the view is left empty
                    // instead of throwing.
                    iv.setImageDrawable(
                        registry.ownerKeys.getOrNull(index)?.name
                            ?.let { registry.loadBitmapDrawable(ctx, it) },
                    )
                }
            }

            else -> {
                val iv = p1 as ImageView
                // Loading a resource id applies the request context's theme and the app version / night mode signature.
                Glide.with(iv)
                    .`as`(Drawable::class.java)
                    .load(index)
                    .into(iv)
                // The return value is unused; Unit keeps the Function1 contract.
                return Unit
            }
        }
    }
}

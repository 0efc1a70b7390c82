package com.cyrovio.uikit.chat

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.camera.lifecycle.d_2
import emoji.Emoji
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

// The emoji catalog (emoji.EmojiRegistry, d_2 kind 13: c the emojis in catalog order, b by tag,
// g(context, tag) the tag's image) under the names the chat's emoji grid and images use.

/** The catalog's emojis in order. */
@Suppress("UNCHECKED_CAST")
internal val d_2.emojis: List<Emoji>
    get() = c as List<Emoji>

/** The catalog's emojis in order, as the sticker cells index them. */
internal val d_2.ownerKeys: List<Emoji>
    get() = emojis

/** The emoji's tag in message text, e.g. "[smile]". */
internal val Emoji.code: String
    get() = tag

/** The emoji's tag, the key its image is looked up by. */
internal val Emoji.name: String
    get() = tag

/** The image of the emoji tagged [tag], or null for a tag not in the catalog. */
internal fun d_2.loadBitmapDrawable(context: Context, tag: String): BitmapDrawable? = g(context, tag)

/** The image of the emoji tagged [tag], or null for a tag not in the catalog. */
internal fun d_2.getEmojiDrawable(context: Context, tag: String): BitmapDrawable? = g(context, tag)

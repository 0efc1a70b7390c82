package loader

import androidx.emoji2.text.EmojiCompat

/** A font request of the emoji loader with the [callback] its outcome goes to (DispatchTask kind 9 fails it). */
class FontRequestCallback(val callback: EmojiCompat.MetadataRepoLoaderCallback)

// Stands in for t2.*, emoji2's font-request loading under shrunk names: f = FontRequestEmojiCompatConfig,
// u_2 = its metadata loader (package-private FontRequestMetadataLoader, as the MetadataRepoLoader
// it implements; its lock and executor are reached in compat/FSwitchNames.kt), o_2 = the callback
// EmojiCompatInitializer's background loader hands the loader: it passes the result on and shuts
// the loading executor down either way.
package t2

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.ThreadPoolExecutor

typealias f = FontRequestEmojiCompatConfig

typealias u_2 = EmojiCompat.MetadataRepoLoader

class o_2(
    @JvmField val a: EmojiCompat.MetadataRepoLoaderCallback,
    @JvmField val b: ThreadPoolExecutor,
) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            a.onLoaded(metadataRepo)
        } finally {
            b.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            a.onFailed(throwable)
        } finally {
            b.shutdown()
        }
    }
}

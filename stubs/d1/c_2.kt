// Stands in for d1.c_2, emoji2's EmojiCompat.MetadataRepoLoaderCallback under its shrunk name
// (g0 = onFailed, in compat/FSwitchNames.kt).
package d1

typealias c_2 = androidx.emoji2.text.EmojiCompat.MetadataRepoLoaderCallback

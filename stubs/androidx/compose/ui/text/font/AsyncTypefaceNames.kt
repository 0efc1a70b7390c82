// Stands in for two internal classes of Compose text's AsyncTypefaceCache under their shrunk names,
// as the first commit's copy of its permanent SimpleArrayMap (collection/HashArrayMap) types its
// entries: e_2 = AsyncTypefaceCache.Key (a font with its loader's cache key), d_2 =
// AsyncTypefaceResult (the loaded typeface, null when the font failed to load).
package androidx.compose.ui.text.font

data class e_2(val font: Font, val loaderKey: Any?)

data class d_2(val result: Any?)

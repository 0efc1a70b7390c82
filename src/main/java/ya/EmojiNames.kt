package ya

// c_2 = one emoji of the catalog (its b, the asset path, is read in androidx.camera.lifecycle), a_2 =
// the bitmap cache of loaded emoji.
typealias c_2 = emoji.Emoji

typealias a_2 = emoji.BitmapCache

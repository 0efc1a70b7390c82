package encoder

/** The options of an encode: Glide's Options. */
typealias EncodeOptions = com.bumptech.glide.load.Options

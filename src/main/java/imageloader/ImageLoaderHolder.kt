package imageloader

/** The same holder under the package the login screens import it from. */
typealias ImageLoaderHolder = image.ImageLoaderHolder

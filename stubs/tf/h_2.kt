// Stands in for tf.h_2, okio's BufferedSource.
package tf

typealias h_2 = okio.BufferedSource

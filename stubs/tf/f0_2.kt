// Stands in for tf.f0_2, okio's Timeout.
package tf

typealias f0_2 = okio.Timeout

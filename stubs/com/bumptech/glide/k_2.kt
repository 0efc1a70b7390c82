// Stands in for Glide's RequestBuilder under its shrunk name k_2.
package com.bumptech.glide

typealias k_2 = RequestBuilder<*>

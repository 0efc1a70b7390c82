// Stands in for util.ClassTripleKey, Glide's MultiClassKey (the key of a model, resource and
// transcode class; the first two are required) built from the classes the caller has.
package util

import com.bumptech.glide.util.MultiClassKey

fun ClassTripleKey(first: Class<*>?, second: Class<*>?, third: Class<*>?): MultiClassKey =
    MultiClassKey(first!!, second!!, third)

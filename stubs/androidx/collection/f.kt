// Stands in for androidx.collection.f, the collection library's ArrayMap under its shrunk name
// (SharedState kind 11: the cache of decoder lists by class triple).
package androidx.collection

typealias f = ArrayMap<Any?, Any?>

// Stands in for androidx.camera.camera2.internal.d0_2, Glide's LruCache under a shrunk name
// (SharedState's default kind keeps the safe keys of loads in one of 1000 entries); its a(key) and
// f(key, value) (get, put) are in stubs/app/chat/SharedStateNames.kt.
package androidx.camera.camera2.internal

typealias d0_2 = com.bumptech.glide.util.LruCache<Any?, Any?>

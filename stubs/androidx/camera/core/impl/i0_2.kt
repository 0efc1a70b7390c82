// Stands in for the obfuscated CameraX name androidx.camera.core.impl.i0_2 = DeferrableSurface (its
// c() = getSurface is an extension beside its caller, app/misc/MiscNames.kt).
package androidx.camera.core.impl

typealias i0_2 = DeferrableSurface

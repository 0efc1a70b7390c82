// Stands in for a shrunk CameraX (camera2) class whose one deferred step a() the switch class
// compat.s runs (kind 4); which class it was cannot be told from that one use, so it is the step alone.
package androidx.camera.camera2.internal

fun interface b0_2 {
    fun a()
}

// Stands in for a shrunk CameraX PreviewView member: l = the view's surface provider (as d_2).
@file:JvmName("ViewNames")

package androidx.camera.view

val PreviewView.l: d_2
    get() = d_2(this)

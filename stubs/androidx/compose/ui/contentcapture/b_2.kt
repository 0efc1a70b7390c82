// Stands in for Compose's AndroidContentCaptureManager (Kotlin-internal) under its shrunk name b_2:
// the public listener interface it implements; its members are in compat/SwitchNames.kt.
package androidx.compose.ui.contentcapture

typealias b_2 = android.view.View.OnAttachStateChangeListener

package androidx.camera.lifecycle

/** The asset path of an emoji, as d_2's emoji registry reads it (b). */
val emoji.Emoji.b: String get() = path

package util

/** The picture helpers (saveBitmap into the gallery) under the name the avatar screens use. */
typealias ImageUtils = app.chat.util.UiUtils2

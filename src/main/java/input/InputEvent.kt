package input

/** A key event of the chat input, as its key handler receives it. */
typealias InputEvent = androidx.compose.ui.input.key.KeyEvent

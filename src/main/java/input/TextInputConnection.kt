package input

/** The editor's input connection whose batch edit wraps a span deletion: the platform InputConnection. */
typealias TextInputConnection = android.view.inputmethod.InputConnection

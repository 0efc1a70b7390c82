package callbacks

/** The capture-free click handler (actions.IndexedAction) under another name. */
typealias IndexedAction = actions.IndexedAction

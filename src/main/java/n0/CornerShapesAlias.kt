package n0

/** The app's rounded-shape factory under another name. */
typealias CornerShapes = shape.CornerShapes

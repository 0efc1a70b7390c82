package shapes

// Other names of the app's rounded-shape factory (shape.CornerShapes).

typealias CornerShapes = shape.CornerShapes

typealias RoundedShapes = shape.CornerShapes

typealias RoundedCorners = shape.CornerShapes

typealias AppShapes = shape.CornerShapes

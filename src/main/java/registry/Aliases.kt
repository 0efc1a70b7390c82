package registry

/** Other names of the endpoint registry and of its handler type. */
typealias FunctionRegistry = analytics.Analytics
typealias MethodRegistry = analytics.Analytics
typealias MethodHandler = app.sort.Callback
